// Part of the API server stand-in: the seed data it computes its answers from.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Data of the API server stand-in: the seed file "seed.json" (test class path) loaded into memory,
 * where the API's changes live while the server runs, plus the lookups the answers are computed with.
 * Person access records and car passes carry "daysAgo" and "time" in the seed; they are dated here,
 * relative to the day the server starts (the records of today are spread over the hours already past).
 */
class Seed {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject base;
    final List<JsonObject> users, addresses, residents, moveIns, cars, groups, devices, banners, people, passes;
    private int nextId = 1000;

    Seed() {
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                Seed.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        base = seed.getAsJsonObject("base");
        users = list(seed, "users");
        addresses = list(seed, "addresses");
        residents = list(seed, "residents");
        moveIns = list(seed, "moveIns");
        cars = list(seed, "cars");
        groups = list(seed, "cameraGroups");
        devices = list(seed, "devices");
        banners = list(seed, "banners");
        people = list(seed, "personRecords");
        passes = list(seed, "carPasses");
        LocalDateTime now = LocalDateTime.now();
        date(people, "receiveTime", now);
        date(passes, "passTime", now);
        // newest first
        people.sort((a, b) -> s(b, "receiveTime").compareTo(s(a, "receiveTime")));
        passes.sort((a, b) -> s(b, "passTime").compareTo(s(a, "passTime")));
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private static void date(List<JsonObject> records, String key, LocalDateTime now) {
        LocalDate today = now.toLocalDate();
        long pastToday = now.toLocalTime().toSecondOfDay();
        for (JsonObject r : records) {
            int daysAgo = r.get("daysAgo").getAsInt();
            LocalTime time = LocalTime.parse(s(r, "time"));
            LocalDateTime at = daysAgo == 0
                    ? today.atStartOfDay().plusSeconds(time.toSecondOfDay() * pastToday / 86400)
                    : today.minusDays(daysAgo).atTime(time);
            r.addProperty(key, at.format(TIME));
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        List<JsonObject> found = all(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    JsonObject resident(String roomerId) {
        return find(residents, "roomerId", roomerId);
    }

    JsonObject address(String id) {
        return find(addresses, "tree_id", id);
    }

    static int level(JsonObject address) {
        return address.get("level").getAsInt();
    }

    JsonObject room(String id) {
        JsonObject a = address(id);
        return a != null && level(a) == 4 ? a : null;
    }

    List<JsonObject> children(String parentId) {
        return all(addresses, "tree_parent_id", parentId);
    }

    /** The name of an address with all its parents, e.g. 星光花园1栋1单元101. */
    String fullName(String id) {
        JsonObject a = address(id);
        return a == null ? "" : fullName(s(a, "tree_parent_id")) + s(a, "tree_name");
    }

    /** True when the address is the given node or lies below it. */
    boolean under(String id, String ancestor) {
        for (JsonObject a = address(id); a != null; a = address(s(a, "tree_parent_id")))
            if (ancestor.equals(s(a, "tree_id"))) return true;
        return false;
    }

    /** Every record whose key has the given value. */
    static List<JsonObject> all(List<JsonObject> list, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list) if (value != null && value.equals(s(o, key))) found.add(o);
        return found;
    }

    List<JsonObject> homes(String roomerId) {
        return all(moveIns, "roomerId", roomerId);
    }

    JsonObject firstHome(String roomerId) {
        List<JsonObject> homes = homes(roomerId);
        return homes.isEmpty() ? null : homes.get(0);
    }

    List<JsonObject> passesOf(List<String> plates) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : passes) if (plates.contains(s(p, "passPlate"))) list.add(p);
        return list;
    }

    static boolean minor(JsonObject resident) {
        String birthday = s(resident, "birthday");
        return birthday != null && birthday.compareTo(LocalDate.now().minusYears(18).toString()) > 0;
    }
}

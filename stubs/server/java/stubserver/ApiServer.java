// Stand-in for the app's HTTP API server (which can't be had): see the class comment below.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static stubserver.Seed.find;
import static stubserver.Seed.s;

/**
 * Stands in for the app's HTTP API server, which can't be had: it answers the endpoints that
 * http/HttpService calls and accepts the WebSocket that service/WebSocketService opens (any path).
 * Every answer is computed from the seed data (seed.json, see Seed) and from what the app sent;
 * changes made through the API live in memory while the server runs. Listens on 127.0.0.1 only.
 * Seed user: admin / 123456 (stored as the upper-case MD5 hex E10ADC3949BA59ABBE56E057F20F883E the app sends).
 * Run: java -cp <test class path> stubserver.ApiServer [port]   (prints the base URL, keeps running)
 */
public class ApiServer {
    /** Fields of a move-in record (the resident save/update requests carry the first five too). */
    private static final List<String> HOME = Arrays.asList("addressId", "livingMode", "residenceLength",
            "isOwner", "temporaryReason", "startTime", "endTime");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final MockWebServer server = new MockWebServer();
    private final Seed data = new Seed();
    private final Set<String> sessions = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> targets = new ArrayList<>();

    public static ApiServer start() throws IOException {
        return start(0);
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer();
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return api.answer(request);
            }
        });
        api.server.start(InetAddress.getByName("127.0.0.1"), port);
        return api;
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** How many requests have come in so far. */
    public int requestCount() {
        return server.getRequestCount();
    }

    /** The request targets (path and query) received so far, in order. */
    public synchronized List<String> targets() {
        return new ArrayList<>(targets);
    }

    /** Drops every live session: the next request without a new login answers HTTP 404. */
    public synchronized void forgetSessions() {
        sessions.clear();
    }

    /** The bytes of a file stored by file/uploadimage under the url it answered, or null. */
    public synchronized byte[] uploaded(String url) {
        return files.get(url);
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    webSocket.close(1000, null);
                }
            });
        }
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().substring(1);
        byte[] raw = request.getBody().readByteArray();
        String type = request.getHeader("Content-Type");
        JsonElement body = type != null && type.contains("json") ? new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)) : null;
        JsonObject in = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        for (String name : url.queryParameterNames()) in.addProperty(name, url.queryParameter(name));
        if (type != null && type.contains("x-www-form-urlencoded")) {
            // A form body carries its fields as a query string does.
            HttpUrl form = HttpUrl.get("http://form/?" + new String(raw, StandardCharsets.UTF_8));
            for (String name : form.queryParameterNames()) in.addProperty(name, form.queryParameter(name));
        }
        targets.add(request.getPath());

        if (path.equals("app/login")) return login(in);
        if (!loggedIn(request.getHeader("Cookie"))) return new MockResponse().setResponseCode(404);
        JsonObject out;
        switch (path) {
            case "address/appTreeBuild": out = ok("data", tree("0")); break;
            case "appProperty/bannerAndBaseInfo": out = ok("data", obj("base", data.base, "bannerList", data.banners)); break;
            case "app/countRoomerCarDevice": out = countRoomerCarDevice(); break;
            case "app/listRoomerCarForApp": out = listRoomerCar(); break;
            case "app/listImportantPersonCarAndDevice": out = listImportant(); break;
            case "accessRecord/listPersonWithPageForApp": out = personPage(in); break;
            case "carMessage/listCarMessageWithPageForApp": out = carPassPage(in); break;
            case "device/getCameraInfo": out = cameraInfo(); break;
            case "device/start": out = deviceStart(in); break;
            case "base/fuzzy_query": out = fuzzyQuery(in); break;
            case "communityArchivesController/findAddressDetailsByAddressId": out = building(in); break;
            case "car/app-car-list-count": out = ok("data", obj("roomerSumCount", data.residents.size(),
                    "carSumCount", data.cars.size(), "roomerAddressCount", data.moveIns.size())); break;
            case "car/app-car-list": out = carList(in); break;
            case "roomer/findRoomerForApp": out = residentList(in); break;
            case "roomerAddress/roomerAddressListForApp": out = moveInList(in); break;
            case "roomerAddress/addRoomerAddressForApp": out = addMoveIn(in); break;
            case "roomerAddress/updateRoomerAddressForApp": out = updateMoveIn(in); break;
            case "roomer/saveForApp": out = saveResident(in); break;
            case "roomer/updateForApp": out = updateResident(in); break;
            case "roomer/findRoomerByRoomerIdForApp": out = resident(in); break;
            case "communityArchivesController/findRoomerDetailsByRoomerId": out = residentDetails(in); break;
            case "accessRecord/countAccessRecordByRoomerId": out = personDays(in); break;
            case "accessRecord/listAccessRecordByRoomerId": out = personRecords(in); break;
            case "carMessage/tjByHourCarNumber": out = carDays(in); break;
            case "carMessage/listCarMessageByRoomerId":
            case "carMessage/listByCarNumber": out = ok("data", rows(data.passesOf(plates(in)), false)); break;
            case "communityArchivesController/findCarDetailsByCarNumber": out = carDetails(in); break;
            case "file/uploadimage": out = upload(type, raw); break;
            case "app/changeUserHeadPicture": out = changeHead(in); break;
            default: return new MockResponse().setResponseCode(404);
        }
        return json(out);
    }

    // ---------------------------------------------------------------- session

    private MockResponse login(JsonObject in) {
        JsonObject user = find(data.users, "userName", s(in, "username"));
        if (user == null || !s(user, "userPassword").equals(s(in, "password"))) return json(fail("01", "用户名或密码错误"));
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        sessions.add(id);
        return json(ok("ResultMap", obj("JSESSIONID", id), "data", user)).addHeader("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
    }

    private boolean loggedIn(String cookie) {
        if (cookie != null) for (String c : cookie.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("JSESSIONID") && sessions.contains(kv[1])) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- home, alerts, records

    private JsonArray tree(String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject a : data.children(parentId)) {
            JsonArray children = tree(s(a, "tree_id"));
            JsonObject node = obj("tree_id", s(a, "tree_id"), "tree_name", s(a, "tree_name"), "level", Seed.level(a),
                    "tree_parent_id", parentId, "has_child", children.size() > 0 ? 1 : 0);
            if (Seed.level(a) < 4) node.add("list", children);
            list.add(node);
        }
        return list;
    }

    private JsonObject countRoomerCarDevice() {
        JsonObject important = listImportant().getAsJsonObject("data");
        return ok("data", obj("roomerCount", important.getAsJsonArray("importantPerson").size(),
                "carCount", important.getAsJsonArray("importantCar").size(),
                "deviceCount", important.getAsJsonObject("device").get("iTotalRecords"),
                "inRoomerTjByHour", count(data.people, "receiveTime", "accessType", "进", 0),
                "outRoomerTjByHour", count(data.people, "receiveTime", "accessType", "出", 0),
                "inCarTjByHour", count(data.passes, "passTime", "passAction", "0", 0),
                "outCarTjByHour", count(data.passes, "passTime", "passAction", "1", 0)));
    }

    private JsonObject listRoomerCar() {
        return ok("data", obj("roomer", rows(data.people.subList(0, Math.min(5, data.people.size())), true),
                "car", rows(data.passes.subList(0, Math.min(5, data.passes.size())), false)));
    }

    /** Today's records of key persons and passes of key cars, and the offline devices. */
    private JsonObject listImportant() {
        String today = LocalDate.now().toString();
        List<JsonObject> people = new ArrayList<>(), cars = new ArrayList<>(), offline = new ArrayList<>();
        for (JsonObject row : rows(data.people, true))
            if (s(row, "typeName") != null && s(row, "receiveTime").startsWith(today)) people.add(row);
        for (JsonObject row : rows(data.passes, false))
            if (s(row, "specialTypeNames") != null && s(row, "passTime").startsWith(today)) cars.add(row);
        for (JsonObject d : data.devices) {
            if ("1".equals(s(d, "status"))) continue;
            JsonObject row = d.deepCopy();
            row.addProperty("groupName", s(find(data.groups, "groupId", s(d, "fkGroup")), "groupName"));
            offline.add(row);
        }
        return ok("data", obj("device", obj("iTotalRecords", offline.size(), "iTotalDisplayRecords", offline.size(), "aaData", offline),
                "importantPerson", people, "importantCar", cars));
    }

    /** Person access records (people = true) or car passes as the app's record rows. */
    private List<JsonObject> rows(List<JsonObject> records, boolean people) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : records) {
            JsonObject device = find(data.devices, "deviceId", s(rec, "deviceId"));
            if (people) {
                JsonObject r = data.resident(s(rec, "roomerId"));
                JsonObject home = data.firstHome(s(rec, "roomerId"));
                rows.add(obj("roomerId", s(rec, "roomerId"), "roomerName", s(r, "name"), "accessType", s(rec, "accessType"),
                        "getWay", s(rec, "getWay"), "receiveTime", s(rec, "receiveTime"), "snapPic", s(rec, "snapPic"),
                        "photo", s(r, "image"), "deviceAddressName", s(device, "location"),
                        "roomerAddressName", home == null ? null : data.fullName(s(home, "addressId")),
                        "livingMode", s(home, "livingMode"), "residenceLength", s(home, "residenceLength"), "typeName", s(r, "keyType")));
            } else {
                JsonObject car = find(data.cars, "carNumber", s(rec, "passPlate"));
                JsonObject owner = data.resident(s(car, "roomerId"));
                rows.add(obj("passPlate", s(rec, "passPlate"), "passAction", s(rec, "passAction"), "passTime", s(rec, "passTime"),
                        "passChannelName", s(device, "location"), "passPicPath", s(rec, "passPicPath"), "carType", s(car, "carType"),
                        "name", s(owner, "name"), "phone", s(owner, "phone"), "validDate", s(car, "validDate"),
                        "cardType", s(car, "cardType"), "specialTypeNames", s(car, "keyType")));
            }
        }
        return rows;
    }

    private JsonObject personPage(JsonObject in) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(data.people, true))
            if (contains(s(row, "roomerName"), s(in, "name")) && within(s(row, "receiveTime"), in)) found.add(row);
        return page(found, in);
    }

    private JsonObject carPassPage(JsonObject in) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(data.passes, false))
            if (contains(s(row, "passPlate"), s(in, "carNumber")) && within(s(row, "passTime"), in)) found.add(row);
        return page(found, in);
    }

    private JsonObject personRecords(JsonObject in) {
        return ok("data", rows(Seed.all(data.people, "roomerId", s(in, "roomerId")), true));
    }

    private JsonObject personDays(JsonObject in) {
        List<JsonObject> records = Seed.all(data.people, "roomerId", s(in, "roomerId"));
        return obj("in7", count(records, "receiveTime", "accessType", "进", 7), "out7", count(records, "receiveTime", "accessType", "出", 7),
                "in30", count(records, "receiveTime", "accessType", "进", 30), "out30", count(records, "receiveTime", "accessType", "出", 30));
    }

    private JsonObject carDays(JsonObject in) {
        List<JsonObject> passes = data.passesOf(plates(in));
        return ok("data", obj("sevenDayIn", count(passes, "passTime", "passAction", "0", 7), "sevenDayOut", count(passes, "passTime", "passAction", "1", 7),
                "monthIn", count(passes, "passTime", "passAction", "0", 30), "monthOut", count(passes, "passTime", "passAction", "1", 30)));
    }

    /** The plate asked for, else the plates of the resident asked for. */
    private List<String> plates(JsonObject in) {
        if (s(in, "carNumber") != null) return Collections.singletonList(s(in, "carNumber"));
        List<String> plates = new ArrayList<>();
        for (JsonObject car : Seed.all(data.cars, "roomerId", s(in, "roomerId"))) plates.add(s(car, "carNumber"));
        return plates;
    }

    /**
     * Records whose key has the value, counted per hour of today (days = 0, 24 counts) or per day
     * over the last days (oldest first, today last), as strings.
     */
    private static JsonArray count(List<JsonObject> records, String timeKey, String key, String value, int days) {
        LocalDate today = LocalDate.now();
        int[] counts = new int[days == 0 ? 24 : days];
        for (JsonObject r : records) {
            if (!value.equals(s(r, key))) continue;
            LocalDateTime t = LocalDateTime.parse(s(r, timeKey), Seed.TIME);
            int i = days == 0 ? (t.toLocalDate().equals(today) ? t.getHour() : -1)
                    : days - 1 - (int) ChronoUnit.DAYS.between(t.toLocalDate(), today);
            if (i >= 0 && i < counts.length) counts[i]++;
        }
        JsonArray list = new JsonArray();
        for (int n : counts) list.add(String.valueOf(n));
        return list;
    }

    // ---------------------------------------------------------------- cameras

    private JsonObject cameraInfo() {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject g : data.groups) {
            List<JsonObject> cameras = new ArrayList<>();
            for (JsonObject d : Seed.all(data.devices, "fkGroup", s(g, "groupId"))) {
                JsonObject camera = pick(d, "deviceId", "deviceName", "channelIp", "diviceCode", "publishStatus", "location", "remarks", "sort");
                camera.addProperty("STATUS", s(d, "status"));
                cameras.add(camera);
            }
            groups.add(obj("groupName", s(g, "groupName"), "fkDeviceType", s(g, "fkDeviceType"), "listCamera", cameras));
        }
        return ok("data", groups);
    }

    private JsonObject deviceStart(JsonObject in) {
        JsonObject device = find(data.devices, "deviceId", s(in, "deviceId"));
        if (device == null) return fail("01", "设备不存在");
        device.addProperty("publishStatus", "1");
        return ok("data", s(device, "deviceId"));
    }

    // ---------------------------------------------------------------- search, building

    private JsonObject fuzzyQuery(JsonObject in) {
        String keyword = s(in, "keyword");
        List<JsonObject> roomers = new ArrayList<>(), cars = new ArrayList<>(), buildings = new ArrayList<>();
        for (JsonObject r : data.residents) {
            if (!contains(s(r, "name"), keyword)) continue;
            List<String> plates = plates(obj("roomerId", s(r, "roomerId")));
            JsonObject home = data.firstHome(s(r, "roomerId"));
            roomers.add(obj("roomerId", s(r, "roomerId"), "idCardNo", s(r, "idCardNo"), "name", s(r, "name"), "phone", s(r, "phone"),
                    "carNumber", plates.isEmpty() ? null : String.join(",", plates),
                    "completeAddreass", home == null ? "" : data.fullName(s(home, "addressId"))));
        }
        for (JsonObject c : data.cars) if (contains(s(c, "carNumber"), keyword)) cars.add(carRow(c));
        for (JsonObject a : data.addresses) {
            String name = data.fullName(s(a, "tree_id"));
            if (Seed.level(a) == 2 && contains(name, keyword))
                buildings.add(obj("addressId", s(a, "tree_id"), "addressName", s(a, "tree_name"), "completeAddressName", name));
        }
        return ok("ResultMap", obj("roomerList", roomers, "carList", cars, "addressList", buildings));
    }

    private JsonObject building(JsonObject in) {
        JsonObject building = data.address(s(in, "addressId"));
        if (building == null || Seed.level(building) != 2) return obj("code", "01", "unitInfo", new JsonArray());
        Set<String> roomerIds = new LinkedHashSet<>();
        int rooms = 0;
        List<JsonObject> units = new ArrayList<>();
        for (JsonObject unit : data.children(s(building, "tree_id"))) {
            TreeMap<Integer, List<JsonObject>> floors = new TreeMap<>();
            for (JsonObject room : data.children(s(unit, "tree_id"))) {
                rooms++;
                List<JsonObject> roomers = new ArrayList<>();
                for (JsonObject m : Seed.all(data.moveIns, "addressId", s(room, "tree_id"))) {
                    roomerIds.add(s(m, "roomerId"));
                    roomers.add(obj("roomerId", s(m, "roomerId"), "name", s(data.resident(s(m, "roomerId")), "name"), "houseNo", s(room, "tree_name")));
                }
                floors.computeIfAbsent(room.get("floor").getAsInt(), f -> new ArrayList<>())
                        .add(obj("houseName", s(room, "tree_name"), "roomerInfo", roomers));
            }
            List<JsonObject> floorList = new ArrayList<>();
            for (Map.Entry<Integer, List<JsonObject>> floor : floors.entrySet()) {
                int people = 0;
                for (JsonObject house : floor.getValue()) people += house.getAsJsonArray("roomerInfo").size();
                floorList.add(obj("floorNo", floor.getKey(), "houseCount", floor.getValue().size(), "roomerCount", people, "house", floor.getValue()));
            }
            units.add(obj("unitName", s(unit, "tree_name"), "floor", floorList));
        }
        int important = 0, minors = 0;
        for (String id : roomerIds) {
            JsonObject r = data.resident(id);
            if (s(r, "keyType") != null) important++;
            if (Seed.minor(r)) minors++;
        }
        return obj("code", "00", "name", data.fullName(s(building, "tree_id")), "unitCount", units.size(), "roomCount", rooms,
                "roomerCount", roomerIds.size(), "improtentCount", important, "minorCount", minors, "unitInfo", units);
    }

    // ---------------------------------------------------------------- management lists

    private JsonObject carList(JsonObject in) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : newestFirst(data.cars)) {
            JsonObject row = carRow(c);
            String keyword = s(in, "keyword");
            if (contains(s(row, "carNumber"), keyword) || contains(s(row, "name"), keyword)) found.add(row);
        }
        return page(found, in);
    }

    private JsonObject carRow(JsonObject car) {
        JsonObject owner = data.resident(s(car, "roomerId"));
        JsonObject home = data.firstHome(s(car, "roomerId"));
        JsonObject row = car.deepCopy();
        row.addProperty("zjhm", s(owner, "idCardNo"));
        row.addProperty("name", s(owner, "name"));
        row.addProperty("address", home == null ? "" : data.fullName(s(home, "addressId")));
        row.addProperty("validTime", s(car, "validDate"));
        row.addProperty("isImpotent", s(car, "keyType") != null ? "是" : "否");
        row.addProperty("validStatus", s(car, "validDate").compareTo(LocalDate.now().toString()) < 0 ? "已过期" : "有效");
        return row;
    }

    private JsonObject residentList(JsonObject in) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : newestFirst(data.residents)) {
            if (!contains(s(r, "name"), s(in, "name"))) continue;
            JsonObject row = pick(r, "roomerId", "name", "sex", "nation", "phone", "idCardNo", "maritalStatus", "educationLevel",
                    "politicalLandscape", "registeredResidence", "remarks", "fkBase");
            JsonObject home = data.firstHome(s(r, "roomerId"));
            row.addProperty("addressId", s(home, "addressId"));
            row.addProperty("isOwner", s(home, "isOwner"));
            found.add(row);
        }
        return page(found, in);
    }

    /** Move-ins by resident name, or below an address of the tree (addressId or level "0" = all). */
    private JsonObject moveInList(JsonObject in) {
        String addressId = s(in, "addressId");
        boolean all = addressId == null || "0".equals(addressId) || "0".equals(s(in, "level"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : newestFirst(data.moveIns)) {
            JsonObject r = data.resident(s(m, "roomerId"));
            if (!contains(s(r, "name"), s(in, "name")) || !all && !data.under(s(m, "addressId"), addressId)) continue;
            JsonObject row = m.deepCopy();
            row.addProperty("name", s(r, "name"));
            row.addProperty("idCardNo", s(r, "idCardNo"));
            row.addProperty("fkBase", s(r, "fkBase"));
            row.addProperty("addressName", data.fullName(s(m, "addressId")));
            found.add(row);
        }
        return page(found, in);
    }

    // ---------------------------------------------------------------- register changes

    private JsonObject addMoveIn(JsonObject in) {
        if (data.resident(s(in, "roomerId")) == null || data.room(s(in, "addressId")) == null) return fail("01", "住户或房屋不存在");
        JsonObject m = obj("id", data.newId("M"), "roomerId", s(in, "roomerId"));
        copy(in, m, HOME);
        data.moveIns.add(m);
        return ok();
    }

    private JsonObject updateMoveIn(JsonObject in) {
        JsonObject m = find(data.moveIns, "id", s(in, "id"));
        if (m == null) return fail("01", "入住记录不存在");
        copy(in, m, HOME);
        return ok();
    }

    private JsonObject saveResident(JsonObject in) {
        if (find(data.residents, "idCardNo", s(in, "idCardNo")) != null) return fail("02", "身份证号已登记");
        JsonObject r = obj("roomerId", data.newId("R"));
        data.residents.add(r);
        return settle(r, in);
    }

    private JsonObject updateResident(JsonObject in) {
        JsonObject r = data.resident(s(in, "roomerId"));
        if (r == null) return fail("01", "居民不存在");
        JsonObject same = find(data.residents, "idCardNo", s(in, "idCardNo"));
        if (same != null && same != r) return fail("02", "身份证号已登记");
        return settle(r, in);
    }

    /**
     * Stores the sent resident fields; the residence fields go to the resident's first move-in,
     * which is made when there is none and the address is a room.
     */
    private JsonObject settle(JsonObject r, JsonObject in) {
        for (Map.Entry<String, JsonElement> e : in.entrySet())
            if (!HOME.contains(e.getKey()) && !e.getKey().equals("roomerId"))
                r.add(e.getKey().equals("username") ? "userName" : e.getKey(), e.getValue());
        String roomerId = s(r, "roomerId");
        JsonObject home = data.firstHome(roomerId);
        if (data.room(s(in, "addressId")) == null) in.remove("addressId");
        else if (home == null) data.moveIns.add(home = obj("id", data.newId("M"), "roomerId", roomerId, "startTime", LocalDateTime.now().format(Seed.TIME)));
        if (home != null) copy(in, home, HOME);
        return ok();
    }

    // ---------------------------------------------------------------- details

    private JsonObject resident(JsonObject in) {
        JsonObject r = data.resident(s(in, "roomerId"));
        if (r == null) return fail("01", "居民不存在");
        JsonObject d = r.deepCopy();
        JsonObject home = data.firstHome(s(r, "roomerId"));
        if (home != null) {
            copy(home, d, HOME.subList(0, 5));
            d.addProperty("addressName", data.fullName(s(home, "addressId")));
        }
        return ok("data", d);
    }

    private JsonObject residentDetails(JsonObject in) {
        JsonObject r = data.resident(s(in, "roomerId"));
        if (r == null) return fail("01", "居民不存在");
        List<JsonObject> homes = data.homes(s(r, "roomerId"));
        JsonObject basic = pick(r, "name", "roomerId", "image", "sex", "birthday", "politicalLandscape", "maritalStatus",
                "educationLevel", "nation", "registeredResidence");
        basic.addProperty("idCard", s(r, "idCardNo"));
        basic.addProperty("baseName", s(data.base, "name"));
        basic.addProperty("liveAddress", homes.isEmpty() ? "" : data.fullName(s(homes.get(0), "addressId")));
        List<JsonObject> live = new ArrayList<>(), family = new ArrayList<>(), cars = new ArrayList<>();
        for (JsonObject m : homes) {
            String address = data.fullName(s(m, "addressId"));
            live.add(obj("houseNo", address, "residenceLength", s(m, "residenceLength"), "phone", s(r, "phone"), "isOwner", s(m, "isOwner"),
                    "livingMode", s(m, "livingMode"), "focus", s(r, "keyType") != null ? s(r, "keyType") : "否"));
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject x : Seed.all(data.moveIns, "addressId", s(m, "addressId")))
                members.add(obj("roomerId", s(x, "roomerId"), "name", s(data.resident(s(x, "roomerId")), "name"), "isOwner", s(x, "isOwner")));
            family.add(obj("addressName", address, "roomer", members));
        }
        for (JsonObject c : Seed.all(data.cars, "roomerId", s(r, "roomerId"))) {
            JsonObject car = pick(c, "carId", "carNumber", "carColor", "carType", "carBrand", "cardType");
            car.addProperty("validTime", s(c, "validDate"));
            car.addProperty("isImpotent", s(c, "keyType") != null ? "是" : "否");
            cars.add(car);
        }
        return obj("code", "00", "basicInfo", basic, "liveInfo", live, "familyInfo", family, "carInfo", cars);
    }

    private JsonObject carDetails(JsonObject in) {
        JsonObject car = find(data.cars, "carNumber", s(in, "carNumber"));
        if (car == null) return fail("01", "车辆不存在");
        List<JsonObject> passes = data.passesOf(Collections.singletonList(s(car, "carNumber")));
        int today = 0;
        for (JsonObject p : passes) if (s(p, "passTime").startsWith(LocalDate.now().toString())) today++;
        JsonObject info = pick(car, "carNumber", "carType", "carBrand", "carColor", "cardType", "validDate");
        info.addProperty("isImportent", s(car, "keyType") != null ? "是" : "否");
        info.addProperty("passPicPath", passes.isEmpty() ? null : s(passes.get(0), "passPicPath"));
        info.addProperty("currentCount", today);
        info.addProperty("historicalCount", passes.size());
        JsonObject owner = data.resident(s(car, "roomerId"));
        JsonObject home = data.firstHome(s(car, "roomerId"));
        return obj("code", "00", "carInfo", info, "roomerInfo", obj("roomerId", s(owner, "roomerId"), "name", s(owner, "name"),
                "houseNo", home == null ? "" : data.fullName(s(home, "addressId")), "sex", s(owner, "sex"),
                "phone", s(owner, "phone"), "idCard", s(owner, "idCardNo")));
    }

    // ---------------------------------------------------------------- files, user

    /** Keeps the first part of a multipart/form-data body; answers the path it is kept under. */
    private JsonObject upload(String type, byte[] raw) {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        String boundary = type == null || !type.contains("boundary=") ? null : "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        int from = boundary == null ? -1 : body.indexOf(boundary);
        int head = from < 0 ? -1 : body.indexOf("\r\n\r\n", from);
        int end = head < 0 ? -1 : body.indexOf("\r\n" + boundary, head);
        if (end < 0) return fail("01", "没有文件");
        String headers = body.substring(from, head);
        int name = headers.indexOf("filename=\"");
        String fileName = name < 0 ? "" : headers.substring(name + 10, headers.indexOf('"', name + 10));
        String url = "upload/" + data.newId("img") + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
        files.put(url, body.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1));
        return ok("url", url);
    }

    private JsonObject changeHead(JsonObject in) {
        JsonObject user = find(data.users, "userId", s(in, "userId"));
        if (user == null) return fail("01", "用户不存在");
        user.addProperty("headPicture", s(in, "headPicture"));
        return ok("url", s(in, "headPicture"));
    }

    // ---------------------------------------------------------------- helpers

    private static boolean contains(String value, String part) {
        return part == null || part.isEmpty() || value != null && value.contains(part);
    }

    /** Compares the "yyyy-MM-dd HH" prefix of the time with startTime/endTime, both ends inclusive. */
    private static boolean within(String time, JsonObject in) {
        String hour = time.substring(0, 13), from = s(in, "startTime"), to = s(in, "endTime");
        return (from == null || hour.compareTo(from.substring(0, Math.min(13, from.length()))) >= 0)
                && (to == null || hour.compareTo(to.substring(0, Math.min(13, to.length()))) <= 0);
    }

    /** The DataTables answer for start/count (strings) of the matching rows. */
    private static JsonObject page(List<JsonObject> rows, JsonObject in) {
        int start = Math.min(number(s(in, "start"), 0), rows.size());
        int end = Math.min(start + number(s(in, "count"), 10), rows.size());
        return obj("iTotalRecords", rows.size(), "iTotalDisplayRecords", end - start, "aaData", rows.subList(start, end));
    }

    private static int number(String text, int otherwise) {
        try {
            return Math.max(0, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Registers keep the order of entry; the latest comes first. */
    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        copy(from, o, Arrays.asList(keys));
        return o;
    }

    private static void copy(JsonObject from, JsonObject to, List<String> keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
    }

    /** An object of key/value pairs; values are JSON, strings, numbers or lists of them. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], element(kv[i + 1]));
        return o;
    }

    private static JsonElement element(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object e : (List<?>) v) a.add(element(e));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    private static JsonObject ok(Object... kv) {
        JsonObject o = obj("code", "00", "message", "成功");
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    private static JsonObject fail(String code, String message) {
        return obj("code", code, "message", message);
    }

    private static MockResponse json(JsonObject o) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(o));
    }
}

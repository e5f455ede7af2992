/*
 * Reads the main and test AAR lists from the target directory and unpacks each AAR once under
 * target/aars. It extracts the jars each AAR carries into classes or test-classes. For the main
 * AARs it also gathers the res folders and manifest package names. These become extra -S and
 * --extra-packages arguments to one aapt run, and aapt's exit status decides whether the step
 * fails.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step (JDK only): unpacks the AARs Maven resolved (lists written by maven-dependency-plugin),
 * puts their classes on Maven's class paths and runs Debian's aapt once over the app's and the
 * libraries' resources, which gives R for the app and every library package, and resources.ap_.
 * Usage: java build/PrepareAndroid.java TARGET_DIR FRAMEWORK_RES_APK [R_OUTPUT_DIR]
 */
public class PrepareAndroid {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        // With a third argument, resources.ap_ and the text symbols go to the parent of that R
        // folder, e.g. target/gen/r puts them in target/gen; otherwise they go to target itself.
        Path rOut = args.length > 2 ? Paths.get(args[2]) : target.resolve("generated-sources/r");
        Path out = args.length > 2 ? rOut.toAbsolutePath().getParent() : target;
        List<Path> main = aars(target.resolve("aars-main.txt"));
        List<Path> test = aars(target.resolve("aars-test.txt"));
        // An AAR on both lists is unpacked only into classes.
        test.removeAll(main);
        List<String> res = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (Path aar : main) {
            Path dir = unpack(target, aar, target.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res"))) {
                res.add("-S");
                res.add(dir.resolve("res").toString());
            }
            Path rTxt = dir.resolve("R.txt");
            // A library gets an R class when it has resources or a non-empty R.txt; its
            // AndroidManifest.xml must then exist or reading it throws.
            if (Files.isDirectory(dir.resolve("res")) || (Files.exists(rTxt) && Files.size(rTxt) > 0)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), "UTF-8"));
                // Only the first package attribute counts; the ordered set keeps first-seen order
                // and drops repeats.
                if (m.find()) packages.add(m.group(1));
            }
        }
        for (Path aar : test) unpack(target, aar, target.resolve("test-classes"));

        Files.createDirectories(rOut);
        // Resource folders are passed in this order: the app's, the stubs, then each main AAR's in
        // list order.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", "src/main/AndroidManifest.xml", "-I", args[1],
                "-J", rOut.toString(), "-F", out.resolve("resources.ap_").toString(),
                "--output-text-symbols", out.toString(), "-S", "src/main/res", "-S", "stubs/res"));
        cmd.addAll(res);
        cmd.addAll(Arrays.asList("-A", "src/main/assets", "--extra-packages", String.join(":", packages)));
        // aapt writes to this process's console, and a non-zero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static List<Path> aars(Path list) throws IOException {
        List<Path> out = new ArrayList<>();
        String text = Files.exists(list) ? new String(Files.readAllBytes(list), "UTF-8").trim() : "";
        // The list is one line joined by the platform path separator; empty pieces, as from an
        // empty or missing file, are skipped.
        for (String s : text.split(java.io.File.pathSeparator)) {
            if (!s.isEmpty()) out.add(Paths.get(s));
        }
        return out;
    }

    /** Unpacks one AAR into its own folder (group + artifact + version) and its jars into classes. */
    static Path unpack(Path target, Path aar, Path classes) throws IOException {
        // Follows the Maven repository layout: for .../g/a/1.0/a-1.0.aar the folder is
        // aars/g.a-1.0.
        Path version = aar.getParent(), artifact = version.getParent();
        Path dir = target.resolve("aars").resolve(artifact.getParent().getFileName() + "." + artifact.getFileName()
                + "-" + version.getFileName());
        // A manifest in that folder marks it as done, so neither the AAR nor its jars are
        // extracted again.
        if (Files.exists(dir.resolve("AndroidManifest.xml"))) return dir;
        try (InputStream in = Files.newInputStream(aar)) {
            unzip(in, dir);
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (java.util.stream.Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        // All jars are extracted into one folder in turn, so a later jar's file replaces an
        // earlier one at the same path.
        for (Path jar : jars) {
            try (InputStream in = Files.newInputStream(jar)) {
                unzip(in, classes);
            }
        }
        return dir;
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            Path f = dir.resolve(e.getName()).normalize();
            // Skips entries whose normalized path leaves dir, such as ../x, and every META-INF
            // entry.
            if (!f.startsWith(dir) || e.getName().startsWith("META-INF/")) continue;
            if (e.isDirectory()) {
                Files.createDirectories(f);
            } else {
                Files.createDirectories(f.getParent());
                // Copies only the current entry's bytes and overwrites an existing file; the
                // caller closes the stream.
                Files.copy(zip, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}

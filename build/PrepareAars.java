/*
 * Prepares Android library archives for a plain Java build, in the fixed order main runs. It
 * unpacks each archive, copies its jar entries onto the class path and gathers its macros and
 * R.txt symbols. It then strips what the linker can't read, compiles every resource folder and
 * links them once. Last, it splits the linked symbol table into one R class per package. The
 * static base and target fields are set first in main and every output path is resolved from them;
 * any failing aapt2 call ends the build through the exception in run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (generate-sources): puts the classes of each AAR on the class path (main AARs into
 * target/classes, test-only AARs into target/test-classes), compiles the app's resources and every AAR's
 * resources with Debian's aapt2 and links them into target/luma.ap_ (the app's over the AARs'), writes the
 * app's R and one R per AAR package, and tells Robolectric where the linked resources are.
 * Arguments: basedir, file with the main AAR paths, file with the test AAR paths.
 */
public class PrepareAars {
    /**
     * Set once at the top of main: base is the absolute project folder and target is its target
     * subfolder.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        List<Path> main = readList(Paths.get(args[1]));
        List<Path> test = readList(Paths.get(args[2]));
        // An archive on both lists is kept only as a main archive, e.g. main [a.aar, b.aar] and
        // test [b.aar, c.aar] leave test as [c.aar].
        test.removeAll(main);
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path work = target.resolve("aars");
        // Starting from an empty work folder keeps files from an earlier run, such as folders
        // rewriteRes deleted, out of this one.
        deleteTree(work);
        // Keys are manifest packages and values are "type name" keys; archives that share a
        // package merge into one set, and the TreeMap gives a stable write order.
        Map<String, Set<String>> packageSymbols = new TreeMap<>();
        // Shared by all main archives, so a macro defined again under the same name overwrites the
        // earlier definition.
        Map<String, String> macros = new HashMap<>();
        List<Path> aarRes = new ArrayList<>();
        for (Path aar : main) {
            Path dir = work.resolve(aar.getFileName().toString().replace(".aar", ""));
            unzip(aar, dir);
            copyJars(dir, classes);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                aarRes.add(res);
                // Macros from every archive are gathered before any rewrite runs below, because
                // rewriteRes deletes the definitions it replaces.
                collectMacros(res, macros);
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            Path rtxt = dir.resolve("R.txt");
            if (Files.exists(manifest) && Files.exists(rtxt)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) {
                    Set<String> names = packageSymbols.computeIfAbsent(m.group(1), k -> new TreeSet<>());
                    for (String line : Files.readAllLines(rtxt)) {
                        // An R.txt line such as "int drawable icon 0x7f010000" gives the key
                        // "drawable icon"; the limit of 4 keeps an array value like "{ 0x1, 0x2 }"
                        // whole, and lines with fewer than three fields are skipped.
                        String[] p = line.split(" ", 4);
                        if (p.length >= 3) names.add(p[1] + " " + p[2]);
                    }
                }
            }
        }
        for (Path aar : test) {
            // The "test-" prefix keeps a test archive from unpacking over a main archive of the
            // same file name.
            Path dir = work.resolve("test-" + aar.getFileName().toString().replace(".aar", ""));
            unzip(aar, dir);
            copyJars(dir, testClasses);
        }
        Path appRes = base.resolve("src/main/res");
        // Created when absent so aapt2 compile always has an app resource folder to read.
        Files.createDirectories(appRes);
        Path flat = work.resolve("flat");
        Files.createDirectories(flat);
        // aapt2 link: each -R overlay wins over the ones before it, so the AARs go in reverse order
        // (the first on the class path wins) and the app's resources last.
        List<Path> overlays = new ArrayList<>();
        for (Path res : aarRes) {
            rewriteRes(res, macros);
            // rewriteRes must run before compile so aapt2 only sees the rewritten files; each flat
            // zip is named after its unpacked folder.
            overlays.add(0, compile(res, flat.resolve(res.getParent().getFileName() + ".zip")));
        }
        overlays.add(compile(appRes, flat.resolve("app.zip")));

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = target.resolve("R.txt");
        Path apk = target.resolve("luma.ap_");
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay",
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-o", apk.toString(), "--java", gen.toString(), "--output-text-symbols", symbols.toString()));
        for (Path r : overlays) { cmd.add("-R"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        // Assets are packed into luma.ap_ only when the folder exists.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        run(cmd);

        Map<String, String> linked = new LinkedHashMap<>();
        // Keys use the same "type name" shape as packageSymbols so the two can be matched; every
        // line is expected to have at least three fields.
        for (String line : Files.readAllLines(symbols)) {
            String[] parts = line.split(" ", 4);
            linked.put(parts[1] + " " + parts[2], line);
        }
        String lstar = "styleable ColorStateListItem_lStar";
        // Adds an alias with the same value as ColorStateListItem_lStar when aapt2 emitted none
        // under the android name, since rewriteRes removed android:lStar from the resources.
        if (linked.containsKey(lstar) && !linked.containsKey("styleable ColorStateListItem_android_lStar")) {
            linked.put("styleable ColorStateListItem_android_lStar",
                    linked.get(lstar).replace("ColorStateListItem_lStar", "ColorStateListItem_android_lStar"));
        }
        String appPackage = packageOf(Files.readString(base.resolve("src/main/AndroidManifest.xml")));
        for (Map.Entry<String, Set<String>> e : packageSymbols.entrySet()) {
            // The app's own R is already in gen from aapt2 link --java; writing it again here
            // would replace it.
            if (e.getKey().equals(appPackage)) continue;
            Set<String> names = e.getValue();
            // Packages that declared the lStar index also get the alias, so their R holds the
            // matching field.
            if (names.contains(lstar)) names.add("styleable ColorStateListItem_android_lStar");
            writeR(gen, e.getKey(), names, linked);
        }
        Path config = Files.createDirectories(testClasses.resolve("com/android/tools"));
        // Written into test-classes so it is on the test class path; it names luma.ap_ and the app
        // package.
        Files.writeString(config.resolve("test_config.properties"),
                "android_resource_apk=" + apk + "\nandroid_custom_package=" + appPackage + "\n");
    }

    static Path compile(Path res, Path out) throws IOException, InterruptedException {
        run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", out.toString()));
        return out;
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // The message names only the tool and subcommand, e.g. "aapt2 link failed"; the tool's own
        // output already reached the console through inheritIO.
        if (p.waitFor() != 0) throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed");
    }

    static String packageOf(String manifest) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        // Returns an empty string when the manifest has no package attribute.
        return m.find() ? m.group(1) : "";
    }

    /**
     * Values come from the final link, not from the archive's own R.txt, and names absent from the
     * link are dropped. Types become sorted nested classes, e.g. "int[] styleable Foo { 0x1, 0x2
     * }" turns into public static final int[] Foo = { 0x1, 0x2 }; inside class styleable.
     */
    static void writeR(Path gen, String pkg, Set<String> names, Map<String, String> linked) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        for (String n : names) {
            String line = linked.get(n);
            if (line == null) continue;
            String[] parts = line.split(" ", 4);
            String decl = parts[0].equals("int[]")
                    ? "public static final int[] " + parts[2] + " = " + parts[3] + ";"
                    : "public static final int " + parts[2] + " = " + parts[3] + ";";
            byType.computeIfAbsent(parts[1], k -> new ArrayList<>()).add(decl);
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String d : t.getValue()) sb.append("    ").append(d).append('\n');
            sb.append("  }\n");
        }
        Path dir = Files.createDirectories(gen.resolve(pkg.replace('.', '/')));
        Files.writeString(dir.resolve("R.java"), sb.append("}\n").toString());
    }

    /**
     * DOTALL with the lazy group lets a macro body span lines and end at the first closing tag.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            // Only XML files in values folders are searched for macro definitions.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /** Rewrites what Debian's aapt2 (2.19, API 29) can't read: macros, -v31 and later folders, android:lStar. */
    static void rewriteRes(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                Matcher v = Pattern.compile("-v(\\d+)").matcher(d.getFileName().toString());
                // The first -vN in a folder name decides: drawable-v31 and values-night-v33 are
                // deleted whole, values-v21 stays.
                if (v.find() && Integer.parseInt(v.group(1)) >= 31) deleteTree(d);
            }
        }
        for (Path f : xmlFiles(res)) {
            String x = Files.readString(f);
            String y = x.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "")
                    .replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            // Definitions are removed before references are replaced; a reference to an unknown
            // macro is left as written through getOrDefault with the whole match.
            y = MACRO.matcher(y).replaceAll("");
            if (y.contains("@macro/")) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(y);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                y = sb.toString();
            }
            // Files are rewritten only when something changed.
            if (!y.equals(x)) Files.writeString(f, y);
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    static void copyJars(Path dir, Path out) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
        }
        for (Path jar : jars) {
            try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    // && binds tighter than ||, so directories are skipped, and META-INF entries
                    // are skipped unless they are .kotlin_module files.
                    if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
                    Path t = out.resolve(e.getName());
                    Files.createDirectories(t.getParent());
                    // A later jar overwrites an entry of the same path copied from an earlier one.
                    Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path t = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir, such as "../x", are skipped.
                if (!t.startsWith(dir)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return new ArrayList<>();
        // Paths are joined by the platform path separator and only .aar entries are kept; a
        // missing file gives an empty list, and the list is mutable so main can call removeAll on
        // it.
        return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
                .filter(s -> s.endsWith(".aar")).map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order puts children before their parents, so each folder is empty when it is
            // deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}

/*
 * Builds the Android inputs for a JVM test run in one pass through main. Each main-scope AAR is
 * unpacked and its class files copied onto the main class path. When it holds resource files, its
 * res folder and package are collected, and its application body is gathered in any case;
 * test-scope AARs only add classes. The gathered bodies are spliced into the app's manifest, then
 * each resource folder is compiled on its own and all are linked in one aapt2 call that writes the
 * R sources and the resource package. A properties file then names the merged manifest and package
 * built before it.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
 * unpacks the classes of the AARs that maven-dependency-plugin copied into target/aars/{main,test}
 * onto the class path (target/classes, target/test-classes), merges the app's manifest with the
 * libraries' application entries, runs Debian's aapt2 to make R for the app and every library with
 * resources and to package what Robolectric loads, and writes Robolectric's test_config.properties.
 *
 * Arguments: target directory, application package, framework-res.apk, and the ':'-separated
 * packages of the app's own modules that get an R of their own.
 */
public class PrepareAndroid {

    /**
     * The lazy [^>]*? keeps the match inside the opening manifest tag, and the leading \s means an
     * attribute that only ends in package, such as a prefixed one, is not taken.
     */
    private static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);
    /**
     * Group 2 is the text between the tags and is null for a self-closing <application .../>,
     * which is how main tells an empty element apart. The body match is lazy, so it stops at the
     * first closing tag, and DOTALL lets it span lines.
     */
    private static final Pattern APPLICATION = Pattern.compile("<application\\b[^>]*?(/>|>(.*?)</application>)", Pattern.DOTALL);

    public static void main(String[] args) throws Exception {
        Path target = Path.of(args[0]).toAbsolutePath();
        String appPackage = args[1];
        Path frameworkRes = Path.of(args[2]);
        // With no fourth argument there are no module packages.
        List<String> modulePackages = args.length > 3 ? List.of(args[3].split(":")) : List.of();
        // Source paths below resolve against the working directory, so the tool has to run from
        // the module's base directory.
        Path base = Path.of("").toAbsolutePath();

        Path android = target.resolve("android");
        Path unpacked = android.resolve("aars");
        List<Path> resDirs = new ArrayList<>();
        // Seeded with the module packages so that a library declaring one of them is not listed
        // twice.
        List<String> libraryPackages = new ArrayList<>(modulePackages);
        StringBuilder libraryEntries = new StringBuilder();

        // aars returns the files sorted, so the lib0, lib1 ... numbering of the compiled archives
        // follows the same order on every run.
        for (Path aar : aars(target.resolve("aars/main"))) {
            // Each AAR gets a folder named after its file without .aar; core.aar unpacks to
            // android/aars/core.
            Path dir = unpacked.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(aar, dir);
            unpackClasses(dir, target.resolve("classes"));
            // Every main AAR has to contain AndroidManifest.xml; readString throws otherwise and
            // stops the build.
            String manifest = Files.readString(dir.resolve("AndroidManifest.xml"), StandardCharsets.UTF_8);
            Path res = dir.resolve("res");
            // A res folder with no regular file anywhere in it is skipped, so neither it nor its
            // package reaches the link step.
            if (Files.isDirectory(res) && hasFiles(res)) {
                resDirs.add(res);
                Matcher m = PACKAGE.matcher(manifest);
                // The package is recorded only when resources exist, since --extra-packages makes
                // aapt2 write an R class for each listed package.
                if (m.find() && !libraryPackages.contains(m.group(1))) {
                    libraryPackages.add(m.group(1));
                }
            }
            // Application entries are taken from every main AAR, with or without resources; only
            // the first application element of each manifest is matched.
            Matcher app = APPLICATION.matcher(manifest);
            if (app.find() && app.group(2) != null) {
                libraryEntries.append(app.group(2).trim()).append('\n');
            }
        }
        // Test AARs add only classes, to test-classes; their manifests and resources are not read.
        // The test- prefix keeps their folders apart from a main AAR of the same name.
        for (Path aar : aars(target.resolve("aars/test"))) {
            Path dir = unpacked.resolve("test-" + aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(aar, dir);
            unpackClasses(dir, target.resolve("test-classes"));
        }

        Path mergedManifest = android.resolve("AndroidManifest.xml");
        String manifest = Files.readString(base.resolve("src/main/AndroidManifest.xml"), StandardCharsets.UTF_8);
        // Library placeholders are filled here; the whole manifest is filled again when it is
        // written.
        String entries = libraryEntries.toString().replace("${applicationId}", appPackage);
        // Without a closing application tag, as with a self-closing element, the library entries
        // are dropped and only the placeholders change.
        if (manifest.contains("</application>")) {
            manifest = manifest.replace("</application>", entries + "</application>");
        }
        // Needed when no main AAR was unpacked, as android/ is otherwise only made as a side
        // effect of unzip.
        Files.createDirectories(android);
        Files.writeString(mergedManifest, manifest.replace("${applicationId}", appPackage), StandardCharsets.UTF_8);

        // aapt2 (Debian's aapt package) compiles each resource folder, then links them: the libraries'
        // as the base and the app's as an overlay that wins; values/public.xml pins the code's ids.
        Path rDir = target.resolve("generated-sources/r");
        Path resourceApk = android.resolve("resources.ap_");
        Path compiled = android.resolve("compiled");
        Files.createDirectories(rDir);
        Files.createDirectories(compiled);
        // --auto-add-overlay lets the overlay add resources no library defines, -I supplies the
        // framework resources for android: references, and --java writes the R sources into rDir.
        List<String> link = new ArrayList<>(List.of(AAPT2, "link", "-o", resourceApk.toString(), "--auto-add-overlay",
                "--manifest", mergedManifest.toString(), "-I", frameworkRes.toString(), "--java", rDir.toString()));
        for (int i = 0; i < resDirs.size(); i++) {
            // Each library folder compiles to its own archive, lib0.zip, lib1.zip ..., in sorted
            // AAR order.
            link.add(compile(resDirs.get(i), compiled.resolve("lib" + i + ".zip")));
        }
        // -R applies to the single argument after it, so only the app archive is an overlay.
        link.add("-R");
        link.add(compile(base.resolve("src/main/res"), compiled.resolve("app.zip")));
        Path assets = base.resolve("src/main/assets");
        // Assets are optional; without the folder no -A is passed.
        if (Files.isDirectory(assets)) {
            link.add("-A");
            link.add(assets.toString());
        }
        // Joined by ':'; module a.b and library c.d give a.b:c.d. With none, the option is left
        // off.
        if (!libraryPackages.isEmpty()) {
            link.add("--extra-packages");
            link.add(String.join(":", libraryPackages));
        }
        // run throws on a non-zero exit, so no properties file is written after a failed link.
        run(link);

        // Robolectric reads this class-path resource to find the manifest, resource package and R
        // package; under test-classes it is on the test class path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + mergedManifest + "\n"
                + "android_resource_apk=" + resourceApk + "\n"
                + "android_custom_package=" + appPackage + "\n", StandardCharsets.UTF_8);
    }

    private static final String AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2";

    /**
     * Returns the output path so the caller can add it straight to the link command.
     */
    private static String compile(Path resDir, Path out) throws IOException, InterruptedException {
        run(List.of(AAPT2, "compile", "--dir", resDir.toString(), "-o", out.toString()));
        return out.toString();
    }

    private static void run(List<String> command) throws IOException, InterruptedException {
        // inheritIO sends the tool's output to the build log rather than to a pipe that nothing
        // reads.
        Process process = new ProcessBuilder(command).inheritIO().start();
        // waitFor blocks until exit; any non-zero status stops the build with the full command in
        // the message.
        if (process.waitFor() != 0) {
            throw new IllegalStateException("failed: " + String.join(" ", command));
        }
    }

    /**
     * A missing folder yields an empty list, so a build without AARs of that scope still runs.
     * Only direct children ending in .aar are taken, sorted by path.
     */
    private static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> files = Files.list(dir)) {
            return files.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    /**
     * Walks the whole tree, so res/values/strings.xml counts, while a folder holding only empty
     * subfolders does not.
     */
    private static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            return files.anyMatch(Files::isRegularFile);
        }
    }

    private static void unpackClasses(Path aarDir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) {
            jars.add(aarDir.resolve("classes.jar"));
        }
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> files = Files.list(libs)) {
                files.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    if (e.isDirectory() || !e.getName().endsWith(".class") || e.getName().endsWith("module-info.class")) {
                        continue;
                    }
                    Path out = classes.resolve(e.getName()).normalize();
                    Files.createDirectories(out.getParent());
                    // Copies from the current entry only, up to its end, leaving the stream ready
                    // for getNextEntry.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void unzip(Path zip, Path dir) throws IOException {
        try (ZipFile file = new ZipFile(zip.toFile())) {
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir, such as ../x, are skipped, and so are
                // directory entries, because createDirectories makes each file's parents.
                if (!out.startsWith(dir) || e.isDirectory()) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = file.getInputStream(e)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}

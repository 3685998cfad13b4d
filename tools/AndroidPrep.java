import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin in generate-sources as a JDK single-file program
 * ("java tools/AndroidPrep.java ..."), so it needs nothing but the JDK and aapt.
 *
 *  1. reads the AAR list written by dependency:build-classpath (resolution order),
 *  2. unpacks every AAR to target/aar/NN-name/ and copies classes.jar + libs/*.jar
 *     contents into target/classes (so they are on the compile AND test class path),
 *  3. runs aapt v1 over app res + every AAR's res (app first, --auto-add-overlay), writing the
 *     app's R.java + R.txt and target/resources.ap_; then writes an R.java for every library
 *     package whose AAR has a non-empty R.txt, holding only that library's symbols with the
 *     app's final ids (like Gradle; aapt's --extra-packages would copy all ~6000 fields into
 *     every package, ~75 MB of source that takes javac ~9 s),
 *  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric,
 *  5. copies src/main/java and stubs/java, less the files named in tools/excluded-sources.txt (those that
 *     don't compile yet), to target/generated-sources/app, the build's source directory.
 *
 * Args: basedir buildDir aarListFile appPackage aapt frameworkRes
 */
public class AndroidPrep {
  public static void main(String[] a) throws Exception {
    long t0 = System.nanoTime();
    Path base = Paths.get(a[0]).toAbsolutePath();
    Path build = Paths.get(a[1]).toAbsolutePath();
    Path aarList = Paths.get(a[2]);
    String appPackage = a[3];
    String aapt = a[4];
    String frameworkRes = a[5];

    Path aarRoot = build.resolve("aar");
    Path classes = build.resolve("classes");
    Path rDir = build.resolve("generated-sources/r");
    Path apk = build.resolve("resources.ap_");
    Path assets = build.resolve("merged-assets");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path appRes = base.resolve("src/main/res");
    Path appAssets = base.resolve("src/main/assets");

    if (!Files.isRegularFile(Paths.get(frameworkRes)))
      fail(frameworkRes + " not found: run  apt-get install -y aapt android-framework-res");
    if (!Files.isRegularFile(manifest)) fail(manifest + " not found");

    String list = Files.exists(aarList) ? Files.readString(aarList).trim() : "";
    List<Path> aars = new ArrayList<>();
    for (String s : list.split(Pattern.quote(File.pathSeparator))) if (!s.isBlank()) aars.add(Paths.get(s.trim()));

    deleteTree(aarRoot);
    deleteTree(rDir);
    deleteTree(assets);
    Files.createDirectories(classes);
    Files.createDirectories(rDir);

    List<Path> resDirs = new ArrayList<>();
    if (Files.isDirectory(appRes)) resDirs.add(appRes);
    Map<String, List<Path>> libSymbols = new LinkedHashMap<>(); // package -> AAR R.txt files
    Pattern pkg = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);
    int jars = 0;
    int i = 0;
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = aarRoot.resolve(String.format("%02d-%s", i++, name));
      unzip(aar, dir, e -> true);
      // classes.jar and libs/*.jar -> target/classes
      List<Path> innerJars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) innerJars.add(dir.resolve("classes.jar"));
      Path libs = dir.resolve("libs");
      if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
        s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(innerJars::add);
      }
      for (Path j : innerJars) {
        unzip(j, classes, e -> e.endsWith(".class") && !e.startsWith("META-INF/")
            && !e.equals("module-info.class"));
        jars++;
      }
      Path res = dir.resolve("res");
      if (Files.isDirectory(res) && !isEmptyTree(res)) resDirs.add(res);
      Path am = dir.resolve("AndroidManifest.xml");
      Path rTxt = dir.resolve("R.txt");
      if (Files.exists(am) && Files.exists(rTxt) && Files.size(rTxt) > 0) {
        Matcher m = pkg.matcher(Files.readString(am));
        if (m.find() && !m.group(1).equals(appPackage))
          libSymbols.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rTxt);
      }
      Path as = dir.resolve("assets");
      if (Files.isDirectory(as)) copyTree(as, assets, false);
    }
    if (Files.isDirectory(appAssets)) copyTree(appAssets, assets, true);

    Path symbolsDir = build.resolve("r-symbols");
    Files.createDirectories(symbolsDir);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", frameworkRes, "-J", rDir.toString(), "-F", apk.toString(),
        "--output-text-symbols", symbolsDir.toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    long t1 = System.nanoTime();
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      fail("cannot run " + aapt + " (" + e.getMessage() + "): apt-get install -y aapt android-framework-res");
      return;
    }
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (!out.isBlank()) System.out.print(out);
    if (rc != 0) {
      System.err.println("aapt failed (exit " + rc + "): " + String.join(" ", cmd));
      System.exit(rc);
    }

    // library R classes: the symbols each AAR's R.txt lists, with the ids aapt gave them
    Map<String, String[]> table = new HashMap<>(); // "type name" -> {javaType, value}
    for (String line : Files.readAllLines(symbolsDir.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) table.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
    }
    List<String> missing = new ArrayList<>();
    for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) {
      Map<String, TreeMap<String, String>> byType = new TreeMap<>();
      for (Path rTxt : e.getValue()) {
        for (String line : Files.readAllLines(rTxt)) {
          String[] f = line.split(" ", 4);
          if (f.length < 3) continue;
          String[] v = table.get(f[1] + " " + f[2]);
          if (v == null) { missing.add(e.getKey() + ".R." + f[1] + "." + f[2]); continue; }
          byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2],
              "    public static " + v[0] + " " + f[2] + " = " + v[1] + ";\n");
        }
      }
      StringBuilder src = new StringBuilder("/* generated by tools/AndroidPrep.java */\npackage ")
          .append(e.getKey()).append(";\n\npublic final class R {\n");
      for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
        src.append("  public static final class ").append(t.getKey()).append(" {\n");
        t.getValue().values().forEach(src::append);
        src.append("  }\n");
      }
      src.append("}\n");
      Path rJava = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(rJava.getParent());
      Files.writeString(rJava, src);
    }
    if (!missing.isEmpty()) // harmless unless a library's code uses one (NoSuchFieldError)
      System.out.println("AndroidPrep: note: library R.txt symbols absent from the merged resources"
          + " (left out): " + missing);

    Path cfg = build.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toString());
    props.setProperty("android_resource_apk", apk.toString());
    props.setProperty("android_merged_assets", assets.toString());
    props.setProperty("android_custom_package", appPackage);
    try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "generated by tools/AndroidPrep.java"); }

    Path app = build.resolve("generated-sources/app");
    Path javaSrc = base.resolve("src/main/java");
    Path excludeList = base.resolve("tools/excluded-sources.txt");
    Set<String> excluded = new HashSet<>();
    if (Files.exists(excludeList))
      for (String line : Files.readAllLines(excludeList))
        if (!line.isBlank() && !line.startsWith("#")) excluded.add(line.trim());
    deleteTree(app);
    Files.createDirectories(app);
    for (Path root : List.of(javaSrc, base.resolve("stubs/java"))) // stubs/java: stand-ins for outside code
      try (Stream<Path> s = Files.walk(root)) {
        for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
          String rel = root.relativize(f).toString().replace(File.separatorChar, '/');
          if (excluded.contains(rel)) continue;
          Path t = app.resolve(rel);
          Files.createDirectories(t.getParent());
          Files.copy(f, t);
        }
      }

    System.out.printf("AndroidPrep: %d sources left out (tools/excluded-sources.txt), %d AARs (%d jars -> classes), %d res dirs, %d library R classes;"
        + " unpack %.1fs, aapt %.1fs%n", excluded.size(), aars.size(), jars, resDirs.size(), libSymbols.size(),
        (t1 - t0) / 1e9, (System.nanoTime() - t1) / 1e9);
  }

  static void fail(String msg) {
    System.err.println("AndroidPrep: ERROR " + msg);
    System.exit(1);
  }

  interface EntryFilter { boolean accept(String name); }

  static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || !filter.accept(n)) continue;
        Path out = dest.resolve(n).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + n + " in " + zip);
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static boolean isEmptyTree(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.noneMatch(Files::isRegularFile); }
  }

  static void copyTree(Path from, Path to, boolean overwrite) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        Path t = to.resolve(from.relativize(f).toString());
        Files.createDirectories(t.getParent());
        if (overwrite || !Files.exists(t)) Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
    }
  }
}

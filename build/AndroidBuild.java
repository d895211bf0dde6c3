// The Android build steps that Maven has no plugin for (no Gradle, no Android SDK here):
//   unpack <aarDir> <classesDir> <workDir>   AARs' classes into classesDir, their res/ and R.txt under workDir
//   sources <outDir> <excludedList> <root>... copies the source roots minus the files not built yet
//   aapt <workDir> <genDir> <manifest> <res> <assets> <apOut> <testClasses>  R classes and the resource package
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
  /**
   * Picks the step by the first argument and passes the rest by position. An unknown step throws
   * IllegalArgumentException with its name, and too few arguments fail with an index error before
   * any work starts.
   */
  public static void main(String[] a) throws Exception {
    switch (a[0]) {
      case "unpack": unpack(Path.of(a[1]), Path.of(a[2]), Path.of(a[3])); break;
      case "sources": sources(Path.of(a[1]), Path.of(a[2]), Arrays.copyOfRange(a, 3, a.length)); break;
      case "aapt": aapt(Path.of(a[1]), Path.of(a[2]), a[3], a[4], a[5], a[6], Path.of(a[7])); break;
      default: throw new IllegalArgumentException(a[0]);
    }
  }

  static void unpack(Path aars, Path classes, Path work) throws IOException {
    Files.createDirectories(classes);
    List<Path> list;
    // Name order makes reruns repeatable: when two archives hold the same class path, the later
    // name overwrites the earlier.
    try (Stream<Path> s = Files.list(aars)) { list = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    for (Path aar : list) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path out = work.resolve(name);
      // The .done marker is written only after the whole archive is processed, so an interrupted
      // run unpacks that archive again.
      if (Files.exists(out.resolve(".done"))) continue;
      Files.createDirectories(out);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = z.getInputStream(e)) { unzipClasses(in, classes); }
          } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
            Path t = out.resolve(n);
            Files.createDirectories(t.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
            if (n.startsWith("res/values") && n.endsWith(".xml")) fixForAaptV1(t);
          }
        }
      }
      Files.writeString(out.resolve(".done"), "");
    }
  }

  /**
   * Reads the nested jar as a stream and keeps class files, .kotlin_module files and service
   * registrations. module-info and multi-release copies are dropped. The caller's try block closes
   * the stream.
   */
  static void unzipClasses(InputStream in, Path classes) throws IOException {
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || !(n.endsWith(".class") || n.endsWith(".kotlin_module") || n.startsWith("META-INF/services/"))) continue;
      if (n.equals("module-info.class") || n.startsWith("META-INF/versions/")) continue;
      Path t = classes.resolve(n);
      Files.createDirectories(t.getParent());
      // Copying from the ZipInputStream stops at the end of the current entry, so each file gets
      // only its own bytes.
      Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  // aapt v1 does not read three aapt2-only forms; these rewrites keep their meaning
  static void fixForAaptV1(Path f) throws IOException {
    String s = Files.readString(f), o = s;
    // For example, <id name="toolbar"/> becomes <item type="id" name="toolbar"/>.
    s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    // Drops format from an android: attr, so <attr name="android:textColor" format="color"/>
    // becomes <attr name="android:textColor"/>. Attrs without the android: prefix keep their
    // format.
    s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
    s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
    if (!s.equals(o)) Files.writeString(f, s);
  }

  /**
   * Rebuilds out from scratch with the .java and .kt files of each root, minus the listed paths.
   * Entries are relative to a root, so one entry excludes that path in every root. A root that is
   * not a directory is skipped.
   */
  static void sources(Path out, Path excludedList, String[] roots) throws IOException {
    Set<String> excluded = new HashSet<>();
    for (String l : Files.readAllLines(excludedList)) {
      int hash = l.indexOf('#');
      // Text from # on is a comment, so "ui/Foo.kt  # later" gives "ui/Foo.kt". Blank lines add
      // nothing.
      l = (hash < 0 ? l : l.substring(0, hash)).trim();
      if (!l.isEmpty()) excluded.add(l);
    }
    if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
      // Reverse order deletes children before their parents, so each directory is empty when it is
      // removed, and out goes last.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
    for (String r : roots) {
      Path root = Path.of(r);
      if (!Files.isDirectory(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          String rel = root.relativize(p).toString();
          if (excluded.contains(rel) || !(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
          Path t = out.resolve(rel);
          Files.createDirectories(t.getParent());
          // There is no REPLACE_EXISTING, so a relative path present in two roots throws
          // FileAlreadyExistsException on the second copy.
          Files.copy(p, t);
        }
      }
    }
  }

  /**
   * Runs after unpack. Declares every library id, then aapt packages the app's and libraries'
   * resources into ap and R.java under gen. Next it writes an R class for each library package
   * from the app's final symbols, and then the test config.
   */
  static void aapt(Path work, Path gen, String manifest, String res, String assets, String ap, Path testClasses) throws Exception {
    List<Path> libs;
    // Every subdirectory counts, including ids-res and symbols made below. Neither has res/ or a
    // manifest, so later loops skip them.
    try (Stream<Path> s = Files.list(work)) { libs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    // @id/x used before its @+id/x in library layouts: declare every library id once, up front
    Set<String> ids = new TreeSet<>();
    // Uses and declarations both match: "@+id/toolbar" and "@id/toolbar" each give toolbar. The
    // TreeSet keeps it once, in sorted order, so ids.xml is identical on every run.
    Pattern idUse = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    for (Path l : libs) if (Files.isDirectory(l.resolve("res"))) try (Stream<Path> s = Files.walk(l.resolve("res"))) {
      for (Path p : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
        Matcher m = idUse.matcher(Files.readString(p));
        while (m.find()) ids.add(m.group(1));
      }
    }
    Path idRes = work.resolve("ids-res/values");
    Files.createDirectories(idRes);
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.writeString(idRes.resolve("ids.xml"), sb.append("</resources>\n").toString());

    Files.createDirectories(gen);
    Path symbols = work.resolve("symbols");
    Files.createDirectories(symbols);
    // -m puts R.java into package directories under -J. --auto-add-overlay lets later -S
    // directories add resources the app lacks. --output-text-symbols writes the final R.txt read
    // below.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest, "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(),
        "-F", ap, "--output-text-symbols", symbols.toString(), "-S", res));
    for (Path l : libs) if (Files.isDirectory(l.resolve("res"))) { cmd.add("-S"); cmd.add(l.resolve("res").toString()); }
    cmd.add("-S"); cmd.add(work.resolve("ids-res").toString());
    if (Files.isDirectory(Path.of(assets))) { cmd.add("-A"); cmd.add(assets); }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

    // each library's R class, cut down to its R.txt, with the app's final ids
    Map<String, String> values = new HashMap<>();
    // Each line holds type, class, name and value, so "int id toolbar 0x7f0a0001" maps "id
    // toolbar" to 0x7f0a0001. The limit of 4 keeps an int[] value such as "{ 0x7f010001,
    // 0x7f010002 }" whole.
    for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      values.put(f[1] + " " + f[2], f[3]);
    }
    Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
    Set<String> done = new HashSet<>();
    // The app's package is registered first, so a library sharing it gets no second R. Among
    // libraries with the same package, the first in name order wins.
    String appPkg = matchFirst(pkg, Files.readString(Path.of(manifest)));
    done.add(appPkg);
    for (Path l : libs) {
      Path rtxt = l.resolve("R.txt"), man = l.resolve("AndroidManifest.xml");
      if (!Files.exists(rtxt) || !Files.exists(man) || Files.size(rtxt) == 0) continue;
      String lp = matchFirst(pkg, Files.readString(man));
      if (lp == null || !done.add(lp)) continue;
      Map<String, StringBuilder> types = new TreeMap<>();
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        String v = values.get(f[1] + " " + f[2]);
        // A library symbol missing from the app's R.txt is left out. The rest take the app's
        // values, so library and app code agree on every id.
        if (v == null) continue;
        types.computeIfAbsent(f[1], k -> new StringBuilder())
            .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
            .append(f[0].equals("int[]") ? "new int[]" + v : v).append(";\n");
      }
      StringBuilder r = new StringBuilder("package " + lp + ";\n\npublic final class R {\n");
      for (Map.Entry<String, StringBuilder> e : types.entrySet())
        r.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
      Path t = gen.resolve(lp.replace('.', '/')).resolve("R.java");
      Files.createDirectories(t.getParent());
      Files.writeString(t, r.append("}\n").toString());
    }

    // Robolectric finds the app's resources through this file
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + Path.of(manifest).toAbsolutePath() + "\n"
        + "android_resource_apk=" + Path.of(ap).toAbsolutePath() + "\n"
        + "android_custom_package=" + appPkg + "\n");
  }

  static String matchFirst(Pattern p, String s) {
    Matcher m = p.matcher(s);
    return m.find() ? m.group(1) : null;
  }
}

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * The staged build: copies every source file under src/main/java, and the library stand-ins under
 * stubs/src/main/java, into target/staged-sources, except the files listed in build/not-yet-built.txt (one path a line, relative to the project
 * root; blank lines and lines starting with # are ignored). kotlinc and javac compile from the copy.
 *
 * Classes that an earlier build compiled are removed first, so that a file that left the build can't
 * be satisfied by its stale class: the project's own packages (unnamed, com/zoho, org/webrtc,
 * com/studymetro, stubs) are wiped from target/classes and target/test-classes, and in a package
 * shared with a library only the classes named like a project source file are removed.
 *
 * Usage: java tools/StageSources.java <project root> <list file> <output dir>
 */
public class StageSources {
  public static void main(String[] args) throws IOException {
    Path root = Paths.get(args[0]);
    List<Path> roots = new ArrayList<>(List.of(root.resolve("src/main/java"), root.resolve("stubs/src/main/java")));
    roots.removeIf(r -> !Files.isDirectory(r));
    Set<String> skip = new HashSet<>();
    for (String line : Files.readAllLines(root.resolve(args[1]))) {
      line = line.trim();
      if (!line.isEmpty() && !line.startsWith("#")) skip.add(line);
    }
    Path out = Paths.get(args[2]);
    if (Files.exists(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
      }
    }
    for (String dir : List.of("target/classes", "target/test-classes")) {
      for (String own : List.of("unnamed", "com/zoho", "org/webrtc", "com/studymetro", "stubs")) {
        deleteTree(root.resolve(dir).resolve(own));
      }
    }
    int copied = 0;
    for (Path src : roots) {
      List<Path> files;
      try (Stream<Path> s = Files.walk(src)) {
        files = s.filter(Files::isRegularFile).collect(Collectors.toList());
      }
      for (Path p : files) {
        String name = p.getFileName().toString().replaceFirst("\\.(java|kt)$", "");
        Path classes = root.resolve("target/classes").resolve(src.relativize(p.getParent()));
        if (Files.isDirectory(classes)) {
          try (DirectoryStream<Path> old = Files.newDirectoryStream(classes, name + "{.class,$*.class,Kt.class,Kt$*.class}")) {
            for (Path c : old) Files.delete(c);
          }
        }
        String rel = root.relativize(p).toString().replace('\\', '/');
        if (skip.contains(rel)) continue;
        Path target = out.resolve(src.relativize(p));
        Files.createDirectories(target.getParent());
        Files.copy(p, target);
        copied++;
      }
    }
    System.out.println("[stage] " + copied + " source files in the build, " + skip.size() + " on " + args[1]);
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * The staged build: copies every source file under src/main/java, and the library stand-ins under
 * stubs/src/main/java, into target/staged-sources, except the files listed in build/not-yet-built.txt (one path a line, relative to the project
 * root; blank lines and lines starting with # are ignored). kotlinc and javac compile from the copy.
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
    int copied = 0;
    for (Path src : roots) {
      List<Path> files;
      try (Stream<Path> s = Files.walk(src)) {
        files = s.filter(Files::isRegularFile).collect(Collectors.toList());
      }
      for (Path p : files) {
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
}

// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.tools;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Finds resources (images) in the search paths, then on the classpath. */
public class ResourceLoader {
  private static final List<String> PATHS = new ArrayList<>();

  public static synchronized void addSearchPath(String path) {
    if (path != null && !PATHS.contains(path)) PATHS.add(path);
  }

  /** The image named (e.g. "./help.png"), or null when it cannot be found or read. */
  public static synchronized BufferedImage getImage(String name) {
    if (name == null || name.trim().isEmpty()) return null;
    try {
      File direct = new File(name);
      if (direct.isAbsolute() && direct.isFile()) return ImageIO.read(direct);
      for (String p : PATHS) {
        File f = new File(p, name);
        if (f.isFile()) return ImageIO.read(f);
      }
      String r = name.startsWith("./") ? name.substring(2) : name;
      URL url = ResourceLoader.class.getResource(r.startsWith("/") ? r : "/" + r);
      return url == null ? null : ImageIO.read(url);
    } catch (IOException ex) {
      return null;
    }
  }
}

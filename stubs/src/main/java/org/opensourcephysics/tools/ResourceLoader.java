// Part of the stand-in for the outside simulation library: finds resources in search paths and the class path.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Looks for resources (images) by relative name. */
public class ResourceLoader {
  static private final List<String> searchPaths = new ArrayList<String>();

  static public void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The resource as a file under a search path, else on the class path; null if found nowhere. */
  static public URL getURL(String name) {
    String relative = name.startsWith("./") ? name.substring(2) : name;
    for (String path : searchPaths) {
      File file = new File(path, relative);
      try { if (file.isFile()) return file.toURI().toURL(); }
      catch (MalformedURLException exc) { }
    }
    return ResourceLoader.class.getResource(relative.startsWith("/") ? relative : "/" + relative);
  }
}

// Part of the stand-in for the outside simulation library: plain stand-in for the video tools.
package org.colos.ejs.library.utils;

/** Video capture tools; nothing in the program uses them beyond creating one. */
public class VideoUtil {
  public VideoUtil() { }
}

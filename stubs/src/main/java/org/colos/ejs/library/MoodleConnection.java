// Part of the stand-in for the outside simulation library: plain stand-in for the course-server connection.
package org.colos.ejs.library;

/** A connection to the course server; the stand-in connects nowhere. */
public class MoodleConnection {
  public MoodleConnection(LauncherApplet applet, Simulation simulation) { }
}

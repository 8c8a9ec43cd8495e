// Part of the stand-in for the outside simulation library: plain stand-in for the course-server connection.
package org.colos.ejs.library;

/** A connection to the course server; the stand-in only keeps what it is given. */
public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}

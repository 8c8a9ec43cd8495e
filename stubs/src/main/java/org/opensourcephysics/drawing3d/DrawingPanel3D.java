// Part of the stand-in for the outside simulation library: plain stand-in that draws nothing.
package org.opensourcephysics.drawing3d;

import javax.swing.JPanel;

/** A 3D drawing panel; this stand-in is an empty panel. */
public class DrawingPanel3D extends JPanel {
  public DrawingPanel3D() { }
}

// Part of the stand-in for the outside simulation library: plain stand-in that draws nothing.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/** A curve element; this stand-in draws nothing. */
public class ElementPolygon extends Element {
  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) { }

  @Override
  public boolean isUnder(DrawingPanel2D panel, int px, int py) { return false; }
}

// Part of the stand-in for the outside simulation library: a straight segment.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/** A segment from (x,y) to (x+sizeX, y+sizeY). */
public class ElementSegment extends Element {
  /** The segment in pixels, or null when it cannot be placed. */
  Line2D.Double line(DrawingPanel2D panel) {
    double x1 = panel.px(getX()), y1 = panel.py(getY());
    double x2 = x1 + widthPx(panel), y2 = y1 - heightPx(panel);
    return finite(x1, y1, x2, y2) ? new Line2D.Double(x1, y1, x2, y2) : null;
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    Line2D.Double l = line(panel);
    if (l == null || lineColor == null) return;
    g.setColor(lineColor);
    g.setStroke(stroke());
    g.draw(l);
  }

  /** Within a few pixels of any point of the segment. */
  @Override
  public boolean isUnder(DrawingPanel2D panel, int px, int py) {
    Line2D.Double l = line(panel);
    return l != null && l.ptSegDist(px, py) <= TOLERANCE + Math.max(0, lineWidth) / 2;
  }
}

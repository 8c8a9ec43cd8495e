// Part of the stand-in for the outside simulation library: a segment with a filled head at its end.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

/** A segment from (x,y) to (x+sizeX, y+sizeY) with a head, in the fill colour, at the end. */
public class ElementArrow extends ElementSegment {
  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    Line2D.Double l = line(panel);
    if (l == null) return;
    double dx = l.x2 - l.x1, dy = l.y2 - l.y1, len = Math.hypot(dx, dy);
    if (len < 1e-9) return;
    double ux = dx / len, uy = dy / len;
    double head = Math.min(8 + 2 * Math.max(0, lineWidth), 0.6 * len), half = 0.45 * head;
    double bx = l.x2 - ux * head, by = l.y2 - uy * head;
    if (lineColor != null && len > head) {
      g.setColor(lineColor);
      g.setStroke(stroke());
      g.draw(new Line2D.Double(l.x1, l.y1, bx, by));
    }
    if (fillColor == null) return;
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(l.x2, l.y2);
    tip.lineTo(bx - uy * half, by + ux * half);
    tip.lineTo(bx + uy * half, by - ux * half);
    tip.closePath();
    g.setColor(fillColor);
    g.fill(tip);
  }
}

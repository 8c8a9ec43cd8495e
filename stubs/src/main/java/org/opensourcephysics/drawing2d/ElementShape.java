// Part of the stand-in for the outside simulation library: an ellipse, rectangle or wheel centred at (x,y).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/** A shape of sizeX by sizeY centred at (x,y). */
public class ElementShape extends Element {
  public static final int ELLIPSE = 0;
  public static final int RECTANGLE = 1;
  /** An outline ellipse with a cross through the centre. */
  public static final int WHEEL = 2;

  private int style = ELLIPSE;
  private boolean drawingFill = true, drawingLines = true;

  public void setStyle(int style) { this.style = style; }
  public void setDrawingFill(boolean fill) { drawingFill = fill; }
  public void setDrawingLines(boolean lines) { drawingLines = lines; }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double cx = panel.px(getX()), cy = panel.py(getY());
    double w = Math.abs(widthPx(panel)), h = Math.abs(heightPx(panel));
    if (!finite(cx, cy, w, h)) return;
    Shape s = style == RECTANGLE ? new Rectangle2D.Double(cx - w / 2, cy - h / 2, w, h)
        : new Ellipse2D.Double(cx - w / 2, cy - h / 2, w, h);
    if (drawingFill && style != WHEEL && fillColor != null) {
      g.setColor(fillColor);
      g.fill(s);
    }
    if (!drawingLines || lineColor == null) return;
    g.setColor(lineColor);
    g.setStroke(stroke());
    g.draw(s);
    if (style == WHEEL) {
      g.draw(new Line2D.Double(cx - w / 2, cy, cx + w / 2, cy));
      g.draw(new Line2D.Double(cx, cy - h / 2, cx, cy + h / 2));
    }
  }

  /** Within a few pixels of the shape's box. */
  @Override
  public boolean isUnder(DrawingPanel2D panel, int px, int py) {
    double cx = panel.px(getX()), cy = panel.py(getY());
    double w = Math.abs(widthPx(panel)), h = Math.abs(heightPx(panel));
    if (!finite(cx, cy, w, h)) return false;
    return Math.abs(px - cx) <= w / 2 + TOLERANCE && Math.abs(py - cy) <= h / 2 + TOLERANCE;
  }
}

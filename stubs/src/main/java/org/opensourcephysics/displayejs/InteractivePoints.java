// Part of the stand-in for the outside simulation library: a set of dots, one per data row.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** A dot, of the stroke's size in pixels, at each (x,y) row of the data. */
public class InteractivePoints extends Element {
  private double[][] data;
  private double stroke = 1;
  private Color color = Color.DARK_GRAY;

  /** The rows to draw, each (x,y); the array is read again at each drawing. */
  public void setData(double[][] rows) { data = rows; }
  /** The size of a dot, in pixels. */
  public void setStroke(double stroke) { this.stroke = stroke; }
  public void setColor(Color color) { this.color = color; }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double[][] rows = data;
    if (rows == null || color == null) return;
    int s = Math.max(1, (int) Math.round(stroke)), half = s / 2;
    g.setColor(color);
    for (double[] r : rows) {
      if (r == null || r.length < 2 || !Double.isFinite(r[0]) || !Double.isFinite(r[1])) continue;
      g.fillRect(panel.toPixelX(r[0]) - half, panel.toPixelY(r[1]) - half, s, s);
    }
  }
}

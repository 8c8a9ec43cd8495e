// Part of the stand-in for the outside simulation library: a polyline through the points added to it.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.Arrays;

/** A polyline through the points added to it, in the line colour and width; not-finite points break it. */
public class ElementTrail extends Element {
  private double[] xs = new double[64], ys = new double[64];
  private int count;
  private boolean noRepeat;
  private double minY = Double.POSITIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY;

  /** Adds a point, in world units. */
  public synchronized void addPoint(double x, double y) {
    if (noRepeat && count > 0 && xs[count - 1] == x && ys[count - 1] == y) return;
    if (count == xs.length) {
      xs = Arrays.copyOf(xs, 2 * count);
      ys = Arrays.copyOf(ys, 2 * count);
    }
    xs[count] = x;
    ys[count++] = y;
    if (Double.isFinite(y)) {
      minY = Math.min(minY, y);
      maxY = Math.max(maxY, y);
    }
  }

  /** Removes all points. */
  public synchronized void clear() {
    count = 0;
    minY = Double.POSITIVE_INFINITY;
    maxY = Double.NEGATIVE_INFINITY;
  }

  /** True: a point equal to the last one is skipped. */
  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

  /** The least and greatest y of the points, or null when there is none. */
  public synchronized double[] getYRange() {
    return minY <= maxY ? new double[] {minY, maxY} : null;
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (lineColor == null) return;
    Path2D.Double path = new Path2D.Double();
    boolean down = false;
    synchronized (this) {
      for (int i = 0; i < count; i++) {
        double px = panel.px(xs[i]), py = panel.py(ys[i]);
        if (!finite(px, py)) {
          down = false;
        } else if (down) {
          path.lineTo(px, py);
        } else {
          path.moveTo(px, py);
          path.lineTo(px, py);
          down = true;
        }
      }
    }
    g.setColor(lineColor);
    g.setStroke(stroke());
    g.draw(path);
  }

  /** A trail is never picked. */
  @Override
  public boolean isUnder(DrawingPanel2D panel, int px, int py) { return false; }
}

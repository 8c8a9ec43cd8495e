// Part of the stand-in for the outside simulation library: a drawing panel with axes, ticks and a title.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.List;

/** A drawing panel whose interior is framed by axes with numbered ticks, under an optional title. */
public class PlottingPanel2D extends DrawingPanel2D {
  private static final int LEFT = 60, TOP = 28, RIGHT = 16, BOTTOM = 30;
  private String title = "";
  private Color interior = Color.WHITE;
  private boolean autoscaleY;

  public void setTitle(String title) { this.title = title == null ? "" : title; repaint(); }
  public void setInteriorBackground(Color c) { interior = c; repaint(); }
  /** True: the y range follows the trails' points, whatever minimumY and maximumY say. */
  public void setAutoscaleY(boolean auto) { autoscaleY = auto; repaint(); }

  @Override
  int[] margins() { return new int[] {LEFT, TOP, RIGHT, BOTTOM}; }

  @Override
  double[] rangeY() {
    if (!autoscaleY) return super.rangeY();
    double[] r = {Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY};
    collect(elements, r);
    if (!(r[0] <= r[1])) return super.rangeY();
    double pad = r[1] > r[0] ? 0.05 * (r[1] - r[0]) : r[0] == 0 ? 1 : 0.1 * Math.abs(r[0]);
    return new double[] {r[0] - pad, r[1] + pad};
  }

  private static void collect(List<Element> list, double[] r) {
    for (Element e : list) {
      if (e instanceof Group) collect(((Group) e).children, r);
      double[] yr = e instanceof ElementTrail ? ((ElementTrail) e).getYRange() : null;
      if (yr != null) {
        r[0] = Math.min(r[0], yr[0]);
        r[1] = Math.max(r[1], yr[1]);
      }
    }
  }

  @Override
  void paintBackdrop(Graphics2D g) {
    if (interior != null) {
      g.setColor(interior);
      g.fillRect(left, top, iw, ih);
    }
    g.setColor(new Color(225, 225, 225));
    g.setStroke(new BasicStroke(1));
    for (double t : ticks(x0, x1, iw / 60)) g.draw(new Line2D.Double(px(t), top, px(t), top + ih));
    for (double t : ticks(y0, y1, ih / 30)) g.draw(new Line2D.Double(left, py(t), left + iw, py(t)));
  }

  @Override
  void paintFrame(Graphics2D g) {
    g.setColor(Color.BLACK);
    g.setStroke(new BasicStroke(1));
    g.drawRect(left, top, iw, ih);
    g.setFont(getFont());
    FontMetrics fm = g.getFontMetrics();
    double[] tx = ticks(x0, x1, iw / 60), ty = ticks(y0, y1, ih / 30);
    for (double t : tx) {
      double p = px(t);
      g.draw(new Line2D.Double(p, top + ih, p, top + ih + 4));
      String s = label(t, tx);
      g.drawString(s, (float) (p - fm.stringWidth(s) / 2.0), top + ih + 6 + fm.getAscent());
    }
    for (double t : ty) {
      double p = py(t);
      g.draw(new Line2D.Double(left - 4, p, left, p));
      String s = label(t, ty);
      g.drawString(s, left - 6 - fm.stringWidth(s), (float) (p + (fm.getAscent() - fm.getDescent()) / 2.0));
    }
    if (!title.isEmpty()) {
      g.drawString(title, left + (iw - fm.stringWidth(title)) / 2, (TOP - fm.getHeight()) / 2 + fm.getAscent());
    }
  }

  /** Round tick values in [a,b], about count of them. */
  private static double[] ticks(double a, double b, int count) {
    double span = b - a, raw = span / Math.max(2, count);
    if (!(raw > 0) || !Double.isFinite(raw)) return new double[0];
    double mag = Math.pow(10, Math.floor(Math.log10(raw))), step = 10 * mag;
    if (raw <= mag) step = mag;
    else if (raw <= 2 * mag) step = 2 * mag;
    else if (raw <= 5 * mag) step = 5 * mag;
    long first = (long) Math.ceil(a / step), last = (long) Math.floor(b / step);
    if (last - first > 200 || last < first) return new double[0];
    double[] t = new double[(int) (last - first + 1)];
    for (int i = 0; i < t.length; i++) t[i] = (first + i) * step;
    return t;
  }

  /** A tick value with as many decimals as its step needs. */
  private static String label(double v, double[] ticks) {
    double step = ticks.length > 1 ? ticks[1] - ticks[0] : Math.abs(v);
    int decimals = step > 0 ? Math.max(0, (int) Math.ceil(-Math.log10(step) - 1e-9)) : 0;
    if (Math.abs(v) < step * 1e-9) v = 0;
    return String.format(java.util.Locale.ROOT, "%." + Math.min(decimals, 10) + "f", v);
  }
}

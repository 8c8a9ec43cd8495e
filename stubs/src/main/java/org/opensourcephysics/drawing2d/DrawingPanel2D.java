// Part of the stand-in for the outside simulation library: a panel that draws elements in world units.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JPanel;

/**
 * Draws its elements, in the order added, over a world range with y up. The mouse presses and drags
 * interactive elements, and shows its coordinates while pressed.
 */
public class DrawingPanel2D extends JPanel {
  final List<Element> elements = new CopyOnWriteArrayList<>();
  private double minX = -1, maxX = 1, minY = -1, maxY = 1;
  private boolean square, showCoordinates = true, pressed, painting;
  private DecimalFormat xFormat = format("x: 0.000"), yFormat = format("y: 0.000");
  private double mouseX, mouseY;
  private InteractionListener listener;
  private Element target;
  /** The geometry of the last layout: interior origin and size in pixels, range, pixels per unit. */
  int left, top, iw = 1, ih = 1;
  double x0 = -1, x1 = 1, y0 = -1, y1 = 1, sx = 1, sy = 1;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent e) { mouse(e, MouseEvent.MOUSE_PRESSED); }
      @Override public void mouseDragged(MouseEvent e) { mouse(e, MouseEvent.MOUSE_DRAGGED); }
      @Override public void mouseReleased(MouseEvent e) { mouse(e, MouseEvent.MOUSE_RELEASED); }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void setMinimumX(double v) { minX = v; repaint(); }
  public void setMaximumX(double v) { maxX = v; repaint(); }
  public void setMinimumY(double v) { minY = v; repaint(); }
  public void setMaximumY(double v) { maxY = v; repaint(); }
  /** Equal units on both axes, the ranges widened about their centres. */
  public void setSquareAspect(boolean square) { this.square = square; repaint(); }
  /** Adds an element, drawn after those added before. */
  public void addElement(Element e) { if (e != null) elements.add(e); repaint(); }
  /** The last pointer's y, in world units. */
  public double getMouseY() { return mouseY; }
  /** The decimal pattern of the x coordinate shown while the mouse is pressed, e.g. "phi: 0.000". */
  public void setXFormat(String pattern) { xFormat = pattern == null ? format("x: 0.000") : format(pattern); }
  public void setYFormat(String pattern) { yFormat = pattern == null ? format("y: 0.000") : format(pattern); }
  /** Whether the pointer's coordinates show while the mouse is pressed. */
  public void setShowCoordinates(boolean show) { showCoordinates = show; }
  /** Told, with the panel as source, of a press that hits no element. */
  public void setInteractionListener(InteractionListener l) { listener = l; }

  public int toPixelX(double x) { sync(); return toInt(px(x)); }
  public int toPixelY(double y) { sync(); return toInt(py(y)); }

  double px(double x) { return left + (x - x0) * sx; }
  double py(double y) { return top + (y1 - y) * sy; }

  /** Margins of the interior: left, top, right, bottom. */
  int[] margins() { return new int[] {0, 0, 0, 0}; }

  /** The y range to show. */
  double[] rangeY() { return new double[] {minY, maxY}; }

  /** Recomputes the geometry from the size and ranges. */
  void layoutRange() {
    int[] m = margins();
    left = m[0];
    top = m[1];
    iw = Math.max(1, getWidth() - m[0] - m[2]);
    ih = Math.max(1, getHeight() - m[1] - m[3]);
    double[] rx = fix(minX, maxX), ry = rangeY();
    ry = fix(ry[0], ry[1]);
    x0 = rx[0];
    x1 = rx[1];
    y0 = ry[0];
    y1 = ry[1];
    sx = iw / (x1 - x0);
    sy = ih / (y1 - y0);
    if (square && sx > sy) {
      double c = (x0 + x1) / 2, half = iw / sy / 2;
      x0 = c - half;
      x1 = c + half;
      sx = sy;
    } else if (square && sy > sx) {
      double c = (y0 + y1) / 2, half = ih / sx / 2;
      y0 = c - half;
      y1 = c + half;
      sy = sx;
    }
  }

  @Override
  public Dimension getPreferredSize() {
    Dimension d = super.getPreferredSize();
    if (isPreferredSizeSet()) return d;
    for (Element e : elements) {
      Dimension s = e instanceof ElementImage ? ((ElementImage) e).trueSize(this) : null;
      if (s != null) d = new Dimension(Math.max(d.width, s.width), Math.max(d.height, s.height));
    }
    return d;
  }

  @Override
  protected void paintComponent(Graphics g0) {
    super.paintComponent(g0);
    Graphics2D g = (Graphics2D) g0.create();
    painting = true;
    try {
      layoutRange();
      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      paintBackdrop(g);
      Shape clip = g.getClip();
      g.clipRect(left, top, iw, ih);
      for (Element e : elements) Element.drawChild(e, g, this);
      g.setClip(clip);
      paintFrame(g);
      if (pressed && showCoordinates) paintCoordinates(g);
    } finally {
      painting = false;
      g.dispose();
    }
  }

  /** Paints under the elements; nothing here. */
  void paintBackdrop(Graphics2D g) { }

  /** Paints over the elements, unclipped; nothing here. */
  void paintFrame(Graphics2D g) { }

  private void paintCoordinates(Graphics2D g) {
    String s = xFormat.format(mouseX) + "  " + yFormat.format(mouseY);
    g.setFont(getFont());
    FontMetrics fm = g.getFontMetrics();
    int w = fm.stringWidth(s) + 8, h = fm.getHeight() + 4, x = 2, y = getHeight() - h - 2;
    g.setColor(new Color(255, 255, 225));
    g.fillRect(x, y, w, h);
    g.setColor(Color.BLACK);
    g.setStroke(new java.awt.BasicStroke(1));
    g.drawRect(x, y, w, h);
    g.drawString(s, x + 4, y + 2 + fm.getAscent());
  }

  private void mouse(MouseEvent e, int id) {
    layoutRange();
    mouseX = x0 + (e.getX() - left) / sx;
    mouseY = y1 - (e.getY() - top) / sy;
    if (id == MouseEvent.MOUSE_PRESSED) {
      pressed = true;
      target = null;
      for (int i = elements.size() - 1; i >= 0 && target == null; i--) {
        target = elements.get(i).pick(this, e.getX(), e.getY());
      }
      if (target != null) target.interact("press");
      else if (listener != null) listener.interactionPerformed(this, "press");
    } else if (id == MouseEvent.MOUSE_DRAGGED) {
      Element t = target;
      int mode = t == null ? Element.ENABLED_NONE : t.getEnabledPosition();
      if (mode == Element.ENABLED_ANY || mode == Element.ENABLED_X || mode == Element.ENABLED_Y) {
        if (mode != Element.ENABLED_Y) t.setX(mouseX);
        if (mode != Element.ENABLED_X) t.setY(mouseY);
        t.interact("drag");
      }
    } else {
      pressed = false;
      target = null;
    }
    repaint();
  }

  private void sync() { if (!painting) layoutRange(); }

  private static int toInt(double v) { return (int) Math.floor(v + 0.5); }

  /** A usable range: finite, ordered and not empty. */
  private static double[] fix(double a, double b) {
    if (!Double.isFinite(a) && !Double.isFinite(b)) return new double[] {-1, 1};
    if (!Double.isFinite(a)) a = b - 1;
    if (!Double.isFinite(b)) b = a + 1;
    if (b < a) { double t = a; a = b; b = t; }
    if (!(b - a > Math.abs(a + b) * 1e-12) || !Double.isFinite(b - a)) {
      double c = Double.isFinite(b - a) ? (a + b) / 2 : 0, d = c == 0 ? 1 : Math.abs(c) * 0.1;
      a = c - d;
      b = c + d;
    }
    return new double[] {a, b};
  }

  private static DecimalFormat format(String pattern) {
    try {
      return new DecimalFormat(pattern);
    } catch (IllegalArgumentException e) {
      return new DecimalFormat("0.000");
    }
  }
}

// Part of the stand-in for the outside simulation library: the base class of the 2D drawn elements.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

/** Something drawn in a {@link DrawingPanel2D}, placed at (x,y) with a size, in world units. */
public abstract class Element {
  public static final int ENABLED_NONE = 0;
  public static final int ENABLED_ANY = 1;
  public static final int ENABLED_X = 2;
  public static final int ENABLED_Y = 3;
  public static final int ENABLED_NO_MOVE = 4;
  /** How far from an element, in pixels, the pointer still picks it. */
  static final double TOLERANCE = 4;

  private double x, y, sizeX = 1, sizeY = 1;
  private boolean visible = true;
  boolean pixelSize;
  Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  double lineWidth = 1;
  private int enabledPosition = ENABLED_NONE;
  private InteractionListener listener;

  public double getX() { return x; }
  public void setX(double x) { this.x = x; }
  public double getY() { return y; }
  public void setY(double y) { this.y = y; }
  public void setSizeX(double sizeX) { this.sizeX = sizeX; }
  public double getSizeY() { return sizeY; }
  public void setSizeY(double sizeY) { this.sizeY = sizeY; }
  public boolean isVisible() { return visible; }
  public void setVisible(boolean visible) { this.visible = visible; }
  public void setLineColor(Color c) { lineColor = c; }
  public void setFillColor(Color c) { fillColor = c; }
  public void setLineWidth(double w) { lineWidth = w; }
  /** Sizes in pixels instead of world units. */
  public void setPixelSize(boolean pixels) { pixelSize = pixels; }
  /** How the mouse may move the element: one of the ENABLED_ constants; 0 leaves it alone. */
  public void setEnabledPosition(int mode) { enabledPosition = mode; }
  public int getEnabledPosition() { return enabledPosition; }
  /** The listener told of presses on and drags of this element. */
  public void setInteractionListener(InteractionListener l) { listener = l; }

  /** Draws the element; the panel converts world units to pixels. */
  public abstract void draw(Graphics2D g, DrawingPanel2D panel);

  /** Whether the pixel (px,py) is within a few pixels of the element's position. */
  public boolean isUnder(DrawingPanel2D panel, int px, int py) {
    return Math.hypot(px - panel.px(x), py - panel.py(y)) <= TOLERANCE;
  }

  /** The topmost element, this or a child, that the mouse can take at (px,py), or null. */
  Element pick(DrawingPanel2D panel, int px, int py) {
    return visible && enabledPosition != ENABLED_NONE && isUnder(panel, px, py) ? this : null;
  }

  void interact(String event) {
    InteractionListener l = listener;
    if (l != null) l.interactionPerformed(this, event);
  }

  /** Width in pixels, signed. */
  double widthPx(DrawingPanel2D p) { return pixelSize ? sizeX : sizeX * p.sx; }

  /** Height in pixels, signed, positive upwards. */
  double heightPx(DrawingPanel2D p) { return pixelSize ? sizeY : sizeY * p.sy; }

  BasicStroke stroke() {
    float w = (float) (lineWidth > 0 ? lineWidth : 0);
    return new BasicStroke(w, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
  }

  static boolean finite(double... values) {
    for (double v : values) if (!Double.isFinite(v)) return false;
    return true;
  }

  /** Draws a child if it is visible. */
  static void drawChild(Element e, Graphics2D g, DrawingPanel2D panel) {
    if (e != null && e.isVisible()) e.draw(g, panel);
  }
}

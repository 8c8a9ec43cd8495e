// Part of the stand-in for the outside simulation library: a text centred at (x,y).
package org.opensourcephysics.drawing2d;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

/** A line of text centred at (x,y), in the line colour and the panel's font. */
public class ElementText extends Element {
  private String text = "";

  public void setText(String text) { this.text = text; }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double cx = panel.px(getX()), cy = panel.py(getY());
    if (text == null || text.isEmpty() || lineColor == null || !finite(cx, cy)) return;
    g.setFont(panel.getFont());
    FontMetrics fm = g.getFontMetrics();
    g.setColor(lineColor);
    g.drawString(text, (float) (cx - fm.stringWidth(text) / 2.0),
        (float) (cy + (fm.getAscent() - fm.getDescent()) / 2.0));
  }

  /** Within a few pixels of the text's box. */
  @Override
  public boolean isUnder(DrawingPanel2D panel, int px, int py) {
    double cx = panel.px(getX()), cy = panel.py(getY());
    if (text == null || !finite(cx, cy)) return false;
    FontMetrics fm = panel.getFontMetrics(panel.getFont());
    return Math.abs(px - cx) <= fm.stringWidth(text) / 2.0 + TOLERANCE
        && Math.abs(py - cy) <= fm.getHeight() / 2.0 + TOLERANCE;
  }
}

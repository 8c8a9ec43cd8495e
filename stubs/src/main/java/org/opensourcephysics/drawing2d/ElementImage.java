// Part of the stand-in for the outside simulation library: an image centred at (x,y).
package org.opensourcephysics.drawing2d;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

/** An image centred at (x,y): at its own pixel size, or scaled to sizeX by sizeY. */
public class ElementImage extends Element {
  private Image image;
  private boolean trueSize;

  public void setImage(Image image) { this.image = image; }
  /** True: drawn at the image's own pixel size; false: scaled to sizeX by sizeY. */
  public void setTrueSize(boolean trueSize) { this.trueSize = trueSize; }

  /** The image's own size when drawn at true size and loaded, else null. */
  Dimension trueSize(DrawingPanel2D panel) {
    Image im = image;
    if (!trueSize || im == null) return null;
    int w = im.getWidth(panel), h = im.getHeight(panel);
    return w > 0 && h > 0 ? new Dimension(w, h) : null;
  }

  private Rectangle2D.Double box(DrawingPanel2D panel) {
    if (image == null) return null;
    double cx = panel.px(getX()), cy = panel.py(getY()), w, h;
    if (trueSize) {
      Dimension d = trueSize(panel);
      if (d == null) return null;
      w = d.width;
      h = d.height;
    } else {
      w = Math.abs(widthPx(panel));
      h = Math.abs(heightPx(panel));
    }
    return finite(cx, cy, w, h) ? new Rectangle2D.Double(cx - w / 2, cy - h / 2, w, h) : null;
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    Rectangle2D.Double b = box(panel);
    if (b == null) return;
    g.drawImage(image, (int) Math.floor(b.x + 0.5), (int) Math.floor(b.y + 0.5),
        (int) (b.width + 0.5), (int) (b.height + 0.5), panel);
  }

  @Override
  public boolean isUnder(DrawingPanel2D panel, int px, int py) {
    Rectangle2D.Double b = box(panel);
    return b != null && px >= b.x - TOLERANCE && px <= b.x + b.width + TOLERANCE
        && py >= b.y - TOLERANCE && py <= b.y + b.height + TOLERANCE;
  }
}

// Part of the stand-in for the outside simulation library: a group of elements shown or hidden together.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Elements drawn together; when the group is hidden, none of them is drawn or picked. */
public class Group extends Element {
  final List<Element> children = new CopyOnWriteArrayList<>();

  /** Adds a child, drawn after those added before. */
  public void addElement(Element e) { if (e != null && e != this) children.add(e); }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    for (Element e : children) drawChild(e, g, panel);
  }

  @Override
  Element pick(DrawingPanel2D panel, int px, int py) {
    if (!isVisible()) return null;
    for (int i = children.size() - 1; i >= 0; i--) {
      Element hit = children.get(i).pick(panel, px, py);
      if (hit != null) return hit;
    }
    return null;
  }
}

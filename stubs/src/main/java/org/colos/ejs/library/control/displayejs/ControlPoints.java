// Part of the stand-in for the outside simulation library: a set-of-points element.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractivePoints;

/** InteractivePoints: a dot of size stroke and colour color for each (x,y) row of data. */
public class ControlPoints extends ControlElement2D {
  public ControlPoints() { super(new InteractivePoints()); }

  @Override protected void apply(String property, Object value) {
    InteractivePoints points = (InteractivePoints) element;
    switch (property) {
      case "data": if (value instanceof double[][]) points.setData((double[][]) value); break;
      case "stroke": points.setStroke(toDouble(value)); break;
      case "color": points.setColor(toColor(value)); break;
      default: super.apply(property, value);
    }
  }
}

// Part of the stand-in for the outside simulation library: analytic curve element, plain stand-in (ignores its properties, draws nothing).
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementPolygon;

/** An analytic curve; only used in a window the program never shows, so it ignores its properties. */
public class ControlAnalyticCurve2D extends ControlElement2D {
  public ControlAnalyticCurve2D() { super(new ElementPolygon()); }

  @Override protected void apply(String property, Object value) { }
}

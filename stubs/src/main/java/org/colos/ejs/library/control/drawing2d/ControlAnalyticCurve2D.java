// Part of the stand-in for the outside simulation library: analytic curve element, plain stand-in (keeps its properties, draws nothing).
package org.colos.ejs.library.control.drawing2d;

import java.util.HashMap;
import java.util.Map;

import org.opensourcephysics.drawing2d.ElementPolygon;

/** An analytic curve; only used in a window the program never shows, so it keeps its properties only. */
public class ControlAnalyticCurve2D extends ControlElement2D {
  private final Map<String,Object> properties = new HashMap<String,Object>();

  public ControlAnalyticCurve2D() { super(new ElementPolygon()); }

  @Override protected void apply(String property, Object value) { properties.put(property, value); }
}

// Part of the stand-in for the outside simulation library: analytic surface element, plain stand-in (keeps its properties, draws nothing).
package org.colos.ejs.library.control.drawing3d;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.ElementSurface;

/** An analytic surface; only used in a window the program never shows, so it keeps its properties only. */
public class ControlAnalyticSurface3D extends ControlElement {
  private final ElementSurface surface = new ElementSurface();
  private final Map<String,Object> properties = new HashMap<String,Object>();

  @Override public Object getObject() { return surface; }
  @Override public Component getComponent() { return null; }

  @Override protected void apply(String property, Object value) { properties.put(property, value); }
}

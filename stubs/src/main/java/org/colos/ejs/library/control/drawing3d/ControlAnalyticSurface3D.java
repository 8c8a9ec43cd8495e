// Part of the stand-in for the outside simulation library: analytic surface element, plain stand-in (ignores its properties, draws nothing).
package org.colos.ejs.library.control.drawing3d;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.ElementSurface;

/** An analytic surface; only used in a window the program never shows, so it ignores its properties. */
public class ControlAnalyticSurface3D extends ControlElement {
  private final ElementSurface surface = new ElementSurface();

  @Override public Object getObject() { return surface; }
  @Override public Component getComponent() { return null; }

  @Override protected void apply(String property, Object value) { }
}

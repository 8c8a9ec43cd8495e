// Part of the stand-in for the outside simulation library: 3D drawing panel element, plain stand-in (ignores its properties, draws nothing).
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.DrawingPanel3D;

/** A 3D panel; only used in a window the program never shows, so it ignores its properties. */
public class ControlDrawingPanel3D extends ControlElement {
  private final DrawingPanel3D panel = new DrawingPanel3D();

  @Override public Object getObject() { return panel; }

  @Override protected void apply(String property, Object value) { }
}

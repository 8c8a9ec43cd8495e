// Part of the stand-in for the outside simulation library: 3D drawing panel element, plain stand-in (keeps its properties, draws nothing).
package org.colos.ejs.library.control.drawing3d;

import java.util.HashMap;
import java.util.Map;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.DrawingPanel3D;

/** A 3D panel; only used in a window the program never shows, so it keeps its properties only. */
public class ControlDrawingPanel3D extends ControlElement {
  private final DrawingPanel3D panel = new DrawingPanel3D();
  private final Map<String,Object> properties = new HashMap<String,Object>();

  @Override public Object getObject() { return panel; }

  @Override protected void apply(String property, Object value) { properties.put(property, value); }
}

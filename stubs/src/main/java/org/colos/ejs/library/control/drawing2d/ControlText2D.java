// Part of the stand-in for the outside simulation library: a text element.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementText;

/** An ElementText at (x,y). */
public class ControlText2D extends ControlElement2D {
  public ControlText2D() { super(new ElementText()); }

  @Override protected void apply(String property, Object value) {
    if (property.equals("text")) ((ElementText) element).setText(value.toString());
    else super.apply(property, value);
  }
}

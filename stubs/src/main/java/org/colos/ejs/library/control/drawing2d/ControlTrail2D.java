// Part of the stand-in for the outside simulation library: a trail element.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementTrail;

/** An ElementTrail: each update adds (inputX, inputY), after clearing when clearAtInput is true. */
public class ControlTrail2D extends ControlElement2D {
  private double inputX, inputY;
  private boolean clearAtInput = false;

  public ControlTrail2D() { super(new ElementTrail()); }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "inputX": inputX = toDouble(value); break;
      case "inputY": inputY = toDouble(value); break;
      case "clearAtInput": clearAtInput = toBoolean(value); break;
      case "norepeat": ((ElementTrail) element).setNoRepeat(toBoolean(value)); break;
      default: super.apply(property, value);
    }
  }

  @Override protected void updated() {
    ElementTrail trail = (ElementTrail) element;
    if (clearAtInput) trail.clear();
    trail.addPoint(inputX, inputY);
  }

  @Override protected void initialize() { ((ElementTrail) element).clear(); }
}

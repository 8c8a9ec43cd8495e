// Part of the stand-in for the outside simulation library: a shape element.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

/** An ElementShape: style ELLIPSE, RECTANGLE or WHEEL, with fill and outline switched on or off. */
public class ControlShape2D extends ControlElement2D {
  public ControlShape2D() { super(new ElementShape()); }

  @Override protected void apply(String property, Object value) {
    ElementShape shape = (ElementShape) element;
    switch (property) {
      case "style": shape.setStyle(intConstant(ElementShape.class, value)); break;
      case "drawingFill": shape.setDrawingFill(toBoolean(value)); break;
      case "drawingLines": shape.setDrawingLines(toBoolean(value)); break;
      default: super.apply(property, value);
    }
  }
}

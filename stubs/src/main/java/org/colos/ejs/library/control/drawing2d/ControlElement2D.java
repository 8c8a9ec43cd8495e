// Part of the stand-in for the outside simulation library: the base of 2D drawable elements.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/**
 * A drawable: position, size, colours, visibility and how it can be moved (enabledPosition). A
 * press runs pressAction; a drag writes the bound x and/or y it may move back, then runs dragAction.
 */
public abstract class ControlElement2D extends ControlElement {
  protected final Element element;

  protected ControlElement2D(Element element) {
    this.element = element;
    element.setInteractionListener((source, event) -> {
      if (event.equals("press")) runAction("pressAction");
      else {
        int moves = element.getEnabledPosition();
        if (moves == Element.ENABLED_ANY || moves == Element.ENABLED_X) variableChanged("x", element.getX());
        if (moves == Element.ENABLED_ANY || moves == Element.ENABLED_Y) variableChanged("y", element.getY());
        runAction("dragAction");
      }
    });
  }

  @Override public Object getObject() { return element; }
  @Override public Component getComponent() { return null; }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "x": element.setX(toDouble(value)); break;
      case "y": element.setY(toDouble(value)); break;
      case "sizeX": element.setSizeX(toDouble(value)); break;
      case "sizeY": element.setSizeY(toDouble(value)); break;
      case "visible": element.setVisible(toBoolean(value)); break;
      case "lineColor": element.setLineColor(toColor(value)); break;
      case "fillColor": element.setFillColor(toColor(value)); break;
      case "lineWidth": element.setLineWidth(toDouble(value)); break;
      case "pixelSize": element.setPixelSize(toBoolean(value)); break;
      case "enabledPosition": element.setEnabledPosition(intConstant(Element.class, value)); break;
      default: break;
    }
  }
}

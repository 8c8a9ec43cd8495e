// Part of the stand-in for the outside simulation library: a 2D drawing panel element.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** A DrawingPanel2D holding its drawable children; a press on no element runs pressaction. */
public class ControlDrawingPanel extends ControlElement {
  protected final DrawingPanel2D panel;

  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  protected ControlDrawingPanel(DrawingPanel2D panel) {
    this.panel = panel;
    panel.setInteractionListener((source, event) -> runAction("pressaction"));
  }

  @Override public Object getObject() { return panel; }

  @Override protected void addChild(ControlElement child) { panel.addElement((Element) child.getObject()); }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "minimumX": panel.setMinimumX(toDouble(value)); break;
      case "maximumX": panel.setMaximumX(toDouble(value)); break;
      case "minimumY": panel.setMinimumY(toDouble(value)); break;
      case "maximumY": panel.setMaximumY(toDouble(value)); break;
      case "square": panel.setSquareAspect(toBoolean(value)); break;
      case "xFormat": panel.setXFormat(value.toString()); break;
      case "yFormat": panel.setYFormat(value.toString()); break;
      case "showCoordinates": panel.setShowCoordinates(toBoolean(value)); break;
      default: super.apply(property, value);
    }
  }

  @Override protected void updated() { panel.repaint(); }
}

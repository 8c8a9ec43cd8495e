// Part of the stand-in for the outside simulation library: a plotting panel element (a drawing panel with axes).
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A PlottingPanel2D: a drawing panel with axes, a title and an optional y autoscale. */
public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  @Override protected void apply(String property, Object value) {
    PlottingPanel2D plot = (PlottingPanel2D) panel;
    switch (property) {
      case "title": plot.setTitle(value.toString()); break;
      case "interiorBackground": plot.setInteriorBackground(toColor(value)); break;
      case "autoscaleY": plot.setAutoscaleY(toBoolean(value)); break;
      default: super.apply(property, value);
    }
  }
}

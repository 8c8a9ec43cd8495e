// Part of the stand-in for the outside simulation library: the base of elements that hold other Swing elements.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A container: its children are added in order, with their position under a border layout.
 * Layouts: border, BORDER:h,v, GRID:rows,columns,h,v, FLOW:align,h,v, HBOX, VBOX. Border types:
 * ROUNDED_TITLED, RAISED_BEVEL, LOWERED_BEVEL, RAISED_ETCHED.
 */
public abstract class ControlContainer extends ControlElement {
  private String borderType = null, borderTitle = "", borderPosition = "TOP", borderJustification = "LEFT";

  /** Where children go. */
  protected Container getContainer() { return (Container) getObject(); }

  @Override protected void addChild(ControlElement child) { addToContainer(getContainer(), child); }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "layout": getContainer().setLayout(toLayout(value.toString(), getContainer())); break;
      case "borderType": borderType = value.toString(); setBorder(); break;
      case "borderTitle": borderTitle = value.toString(); setBorder(); break;
      case "borderPosition": borderPosition = value.toString(); setBorder(); break;
      case "borderJustification": borderJustification = value.toString(); setBorder(); break;
      default: super.apply(property, value);
    }
  }

  private void setBorder() {
    if (borderType == null || !(getContainer() instanceof JComponent)) return;
    Border border;
    switch (borderType) {
      case "ROUNDED_TITLED":
        border = BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.GRAY, 1, true), borderTitle,
            intConstant(TitledBorder.class, borderJustification), intConstant(TitledBorder.class, borderPosition));
        break;
      case "RAISED_BEVEL": border = BorderFactory.createBevelBorder(BevelBorder.RAISED); break;
      case "LOWERED_BEVEL": border = BorderFactory.createBevelBorder(BevelBorder.LOWERED); break;
      case "RAISED_ETCHED": border = BorderFactory.createEtchedBorder(EtchedBorder.RAISED); break;
      default: border = null;
    }
    ((JComponent) getContainer()).setBorder(border);
  }

  static private LayoutManager toLayout(String text, Container container) {
    String[] parts = text.split("[:,]");
    int[] numbers = new int[parts.length];
    for (int i = 1; i < parts.length; i++) {
      numbers[i] = (i == 1 && parts[0].equalsIgnoreCase("FLOW")) ? 0 : Integer.parseInt(parts[i].trim());
    }
    switch (parts[0].toUpperCase(Locale.ROOT)) {
      case "BORDER": return parts.length > 2 ? new BorderLayout(numbers[1], numbers[2]) : new BorderLayout();
      case "GRID": return new GridLayout(numbers[1], numbers[2], numbers[3], numbers[4]);
      case "FLOW":
        if (parts.length < 4) return new FlowLayout();
        return new FlowLayout(intConstant(FlowLayout.class, parts[1]), numbers[2], numbers[3]);
      case "HBOX": return new BoxLayout(container, BoxLayout.X_AXIS);
      case "VBOX": return new BoxLayout(container, BoxLayout.Y_AXIS);
      default: throw new IllegalArgumentException("Unknown layout " + text);
    }
  }
}

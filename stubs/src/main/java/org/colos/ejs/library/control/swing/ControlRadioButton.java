// Part of the stand-in for the outside simulation library: a radio button element.
package org.colos.ejs.library.control.swing;

import java.awt.Container;

import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JRadioButton bound to a boolean. Radio buttons with one parent form a group: selecting one sets
 * its value true and the others' false. With noUnselect, a click on the selected one keeps it selected.
 */
public class ControlRadioButton extends ControlElement {
  private final JRadioButton radio = new JRadioButton();
  private boolean noUnselect = false;

  public ControlRadioButton() {
    radio.putClientProperty(ControlRadioButton.class, this);
    radio.addActionListener(event -> clicked());
  }

  @Override public Object getObject() { return radio; }

  private void clicked() {
    if (!radio.isSelected() && noUnselect) {
      radio.setSelected(true);
      return;
    }
    if (radio.isSelected()) {
      Container parent = radio.getParent();
      for (int i = 0; parent != null && i < parent.getComponentCount(); i++) {
        if (parent.getComponent(i) != radio && parent.getComponent(i) instanceof JRadioButton) {
          ControlRadioButton other = (ControlRadioButton) ((JRadioButton) parent.getComponent(i))
              .getClientProperty(ControlRadioButton.class);
          if (other != null && other.radio.isSelected()) {
            other.radio.setSelected(false);
            other.variableChanged("variable", false);
          }
        }
      }
    }
    variableChanged("variable", radio.isSelected());
    runAction("action");
  }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "variable": radio.setSelected(toBoolean(value)); break;
      case "text": radio.setText(value.toString()); break;
      case "noUnselect": noUnselect = toBoolean(value); break;
      default: super.apply(property, value);
    }
  }
}

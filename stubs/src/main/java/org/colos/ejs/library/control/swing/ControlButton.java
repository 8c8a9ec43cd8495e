// Part of the stand-in for the outside simulation library: a button element.
package org.colos.ejs.library.control.swing;

import java.awt.Insets;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A JButton: a click runs its action. */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.setMargin(new Insets(2, 2, 2, 2));
    button.addActionListener(event -> clicked());
  }

  @Override public Object getObject() { return button; }

  protected void clicked() { runAction("action"); }

  @Override protected void apply(String property, Object value) {
    if (property.equals("text")) button.setText(value.toString());
    else super.apply(property, value);
  }
}

// Part of the stand-in for the outside simulation library: a button with two states.
package org.colos.ejs.library.control.swing;

/** A button bound to a boolean: true shows textOn and a click runs actionOn; false, textOff and actionOff. */
public class ControlTwoStateButton extends ControlButton {
  private boolean state = true;
  private String textOn = "", textOff = "";

  @Override protected void clicked() { runAction(state ? "actionOn" : "actionOff"); }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "variable": state = toBoolean(value); break;
      case "textOn": textOn = value.toString(); break;
      case "textOff": textOff = value.toString(); break;
      default: super.apply(property, value); return;
    }
    button.setText(state ? textOn : textOff);
  }
}

// Part of the stand-in for the outside simulation library: a label element.
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/** A JLabel with text, an optional image and an alignment (LEFT, CENTER, RIGHT). */
public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override public Object getObject() { return label; }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "text": label.setText(value.toString()); break;
      case "image":
        URL url = control.getResource(value.toString());
        label.setIcon(url == null ? null : new ImageIcon(url));
        break;
      case "alignment": label.setHorizontalAlignment(intConstant(SwingConstants.class, value)); break;
      default: super.apply(property, value);
    }
  }
}

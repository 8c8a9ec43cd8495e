// Part of the stand-in for the outside simulation library: an image element.
package org.colos.ejs.library.control.drawing2d;

import java.net.URL;

import javax.swing.ImageIcon;

import org.opensourcephysics.drawing2d.ElementImage;

/** An ElementImage read from imageFile (codebase, search paths, class path). */
public class ControlImage2D extends ControlElement2D {
  public ControlImage2D() { super(new ElementImage()); }

  @Override protected void apply(String property, Object value) {
    ElementImage image = (ElementImage) element;
    switch (property) {
      case "imageFile":
        URL url = control.getResource(value.toString());
        image.setImage(url == null ? null : new ImageIcon(url).getImage());
        break;
      case "trueSize": image.setTrueSize(toBoolean(value)); break;
      default: super.apply(property, value);
    }
  }
}

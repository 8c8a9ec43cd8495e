// Part of the stand-in for the outside simulation library: a group element.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Group;

/** A Group of drawables; hiding it hides its children. */
public class ControlGroup2D extends ControlElement2D {
  public ControlGroup2D() { super(new Group()); }

  @Override protected void addChild(ControlElement child) { ((Group) element).addElement((Element) child.getObject()); }
}

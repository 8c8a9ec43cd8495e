// Part of the stand-in for the outside simulation library: a segment element.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSegment;

/** An ElementSegment from (x,y) by (sizeX,sizeY). */
public class ControlSegment2D extends ControlElement2D {
  public ControlSegment2D() { super(new ElementSegment()); }
}

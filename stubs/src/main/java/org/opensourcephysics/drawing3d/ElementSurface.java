// Part of the stand-in for the outside simulation library: plain stand-in that draws nothing.
package org.opensourcephysics.drawing3d;

/** A 3D surface; this stand-in holds nothing. */
public class ElementSurface {
  public ElementSurface() { }
}

// Part of the stand-in for the outside simulation library: what the simulation and the model call on a view.
package org.colos.ejs.library;

import java.awt.Component;

/** The view of a simulation: the program's view class implements it on top of EjsControl. */
public interface View {
  void reset();
  void update();
  /** The visible component of the named element (for a frame, its content pane). */
  Component getComponent(String name);
}

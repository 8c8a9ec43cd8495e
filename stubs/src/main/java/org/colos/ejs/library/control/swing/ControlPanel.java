// Part of the stand-in for the outside simulation library: a panel element.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** A JPanel (border layout until one is set). */
public class ControlPanel extends ControlContainer {
  private final JPanel panel = new JPanel(new BorderLayout());

  @Override public Object getObject() { return panel; }
}

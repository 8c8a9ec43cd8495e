// Part of the stand-in for the outside simulation library: a scrolled panel element.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** A JPanel (the object, holding the children) inside a JScrollPane (the component placed in the parent). */
public class ControlScrollPanel extends ControlContainer {
  private final JPanel panel = new JPanel(new BorderLayout());
  private final JScrollPane scroll = new JScrollPane(panel);

  @Override public Object getObject() { return panel; }
  @Override public Component getComponent() { return scroll; }
}

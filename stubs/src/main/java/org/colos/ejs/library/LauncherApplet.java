// Part of the stand-in for the outside simulation library: plain stand-in for the browser applet host.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

/** A panel built with the applet's parameters; it can take in a window's content. */
public class LauncherApplet extends JPanel {
  private final Map<String,String> parameters;

  public LauncherApplet(Map<String,String> parameters) {
    super(new BorderLayout());
    this.parameters = new HashMap<String,String>(parameters);
  }

  public String getParameter(String name) { return parameters.get(name); }

  /** Puts the content of the model's named window into this panel, then sets up the course connection. */
  public void captureWindow(Model model, String windowName) {
    add(model._getView().getComponent(windowName), BorderLayout.CENTER);
    model.getSimulation().initMoodle();
  }
}

// Part of the stand-in for the outside simulation library: the base of window elements and when they show.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.EjsControl;

/**
 * A window shows when its visible property is true, windows are not kept hidden, and, if it waits
 * for the reset, the simulation has been reset. A window whose content was taken into another
 * container (embedded or captured) never shows on its own.
 */
public abstract class ControlWindow extends ControlContainer {
  static private boolean keepHidden = false;
  static private final List<ControlWindow> windows = new ArrayList<ControlWindow>();

  private boolean visible = true, waitForReset = false, closed = false;

  protected ControlWindow() { windows.add(this); }

  /** While true no window shows; set false, every window that should show does. */
  static public void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (!hidden) for (ControlWindow window : new ArrayList<ControlWindow>(windows)) window.showIfReady();
  }

  protected abstract Window getWindow();

  @Override public Component getComponent() { return ((RootPaneContainer) getWindow()).getContentPane(); }
  @Override protected Container getContainer() { return ((RootPaneContainer) getWindow()).getContentPane(); }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "visible":
        visible = toBoolean(value);
        if (!visible) getWindow().setVisible(false);
        else showIfReady();
        break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "size": getWindow().setSize(toDimension(value)); break;
      case "location":
        Point location = toPoint(value);
        int screen = EjsControl.getDefaultScreen();
        GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        if (screen >= 0 && screen < environment.getScreenDevices().length) {
          Rectangle bounds = environment.getScreenDevices()[screen].getDefaultConfiguration().getBounds();
          location.translate(bounds.x, bounds.y);
        }
        getWindow().setLocation(location);
        break;
      default: super.apply(property, value);
    }
  }

  @Override protected void updated() { showIfReady(); }

  /** The window is gone for good (closed with exit). */
  protected void close() {
    closed = true;
    windows.remove(this);
    getWindow().dispose();
  }

  private void showIfReady() {
    Window window = getWindow();
    RootPaneContainer root = (RootPaneContainer) window;
    boolean captured = root.getContentPane().getParent() != root.getLayeredPane() || control.isEmbedded(name);
    if (visible && !keepHidden && !closed && !captured && (!waitForReset || control.isResetDone())
        && !window.isVisible()) window.setVisible(true);
  }
}

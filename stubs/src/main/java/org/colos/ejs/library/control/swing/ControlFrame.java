// Part of the stand-in for the outside simulation library: a frame element.
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.opensourcephysics.display.OSPRuntime;

/**
 * A JFrame. With exit true, closing it runs onClosing, frees the model and ends the program unless
 * in launcher mode; other frames hide on close.
 */
public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();
  private boolean exit = false;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) { if (exit) exit(); }
    });
  }

  @Override public Object getObject() { return frame; }
  @Override protected Window getWindow() { return frame; }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "exit":
        exit = toBoolean(value);
        frame.setDefaultCloseOperation(exit ? WindowConstants.DO_NOTHING_ON_CLOSE : WindowConstants.HIDE_ON_CLOSE);
        break;
      default: super.apply(property, value);
    }
  }

  private void exit() {
    runAction("onClosing");
    control.getSimulation().getModel()._freeMemory();
    close();
    if (!OSPRuntime.isLauncherMode()) System.exit(0);
  }
}

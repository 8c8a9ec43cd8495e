// Part of the stand-in for the outside simulation library: run-time settings (look and feel, launcher mode).
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Settings that hold for the whole run. */
public class OSPRuntime {
  static private boolean launcherMode = false;

  /** In launcher mode the program runs inside another one: closing its main window does not end the JVM. */
  static public void setLauncherMode(boolean mode) { launcherMode = mode; }
  static public boolean isLauncherMode() { return launcherMode; }

  /**
   * Sets the look and feel: CROSS_PLATFORM, SYSTEM, NIMBUS, METAL or a class name. decorate makes new
   * frames and dialogs take their decoration from the look and feel.
   */
  static public void setLookAndFeel(boolean decorate, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorate);
    JDialog.setDefaultLookAndFeelDecorated(decorate);
    String className;
    switch (name.toUpperCase()) {
      case "CROSS_PLATFORM": className = UIManager.getCrossPlatformLookAndFeelClassName(); break;
      case "SYSTEM": className = UIManager.getSystemLookAndFeelClassName(); break;
      case "NIMBUS": className = "javax.swing.plaf.nimbus.NimbusLookAndFeel"; break;
      case "METAL": className = "javax.swing.plaf.metal.MetalLookAndFeel"; break;
      default: className = name;
    }
    try { UIManager.setLookAndFeel(className); }
    catch (Exception exc) { System.err.println("Look and feel not available: " + name); }
  }
}

// Part of the stand-in for the outside simulation library: runs a model and keeps its view up to date.
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * Holds a model and its view. reset() and update() run the model's pages and refresh the view;
 * play() steps the model on a Swing timer at the frames per second set.
 */
public class Simulation {
  static private final ResourceBundle RESOURCES = ResourceBundle.getBundle("org.colos.ejs.library.ejs_res");

  protected MoodleConnection moodle = null;
  protected VideoUtil videoUtil = null;

  private Model model = null;
  private View view = null;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private boolean ended = false, stepping = false;
  private int fps = 20, stepsPerDisplay = 1;
  private Timer timer = null;

  /** Text of the library's own messages. */
  static public String getEjsString(String key) { return RESOURCES.getString(key); }
  /** Plain: where the authoring tool keeps the library; nothing is read from there. */
  static public void setPathToLibrary(String path) { }

  /** Plain: the library behaves the same inside and outside the authoring tool, and reads no codebase. */
  public void setUnderEjs(boolean underEjs) { }
  public void setCodebase(URL codebase) { }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public void setFPS(int fps) {
    this.fps = Math.max(1, fps);
    if (timer != null) timer.setDelay(1000 / this.fps);
  }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = Math.max(1, steps); }
  /** Plain: the program asks for no autoplay, and nothing plays until play(). */
  public void setAutoplay(boolean autoplay) { }
  /** Plain: no simulation-level argument exists. */
  public void processArguments(String[] args) { }
  /** Plain: no description pages are registered. */
  public void recreateDescriptionPanel() { }
  public List<String> getWindowsList() { return new ArrayList<String>(); }
  public String getMainWindow() { return null; }

  /** Resets the model, the view and the model's initialization pages, then refreshes the view. */
  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    update();
  }

  /** Runs the model's fixed relations, refreshes the view and lets the model read back from it. */
  public void update() {
    model._updateModel();
    view.update();
    model._readFromViewAfterUpdate();
  }

  /** The action every element runs after its own one. */
  public void updateAfterModelAction() { update(); }

  public void play() {
    if (ended || isPlaying()) return;
    if (timer == null) timer = new Timer(1000 / fps, event -> stepAndUpdate());
    timer.start();
  }

  public void pause() { if (timer != null) timer.stop(); }
  public boolean isPlaying() { return timer != null && timer.isRunning(); }
  public boolean isPaused() { return !isPlaying(); }

  /** Stops the simulation for good. */
  public void setEnded() {
    ended = true;
    pause();
  }

  /** One timer tick. A tick arriving while a step is still running (e.g. a modal dialog is open) is skipped. */
  private void stepAndUpdate() {
    if (stepping) return;
    stepping = true;
    try {
      for (int i = 0; i < stepsPerDisplay && isPlaying(); i++) model._stepModel();
      update();
    }
    finally { stepping = false; }
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** Keeps the item (a null one is ignored), sets the view's texts and, if asked, rebuilds the description. */
  public void setLocaleItem(LocaleItem item, boolean rebuildDescription) {
    if (item != null) localeItem = item;
    setViewLocale();
    if (rebuildDescription) recreateDescriptionPanel();
  }

  /** Sets the language-dependent texts of the view; the program's override ends here. */
  protected void setViewLocale() { }

  /** The applet the model runs in, if any. */
  public LauncherApplet initMoodle() { return model._getApplet(); }
}

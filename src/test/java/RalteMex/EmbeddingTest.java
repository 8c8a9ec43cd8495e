/*
 * Starts the model in ways other than StartedProgramTest does: as a pane in a caller's frame, with
 * command-line options, with description pages added, and inside a LauncherApplet. After each test
 * every window is disposed on the event thread, so no test sees another's windows. The main window
 * is found by its title and text fields by their tooltip, since these starts do not go through
 * Program's view fields.
 */
package RalteMex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The starts and calls the model offers beside main. */
class EmbeddingTest {
  @AfterEach
  void disposeWindows() throws Exception {
    // Disposal runs on the event thread because Swing components belong to it.
    Program.onEdt(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }

  static private boolean mainWindowShowing() {
    for (Frame frame : Frame.getFrames()) {
      if (frame.isShowing() && "Slider-crank mechanism".equals(frame.getTitle())) return true;
    }
    return false;
  }

  static private JTextField field(Container container, String tooltip) {
    return Program.find(container, JTextField.class, field -> tooltip.equals(field.getToolTipText()));
  }

  @Test
  void theModelPaneWorksInTheCallersFrameWithoutTheMainWindow() throws Exception {
    JFrame frame = new JFrame("caller");
    // With a caller's frame, the model hands out the content pane, with the same three parts as
    // the main window, and leaves its own main window hidden.
    JComponent pane = PaRoLa_slider_crank.getModelPane(new String[0], frame);
    Program.onEdt(() -> {
      frame.setContentPane(pane);
      frame.setSize(1331, 479);
      frame.setVisible(true);
    });
    assertFalse(mainWindowShowing());
    assertEquals(3, pane.getComponentCount());
    JTextField rho = field(pane, "current rho");
    // The text is set and the action posted on the event thread, as Program.type does. rho 1.2
    // gives phi 0.8697, which the field shows as 0.87.
    Program.onEdt(() -> {
      rho.setText("1.2");
      rho.postActionEvent();
    });
    assertEquals("0.87", field(pane, "current phi").getText());
  }

  @Test
  void commandLineOptionsSetLookAndFeelHiddenWindowsAndServerPort() throws Exception {
    // Each call applies its options at once. Decoration is switched off again afterwards so that
    // frames made by later tests are not decorated.
    PaRoLa_slider_crank._common_initialization(new String[] {"-_doNotDecorateWindows", "-_lookAndFeel", "NIMBUS"});
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    PaRoLa_slider_crank._common_initialization(new String[] {"-_lookAndFeel", "METAL", "-_decorateWindows"});
    assertEquals("Metal", UIManager.getLookAndFeel().getName());
    assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    JFrame.setDefaultLookAndFeelDecorated(false);

    // A number after -_serverPort becomes the port, while a non-number or a missing value gives
    // -1.
    PaRoLa_slider_crank._common_initialization(new String[] {"-_serverPort", "8080"});
    assertEquals(8080, PaRoLa_slider_crank._getServerPort());
    PaRoLa_slider_crank._common_initialization(new String[] {"-_serverPort", "port"});
    assertEquals(-1, PaRoLa_slider_crank._getServerPort());
    PaRoLa_slider_crank._common_initialization(new String[] {"-_serverPort"});
    assertEquals(-1, PaRoLa_slider_crank._getServerPort());

    try {
      // -_noSwingView keeps the main window hidden while the model still reaches the start phi of
      // 0.5845. The finally block sets the static flag back so that later starts show their view.
      Program hidden = new Program("-_noSwingView");
      assertFalse(hidden.view.main_window.isShowing() || mainWindowShowing());
      assertEquals(0.5845, hidden.model.y, 5e-5);
      hidden.close();
    }
    finally { PaRoLa_slider_crank._sSwingView = true; }
  }

  @Test
  void descriptionPagesPreferTheExactLocaleThenTheDefaultOne() throws Exception {
    // Pages are registered before the program starts. es matches exactly, fr falls back to the
    // _default_ entry, and Only has no entry for any locale that is asked for, so both it and an
    // unregistered page give null.
    PaRoLa_slider_crank._addHtmlPageInfo("Intro", "_default_", "intro.html", "Introduction");
    PaRoLa_slider_crank._addHtmlPageInfo("Intro", "es", "intro_es.html", "Introducci\u00f3n");
    PaRoLa_slider_crank._addHtmlPageInfo("Only", "no such locale", "only.html", "Only");
    Program program = new Program();
    PaRoLa_slider_crank model = program.model;
    program.close();
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    assertEquals(spanish, model._getHtmlPageInfo("Intro", spanish).getLocaleItem());
    assertTrue(model._getHtmlPageInfo("Intro", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(model._getHtmlPageInfo("Only", LocaleItem.getLocaleItem("_default_")));
    assertNull(model._getHtmlPageInfo("Missing", spanish));
  }

  static private Object moodleOf(PaRoLa_slider_crank model) throws Exception {
    // moodle is a protected field of Simulation, so it is read by reflection.
    Field moodle = Simulation.class.getDeclaredField("moodle");
    moodle.setAccessible(true);
    return moodle.get(model._simulation);
  }

  @Test
  void anAppletCapturesTheMainWindowTakesItsLocaleAndConnectsWithAllSixParameters() throws Exception {
    // Five course parameters are set to 1, and a locale is given. Without username, no connection
    // is made and moodle stays null.
    Map<String,String> parameters = new HashMap<String,String>();
    parameters.put("locale", "es");
    for (String name : new String[] {"moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language"}) {
      parameters.put(name, "1");
    }
    LauncherApplet partial = new LauncherApplet(parameters);
    PaRoLa_slider_crank model = new PaRoLa_slider_crank(null, null, null, partial, new String[0], true);
    // The applet takes in the main window as its first component, so the main window never shows
    // as a frame of its own.
    assertSame(model._view.getComponent("main_window"), partial.getComponent(0));
    assertFalse(mainWindowShowing());
    assertEquals(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
    assertNull(moodleOf(model));

    // Adding username completes the six parameters, so a connection is made. With the locale
    // removed, the simulation keeps its default locale item.
    parameters.put("username", "student");
    parameters.remove("locale");
    model = new PaRoLa_slider_crank(null, null, null, new LauncherApplet(parameters), new String[0], true);
    assertNotNull(moodleOf(model));
    assertTrue(model._simulation.getLocaleItem().isDefaultItem());
  }
}

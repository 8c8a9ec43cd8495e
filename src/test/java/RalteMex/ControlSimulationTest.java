/*
 * Drives the control simulation through Program. A click on botonDosEstados2 starts or stops the
 * timer, a press on drawingPanel2 sets rho_desired, and Program.run pauses the timer and then
 * steps and updates the model on the event thread for a span of model time. Each test gets a
 * freshly started program from StartedProgramTest, which closes it afterwards. The checks cover
 * settling on the target, the effect of gains and masses, the time-response plots, choosing a
 * solver by name or by class, disabled pages, and the error dialog of a step that cannot complete.
 */
package RalteMex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ode_solvers.rk.RK4;

/** The control simulation, its plots and its solvers. */
class ControlSimulationTest extends StartedProgramTest {
  /** Starts a control run, sets the target by a press on the plane and runs for some model time. */
  private void control(double target, double seconds) throws Exception {
    // The order matters: a press on the plane sets the target only while controlling, and
    // MouseTest shows rho_desired staying 0 otherwise. Because run pauses the timer first, only
    // its own explicit steps advance the model, which keeps the results repeatable.
    program.click(view.botonDosEstados2);
    program.press(view.drawingPanel2, 0, target);
    program.run(seconds);
  }

  @Test
  void pidControlSettlesRhoOnTheTargetAndStopPauses() throws Exception {
    // The first click starts the timer and sets simulating_dynamics, and the button text changes
    // to its stop label. The second click undoes both.
    program.click(view.botonDosEstados2);
    assertTrue(model._simulation.isPlaying() && model.simulating_dynamics);
    assertEquals("Stop control simulation", view.botonDosEstados2.getText());
    program.click(view.botonDosEstados2);
    assertFalse(model._simulation.isPlaying() || model.simulating_dynamics);
    assertEquals("Start control simulation", view.botonDosEstados2.getText());

    // The target is 1.2 within 0.01 because the press goes through pixel coordinates. After 2 s
    // rho sits within 1e-3 of it, phi is the forward solution with a = 0.5 and b = 0.4, and x
    // mirrors rho.
    control(1.2, 2.0);
    assertEquals(1.2, model.rho_desired, 0.01);
    assertEquals(model.rho_desired, model.rho, 1e-3);
    assertEquals(model.solve_fk(model.rho, 0.5, 0.4), model.y, 1e-6);
    assertEquals(model.rho, model.x);
    // This is the same phi that ControlsTest gets by typing rho 1.2.
    assertEquals(0.8697, model.y, 0.01);
  }

  @Test
  void gainsAndMassesChangeTheResponse() throws Exception {
    // The run lasts only 0.2 s, so rho is still moving; once settled it would equal the target for
    // any gains, and the comparison would show nothing.
    control(1.2, 0.2);
    double rho = model.rho;
    program.type(view.campoNumerico33, "400");
    program.type(view.campoNumerico333, "2");
    assertEquals(400, model.Kp);
    assertEquals(2, model.MA);
    program.press(view.drawingPanel, 0.4, 0); // back to the start position, then the same run
    // Typing 0.8 puts rho back at its start value, so the second run starts where the first one
    // did, with only Kp and MA changed.
    program.type(view.current_rho, "0.8");
    control(1.2, 0.2);
    assertNotEquals(rho, model.rho, 1e-3);
  }

  @Test
  void controlSignalsPlotRhoTargetAndTauOverTheHorizon() throws Exception {
    // boton4 opens time_response_window, which holds the rho, target and tau trails.
    program.click(view.boton4);
    assertTrue(view.time_response_window.isShowing());
    control(1.2, 1.0);
    // The 3-second span at model time 4 is expected to take as many pixels as the 1-second span
    // took at time 1, within one pixel, so the horizontal scale changes as time runs.
    double width = view.panelConEjes.toPixelX(1.0) - view.panelConEjes.toPixelX(0.0);
    program.run(3.0);
    assertEquals(width, view.panelConEjes.toPixelX(4.0) - view.panelConEjes.toPixelX(1.0), 1.0);
    // The rho trail starts at 0.8 and overshoots 1.2. The target trail peaks at about 1.2, and tau
    // rises above 1.
    assertEquals(0.8, view.rastro4.getYRange()[0], 1e-9);
    assertTrue(view.rastro4.getYRange()[1] > 1.2);
    assertEquals(1.2, view.rastro42.getYRange()[1], 0.02);
    assertTrue(view.rastro424.getYRange()[1] > 1);

    // Pixel height of the band 0.8..1.2 on the fixed rho axis. Once selector32 sets
    // auto_rho_graph, the axis fits the data and the same band must be more than three times
    // taller.
    int fixed = view.panelConEjes.toPixelY(0.8) - view.panelConEjes.toPixelY(1.2);
    program.click(view.selector32);
    assertTrue(model.auto_rho_graph);
    assertTrue(view.panelConEjes.toPixelY(0.8) - view.panelConEjes.toPixelY(1.2) > 3 * fixed);
    fixed = view.panelConEjes3.toPixelY(0) - view.panelConEjes3.toPixelY(2);
    // Setting tau_min to -10 widens the tau axis, so the 0..2 band is expected to shrink to a
    // third of its height, within one pixel.
    program.type(view.campoNumerico1232, "-10");
    assertEquals(-10, model.tau_min);
    assertEquals(fixed / 3.0, view.panelConEjes3.toPixelY(0) - view.panelConEjes3.toPixelY(2), 1.0);

    program.click(view.botonDosEstados2); // stop, then a new run clears the trails
    program.click(view.botonDosEstados2);
    // Equal ends show that each trail restarted empty and holds a single point.
    double[] range = view.rastro42.getYRange();
    assertEquals(range[0], range[1]);
  }

  @Test
  void everyNamedSolverIsLoadedAndUsed() throws Exception {
    // Each name expands to a class name that Class.forName can load. The target swaps between 1.2
    // and 0.8 (2.0 - target), so every run starts from the value the previous run settled on and
    // has to move.
    String[] names = {"euler", "euler richardson", "rk4", "boga", "cash", "fehl 7", "fehl 8", "dopri", "dopri 8", "radau"};
    double target = 1.2;
    for (String name : names) {
      String expanded = model._setSolverClass("edo", name);
      assertEquals(expanded, Class.forName(expanded).getName());
      control(target, 2.0);
      assertEquals(model.rho_desired, model.rho, 2e-3, name);
      target = 2.0 - target;
    }
    // verlet is not in the list and is only checked for a result that is not NaN, with no
    // tolerance against the target.
    model._setSolverClass("edo", "verlet");
    control(target, 0.5);
    assertFalse(Double.isNaN(model.rho));

    // Here the solver is chosen by class. The check only needs the RK4 and Euler runs of 0.2 s to
    // end at different rho.
    model._setSolverClass("edo", RK4.class);
    control(1.0, 0.2);
    double rk4 = model.rho;
    program.press(view.drawingPanel, 0.4, 0);
    model._setSolverClass("edo", "Euler");
    program.type(view.current_rho, "1.2");
    control(1.0, 0.2);
    assertNotEquals(rk4, model.rho, 1e-6);

    // System.err is captured so the messages can be compared, and it is restored in finally even
    // when an assertion fails.
    PrintStream err = System.err;
    ByteArrayOutputStream messages = new ByteArrayOutputStream();
    System.setErr(new PrintStream(messages, true));
    try {
      // An unknown name, a null name and an unknown page each return null and write one line. The
      // class overload with an unknown page writes the same page message.
      assertNull(model._setSolverClass("edo", "simpson"));
      assertNull(model._setSolverClass("edo", (String) null));
      assertNull(model._setSolverClass("pde", "rk4"));
      model._setSolverClass("pde", RK4.class);
    }
    finally { System.setErr(err); }
    // Carriage returns are removed so the expected text also matches on systems whose line
    // separator is \r\n.
    assertEquals("There is no solver with this name simpson\nNull solver class name!\n"
        + "There is no ODE with this name pde\nThere is no ODE with this name pde\n", messages.toString().replace("\r", ""));
  }

  @Test
  void disabledPagesAreSkippedUntilEnabledAgain() throws Exception {
    control(1.2, 0.1);
    double time = model.time;
    // With page edo disabled, a step leaves time unchanged; once re-enabled, one step advances it
    // by 0.01.
    model._setPageEnabled("edo", false);
    Program.onEdt(model::_stepModel);
    assertEquals(time, model.time);
    model._setPageEnabled("edo", true);
    Program.onEdt(model::_stepModel);
    assertEquals(time + 0.01, model.time, 1e-9);

    // The post_edo page copies rho into x, so x stays put while the page is disabled and equals
    // rho again after it is enabled.
    model._setPageEnabled("post_edo", false);
    double x = model.x;
    Program.onEdt(model::_stepModel);
    assertEquals(x, model.x);
    model._setPageEnabled("post_edo", true);
    Program.onEdt(model::_stepModel);
    assertEquals(model.rho, model.x);

    // The page name contains an accented letter, written as a Unicode escape.
    model._setPageEnabled("P\u00e1gina RelFijas", false);
    program.click(view.Inverse);
    assertEquals(4, model.draggable_elbow); // the fixed relations did not run
    model._setPageEnabled("P\u00e1gina RelFijas", true);
    // update runs _updateModel, which holds the fixed relations, so the elbow setting chosen by
    // Inverse takes effect only now.
    Program.onEdt(model._simulation::update);
    assertEquals(1, model.draggable_elbow);
  }

  @Test
  void aStepTheSolverCannotCompleteShowsTheErrorDialogAndCancelPauses() throws Exception {
    PrintStream err = System.err;
    ByteArrayOutputStream messages = new ByteArrayOutputStream();
    System.setErr(new PrintStream(messages, true));
    try {
      // A gain of 1e12 makes the solver fail on a step. Its messages go to the captured stream.
      program.type(view.campoNumerico33, "1e12");
      program.click(view.botonDosEstados2);
      program.press(view.drawingPanel2, 0, 1.2);
      JDialog dialog = null;
      // The failing step runs on a timer tick, not on this thread, so the test polls for a showing
      // dialog for up to 200 x 50 ms. If none appears, dialog stays null and getTitle fails the
      // test.
      for (int i = 0; i < 200 && dialog == null; i++) {
        Thread.sleep(50);
        for (Window window : Window.getWindows()) {
          if (window instanceof JDialog && window.isShowing()) dialog = (JDialog) window;
        }
      }
      assertEquals("Error", dialog.getTitle());
      // The timer keeps running while the dialog is open; ticks that arrive meanwhile are skipped
      // because a step is still in progress.
      assertTrue(model._simulation.isPlaying());
      JButton cancel = Program.find(dialog, JButton.class, button -> "Cancel".equals(button.getText()));
      // The click is queued on the event thread without waiting. The loop then polls for up to 100
      // x 50 ms until Cancel has paused the simulation.
      SwingUtilities.invokeLater(cancel::doClick);
      for (int i = 0; i < 100 && model._simulation.isPlaying(); i++) Thread.sleep(50);
      assertFalse(model._simulation.isPlaying());
    }
    finally { System.setErr(err); }
    assertTrue(messages.toString().length() > 0);
  }
}

/*
 * Acts on a freshly started program's sliders, text fields and buttons, then reads model fields
 * and view texts back. The checks cover forward and inverse kinematics, the lengths a and b, the
 * rho range, help, closing and unparsable input. Sliders count thousandths, so position 1000 is
 * 1.0 and minimum -500 is -0.5.
 */
package RalteMex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

/** Kinematics, geometry, help and closing through the controls of the started program. */
class ControlsTest extends StartedProgramTest {
  @Test
  void forwardKinematicsFollowsTheRhoSliderAndField() throws Exception {
    // Slider position 1000 gives rho 1.0, which x mirrors. The phi field shows the forward
    // solution 0.7096 as 0.71.
    program.slide(view.slider_rho, 1000);
    assertEquals(1.0, model.x);
    assertEquals(0.7096, model.y, 5e-5);
    assertEquals("1", view.current_rho.getText());
    assertEquals("0.71", view.current_phi.getText());

    // rho 1.2 gives phi 0.8697, so slider_phi shows round(0.8697 x 1000) = 870.
    program.type(view.current_rho, "1.2");
    assertEquals(0.8697, model.y, 5e-5);
    assertEquals(1.2, model.rho);
    assertEquals(870, view.slider_phi.getValue());
  }

  @Test
  void inverseModeSwitchesTheControlsAndSolvesRhoFromPhi() throws Exception {
    // Inverse mode turns the phi controls on and the rho controls off, and swaps the colours so
    // that the wrist is magenta and the elbow orange.
    program.click(view.Inverse);
    assertTrue(model.simulating_ik);
    assertFalse(model.simulating_fk || view.Forward.isSelected());
    assertFalse(view.slider_rho.isEnabled() || view.current_rho.isEditable());
    assertTrue(view.slider_phi.isEnabled() && view.current_phi.isEditable());
    assertEquals(new Color(255, 0, 255), model.wrist_color);
    assertEquals(new Color(255, 200, 0), model.elbow_color);

    program.slide(view.slider_phi, 1000);
    assertEquals(1.3214, model.x, 5e-5);
    // The field takes an expression such as pi/2, not only a number.
    program.type(view.current_phi, "pi/2");
    assertEquals(1.3, model.x, 1e-9);

    program.click(view.Forward);
    program.click(view.Forward); // noUnselect: a second click keeps Forward selected
    assertTrue(model.simulating_fk && view.Forward.isSelected());
    assertFalse(model.simulating_ik || view.Inverse.isSelected());
    // Back in forward mode the elbow is magenta again.
    assertEquals(new Color(255, 0, 255), model.elbow_color);
  }

  @Test
  void geometryControlsRecomputeThePlaneAndTheKinematics() throws Exception {
    double[][] before = model.conf_space;
    // Position 700 sets a to 0.7. The border title shows a to three decimals, and the
    // configuration space is rebuilt with a different number of pairs.
    program.slide(view.slider_a, 700);
    assertEquals(0.7, model.a);
    assertEquals(0.3581, model.y, 5e-5);
    assertNotEquals(before.length, model.conf_space.length);
    assertEquals("a: 0.700", ((TitledBorder) view.slider_a.getBorder()).getTitle());

    program.type(view.box_current_b, "0.5");
    assertEquals(0.5, model.b);
    // The arguments of solve_fk are rho, a and b: rho stays 0.8, a = 0.7 is left from the slider
    // step, and b = 0.5 was just typed.
    assertEquals(model.solve_fk(0.8, 0.7, 0.5), model.y);
    assertEquals(0.5, view.drag_b.getX());

    // Raising the maximum of a to 1 raises the slider maximum to 1000.
    program.type(view.box_max_a, "1");
    assertEquals(1000, view.slider_a.getMaximum());
  }

  @Test
  void rhoRangeFieldsMoveTheSliderLimitsLinesAndPlots() throws Exception {
    // rho_min = -0.5 moves the slider minimum to -500 and the rho_min line to y = -0.5. The plot
    // field campoNumerico12 mirrors the value.
    program.type(view.box_rho_min, "-0.5");
    assertEquals(-0.5, model.rho_min);
    assertEquals(-500, view.slider_rho.getMinimum());
    assertEquals(-0.5, view.rho_min.getY());
    assertEquals("-0.5", view.campoNumerico12.getText());

    program.type(view.campoNumerico122, "1.5");
    assertEquals(1.5, model.rho_max);
    assertEquals(1500, view.slider_rho.getMaximum());
    assertEquals("1.5", view.box_rho_max.getText());
    // The bordes rectangle spans -0.5..1.5, so its centre is 0.5 and its height 2.0.
    assertEquals(0.5, view.bordes.getY());
    assertEquals(2.0, view.bordes.getSizeY());
  }

  @Test
  void helpButtonShowsTheHelpWindowWithItsImage() throws Exception {
    program.click(view.boton);
    JFrame help = (JFrame) view.help_Window;
    assertTrue(help.isShowing());
    assertEquals("Help on crank-slider mechanism", help.getTitle());
    assertTrue(help.getContentPane().getComponent(0) instanceof JScrollPane);
    assertNotNull(view.imagen);
  }

  @Test
  void closingTheMainWindowHidesTheOthersAndFreesTheModel() throws Exception {
    // Both extra windows are open before closing, to show that closing the main window hides them
    // too.
    program.click(view.boton);
    program.click(view.boton4);
    assertTrue(view.time_response_window.isShowing());
    program.close();
    assertFalse(view.help_Window.isShowing() || view.time_response_window.isShowing() || view.main_window.isDisplayable());
    // After closing, conf_space is null and play no longer starts the timer.
    assertNull(model.conf_space);
    model._play();
    assertFalse(model._simulation.isPlaying());
  }

  @Test
  void unparsableTextTurnsTheFieldRedAndChangesNothing() throws Exception {
    Color normal = view.current_rho.getBackground();
    // Unparsable text leaves rho at 0.8 and changes the field's background.
    program.type(view.current_rho, "abc");
    assertEquals(0.8, model.x);
    assertNotEquals(normal, view.current_rho.getBackground());
    program.click(view.Inverse); // rho is still being edited: the model moves, the view keeps B
    program.type(view.current_phi, "1");
    assertEquals(1.3214, model.x, 5e-5);
    assertEquals(0.8, view.B.getY());
    program.click(view.Forward);
    program.slide(view.slider_a, 600); // an update meanwhile keeps the typed text
    assertEquals("abc", view.current_rho.getText());

    // 2*(0.25+0.25)^2 = 2 x 0.25 = 0.5. The parsed value moves both x and B, and the field's
    // normal background returns.
    program.type(view.current_rho, "2*(0.25+0.25)^2");
    assertEquals(0.5, model.x);
    assertEquals(0.5, view.B.getY());
    assertEquals(normal, view.current_rho.getBackground());
  }
}

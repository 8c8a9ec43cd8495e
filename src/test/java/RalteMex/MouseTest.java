/*
 * Sends mouse press, drag and release events at world points through Program, on the mechanism
 * panel drawingPanel and on the input-output plane drawingPanel2, then checks the model and the
 * drawn elements. colorAt paints a panel into an offscreen image and reads the colour at the pixel
 * that a world point maps to.
 */
package RalteMex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Presses and drags by mouse on the mechanism panel and the input-output plane. */
class MouseTest extends StartedProgramTest {
  /** The colour painted at world point (x,y) of a panel. */
  static private Color colorAt(DrawingPanel2D panel, double x, double y) throws Exception {
    // The image has the panel's size. Painting happens on the event thread, and the point must
    // fall inside the panel or getRGB throws.
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    Program.onEdt(() -> panel.paint(image.getGraphics()));
    return new Color(image.getRGB(panel.toPixelX(x), panel.toPixelY(y)));
  }

  @Test
  void mechanismAndPlaneDrawTheCurrentConfiguration() throws Exception {
    // phi is read once so that every probe point below matches the drawing of the start
    // configuration.
    double phi = model.y;
    assertEquals(Color.RED, colorAt(view.drawingPanel, Math.cos(phi) / 2, Math.sin(phi) / 2));
    assertEquals(new Color(0, 128, 0), colorAt(view.drawingPanel, (Math.cos(phi) + 0.4) / 2, (Math.sin(phi) + 0.8) / 2));
    assertEquals(Color.BLUE, colorAt(view.drawingPanel, 0.4, -0.2));
    assertEquals(Color.MAGENTA, colorAt(view.drawingPanel, Math.cos(phi) + 0.02, Math.sin(phi)));
    assertEquals(new Color(255, 200, 0), colorAt(view.drawingPanel, 0.42, 0.8));
    assertEquals(Color.RED, colorAt(view.drawingPanel2, phi, 1.7)); // cross-hair at phi
    assertEquals(Color.DARK_GRAY, colorAt(view.drawingPanel2, -3.4, 0.8)); // rho marker
  }

  @Test
  void forwardDragsOfTheSliderPointAndTheRhoMarkerMoveRho() throws Exception {
    // The slider point at (0.4, 0.8) is dragged up to y = 1.0, so rho becomes about 1.0 and phi
    // becomes the forward solution with a = 0.5 and b = 0.4.
    program.drag(view.drawingPanel, 0.4, 0.8, 0.4, 1.0);
    assertEquals(1.0, model.x, 0.01);
    assertEquals(model.solve_fk(model.x, 0.5, 0.4), model.y);
    assertEquals(0.7096, model.y, 0.01);

    // The rho marker lies at x = -3.4 on the plane, and dragging it vertically sets rho.
    program.drag(view.drawingPanel2, -3.4, model.x, -3.4, 0.6);
    assertEquals(0.6, model.x, 0.01);
    assertEquals(model.solve_fk(model.x, 0.5, 0.4), model.y);
    program.drag(view.drawingPanel2, -3.4, model.x, -3.4, 1.5); // clamped to rho_max
    assertEquals(1.0, model.x);
  }

  @Test
  void inverseDragsOfTheCrankAndThePhiMarkerMovePhi() throws Exception {
    // In inverse mode the crank end is dragged to (0, 1.5), which gives phi = pi/2; the drag point
    // is then put back on the unit circle.
    program.click(view.Inverse);
    program.drag(view.drawingPanel, Math.cos(model.y), Math.sin(model.y), 0, 1.5);
    assertEquals(Math.PI / 2, model.y, 0.01);
    assertEquals(model.solve_ik(model.y, 0.5, 0.4), model.x);
    assertEquals(Math.sin(model.y), view.A_drag.getY()); // snapped back on the unit circle

    // The phi marker lies 0.2 below rho_min, and a horizontal drag sets phi to 1.0.
    program.drag(view.drawingPanel2, model.y, model.rho_min - 0.2, 1.0, model.rho_min - 0.2);
    assertEquals(1.0, model.y, 0.02);
    assertEquals(model.solve_ik(model.y, 0.5, 0.4), model.x);
  }

  @Test
  void pressesOnTheDrivenPointSwitchTheAssemblyBranch() throws Exception {
    // A press without movement on the crank end switches between the two assembly branches, 0.5845
    // -> 1.6298 -> 0.5845. In inverse mode, a press on the slider point switches rho from 1.3214
    // to 0.3616.
    program.press(view.drawingPanel, Math.cos(model.y), Math.sin(model.y));
    assertEquals(1.6298, model.y, 5e-5);
    program.press(view.drawingPanel, Math.cos(model.y), Math.sin(model.y));
    assertEquals(0.5845, model.y, 5e-5);

    program.click(view.Inverse);
    program.type(view.current_phi, "1");
    assertEquals(1.3214, model.x, 5e-5);
    program.press(view.drawingPanel, 0.4, model.x);
    assertEquals(0.3616, model.x, 5e-5);
  }

  @Test
  void draggingTheMagentaSquareChangesBAndTheRedLineChangesRhoMin() throws Exception {
    double[][] before = model.conf_space;
    // The square moves only sideways, so its y stays 0 while b becomes 0.6 and conf_space is
    // rebuilt.
    program.drag(view.drawingPanel, 0.4, 0, 0.6, 0.3);
    assertEquals(0.6, model.b, 0.01);
    assertEquals(0.0, view.drag_b.getY());
    assertNotEquals(before[0][1], model.conf_space[0][1]);
    assertEquals(model.solve_fk(0.8, 0.5, model.b), model.y);

    program.drag(view.drawingPanel, -0.5, -1, -0.5, -0.5);
    assertEquals(-0.5, model.rho_min, 0.01);
    // The slider minimum follows the new rho_min as round(rho_min x 1000).
    assertEquals((int) Math.round(model.rho_min * 1000), view.slider_rho.getMinimum());
  }

  @Test
  void aPressOnThePlaneSetsTheTargetOnlyWhileControlling() throws Exception {
    // Before control starts, a press on the plane leaves rho_desired at 0.
    program.press(view.drawingPanel2, 1.0, 1.2);
    assertEquals(0.0, model.rho_desired);
    program.click(view.botonDosEstados2);
    assertTrue(model.simulating_dynamics);
    program.press(view.drawingPanel2, 1.0, 1.2);
    // Pausing stops the timer before the value is read. rho_desired equals the panel's mouse y, so
    // it is 1.2 only within pixel rounding.
    model._pause();
    assertEquals(1.2, model.rho_desired, 0.01);
    assertEquals(view.drawingPanel2.getMouseY(), model.rho_desired);
  }
}

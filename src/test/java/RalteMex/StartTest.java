/*
 * Starts the program as main does and checks the main window's title, size, parts and help button,
 * the start values rho 0.8 and phi 0.5845, and the configuration space. The program is closed in
 * finally, so its windows are disposed even when an assertion fails.
 */
package RalteMex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

/** The program starts as main starts it. */
class StartTest {
  @Test
  void startShowsTheMainWindowWithTheMechanismAtItsStartValues() throws Exception {
    Program program = new Program();
    try {
      JFrame main = (JFrame) program.view.main_window;
      assertTrue(main.isShowing());
      assertEquals("Slider-crank mechanism", main.getTitle());
      assertEquals(1331, main.getWidth());
      Container parts = main.getContentPane();
      assertEquals(3, parts.getComponentCount());
      assertTrue(parts.getComponent(0) == program.view.mechanism && parts.getComponent(2) == program.view.control_panel);
      assertEquals("Help", program.view.boton.getText());
      assertEquals(175, program.view.logo_UMH_ARVC.getIcon().getIconWidth());

      assertEquals(0.8, program.model.x);
      assertEquals(0.5845, program.model.y, 5e-5);
      // The phi field shows 0.5845 as 0.584.
      assertEquals("0.584", program.view.current_phi.getText());
      // The configuration space must hold more than 200 pairs, and neither coordinate of any pair
      // may be -999.
      double[][] pairs = program.model.conf_space;
      assertTrue(pairs.length > 200);
      for (double[] pair : pairs) assertTrue(pair[0] != -999 && pair[1] != -999);
    }
    finally { program.close(); }
  }
}

package RalteMex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Starts the program as main does (in launcher mode, so that closing it does not end the test JVM)
 * and acts on its Swing parts as a user would, on the event thread.
 */
final class Program {
  final PaRoLa_slider_crank model;
  final PaRoLa_slider_crankView view;

  Program(String... args) {
    System.setProperty("org.osp.launcher", "true");
    PaRoLa_slider_crank._common_initialization(args);
    model = new PaRoLa_slider_crank(args);
    view = model._view;
  }

  static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  /** The first component of that type under the container, depth first, that passes the test; null if none. */
  static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test) {
    for (Component component : container.getComponents()) {
      if (type.isInstance(component) && test.test(type.cast(component))) return type.cast(component);
      if (component instanceof Container) {
        T found = find((Container) component, type, test);
        if (found != null) return found;
      }
    }
    return null;
  }

  void type(JTextField field, String text) throws Exception {
    onEdt(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  void slide(JSlider slider, int position) throws Exception { onEdt(() -> slider.setValue(position)); }

  void click(AbstractButton button) throws Exception { onEdt(button::doClick); }

  /** Presses the mouse at world point (x,y) of a panel and releases it there. */
  void press(DrawingPanel2D panel, double x, double y) throws Exception { drag(panel, x, y, x, y); }

  /** Presses at world point (x,y), drags to (toX,toY) and releases there. */
  void drag(DrawingPanel2D panel, double x, double y, double toX, double toY) throws Exception {
    onEdt(() -> {
      mouse(panel, MouseEvent.MOUSE_PRESSED, x, y);
      if (toX != x || toY != y) mouse(panel, MouseEvent.MOUSE_DRAGGED, toX, toY);
      mouse(panel, MouseEvent.MOUSE_RELEASED, toX, toY);
    });
  }

  static private void mouse(DrawingPanel2D panel, int id, double x, double y) {
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
        panel.toPixelX(x), panel.toPixelY(y), 1, false, MouseEvent.BUTTON1));
  }

  /** Steps the running simulation for some model time as its timer does: a step, then an update. */
  void run(double seconds) throws Exception {
    model._pause();
    onEdt(() -> {
      double end = model.time + seconds;
      while (model.time < end - 1e-9) {
        model._stepModel();
        model._simulation.update();
      }
    });
  }

  /** Closes the main window as the user does, then every other window. */
  void close() throws Exception {
    onEdt(() -> {
      JFrame main = (JFrame) view.main_window;
      main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING));
      for (Window window : Window.getWindows()) window.dispose();
    });
  }
}

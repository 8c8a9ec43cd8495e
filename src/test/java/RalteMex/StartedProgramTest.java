package RalteMex;

import org.junit.jupiter.api.AfterEach;

/** The base of tests that act on the program started as main starts it, closed after each test. */
abstract class StartedProgramTest {
  final Program program = new Program();
  final PaRoLa_slider_crankView view = program.view;
  final PaRoLa_slider_crank model = program.model;

  @AfterEach
  void close() throws Exception { program.close(); }
}

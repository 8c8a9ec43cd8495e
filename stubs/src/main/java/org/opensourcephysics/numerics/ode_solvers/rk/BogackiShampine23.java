// Part of the stand-in for the outside simulation library: the Bogacki-Shampine 2(3) engine.
package org.opensourcephysics.numerics.ode_solvers.rk;

/** Adaptive Bogacki-Shampine pair: keeps the 3rd-order solution, the 2nd gives the error. */
public class BogackiShampine23 extends EmbeddedRungeKutta {
  /** Creates the engine. */
  public BogackiShampine23() {
    super(new double[][] {{}, {1 / 2.0}, {0, 3 / 4.0}, {2 / 9.0, 1 / 3.0, 4 / 9.0}},
        new double[] {2 / 9.0, 1 / 3.0, 4 / 9.0, 0},
        new double[] {7 / 24.0, 1 / 4.0, 1 / 3.0, 1 / 8.0},
        2);
  }
}

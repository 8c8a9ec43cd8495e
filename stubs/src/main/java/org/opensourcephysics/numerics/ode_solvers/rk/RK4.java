// Part of the stand-in for the outside simulation library: the RK4 fixed-step engine.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;

/** The classical fourth-order Runge-Kutta method, with fixed steps done by commons-math. */
public class RK4 extends CommonsMathFixed {
  /** Creates the engine. */
  public RK4() {
    super(new ClassicalRungeKuttaIntegrator(1));
  }
}

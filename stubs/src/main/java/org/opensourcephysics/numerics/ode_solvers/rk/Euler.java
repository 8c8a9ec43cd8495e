// Part of the stand-in for the outside simulation library: the Euler fixed-step engine.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.nonstiff.EulerIntegrator;

/** Euler's method, first order, with fixed steps done by commons-math. */
public class Euler extends CommonsMathFixed {
  /** Creates the engine. */
  public Euler() {
    super(new EulerIntegrator(1));
  }
}

// Part of the stand-in for the outside simulation library: the EulerRichardson fixed-step engine.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.nonstiff.MidpointIntegrator;

/** The midpoint (Euler-Richardson) method, second order, with fixed steps done by commons-math. */
public class EulerRichardson extends CommonsMathFixed {
  /** Creates the engine. */
  public EulerRichardson() {
    super(new MidpointIntegrator(1));
  }
}

// Part of the stand-in for the outside simulation library: the Dopri853 adaptive engine.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.nonstiff.DormandPrince853Integrator;
import org.apache.commons.math3.ode.nonstiff.EmbeddedRungeKuttaIntegrator;

/** Adaptive Dormand-Prince 8(5,3), each attempt done by commons-math. */
public class Dopri853 extends CommonsMathEmbedded {
  /** Creates the engine. */
  public Dopri853() {
    super(7);
  }

  @Override
  EmbeddedRungeKuttaIntegrator create() {
    return new DormandPrince853Integrator(1, 1, 1, 1) {
      @Override
      protected double estimateError(double[][] yDotK, double[] y0, double[] y1, double h) {
        return lastError = super.estimateError(yDotK, y0, y1, h);
      }
    };
  }
}

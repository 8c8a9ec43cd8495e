// Part of the stand-in for the outside simulation library: the Dopri5 adaptive engine.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;
import org.apache.commons.math3.ode.nonstiff.EmbeddedRungeKuttaIntegrator;

/** Adaptive Dormand-Prince 5(4), each attempt done by commons-math. */
public class Dopri5 extends CommonsMathEmbedded {
  /** Creates the engine. */
  public Dopri5() {
    super(4);
  }

  @Override
  EmbeddedRungeKuttaIntegrator create() {
    return new DormandPrince54Integrator(1, 1, 1, 1) {
      @Override
      protected double estimateError(double[][] yDotK, double[] y0, double[] y1, double h) {
        return lastError = super.estimateError(yDotK, y0, y1, h);
      }
    };
  }
}

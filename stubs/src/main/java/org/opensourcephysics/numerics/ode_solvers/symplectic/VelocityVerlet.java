// Part of the stand-in for the outside simulation library: the velocity Verlet fixed-step engine.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/**
 * Velocity Verlet over (position, velocity) slot pairs, then the time slot; a slot left without a
 * partner is stepped by Euler. When the accelerations may depend on the velocities (an ODE not
 * saying otherwise through {@link VelocityVerletSavvy}), they are evaluated once more with the
 * corrected velocities.
 */
public class VelocityVerlet implements SolverEngine {
  private double[] rate0 = new double[0], rate1 = new double[0];

  @Override
  public double tryStep(EjsS_ODE ode, double[] y, double h, double[] out, double absTol,
      double relTol) {
    int n = y.length, paired = (n - 1) / 2 * 2;
    if (rate0.length != n) {
      rate0 = new double[n];
      rate1 = new double[n];
    }
    ode.getRate(y, rate0);
    for (int p = 0; p < paired; p += 2) {
      out[p] = y[p] + h * rate0[p] + 0.5 * h * h * rate0[p + 1];
      out[p + 1] = y[p + 1] + h * rate0[p + 1];
    }
    for (int m = paired; m < n; m++) out[m] = y[m] + h * rate0[m];
    boolean independent = ode instanceof VelocityVerletSavvy
        && ((VelocityVerletSavvy) ode).isAccelerationIndependentOfVelocity();
    for (int pass = independent ? 1 : 0; pass < 2; pass++) {
      ode.getRate(out, rate1);
      for (int p = 1; p < paired; p += 2) out[p] = y[p] + 0.5 * h * (rate0[p] + rate1[p]);
    }
    return 0;
  }
}

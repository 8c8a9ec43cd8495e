// Part of the stand-in for the outside simulation library: the interface of one integration method.
package org.opensourcephysics.numerics.ode_solvers;

/**
 * One integration method, driven by {@link InterpolatorEventSolver}, which owns the step-size
 * control. Implementations have a public no-argument constructor. Arrays hold the whole ODE
 * state with time in the last slot.
 */
public interface SolverEngine {
  /**
   * Tries one step of signed size h from y (left unchanged) into out. Returns the local error
   * estimate scaled by the tolerances: up to 1 accepts the step, more asks for a smaller one. A
   * fixed-step engine returns 0.
   */
  double tryStep(EjsS_ODE ode, double[] y, double h, double[] out, double absTol, double relTol);

  /** Order of the error estimate (local error grows as h^(order+1)); 0 for a fixed-step engine. */
  default int errorOrder() {
    return 0;
  }

  /** Root mean square of err scaled by absTol + relTol * max(|y|, |out|), slot by slot. */
  static double scaledNorm(double[] err, double[] y, double[] out, double absTol, double relTol) {
    double sum = 0;
    for (int i = 0; i < err.length; i++) {
      if (err[i] == 0) continue;
      double e = err[i] / (absTol + relTol * Math.max(Math.abs(y[i]), Math.abs(out[i])));
      sum += e * e;
    }
    return Math.sqrt(sum / err.length);
  }
}

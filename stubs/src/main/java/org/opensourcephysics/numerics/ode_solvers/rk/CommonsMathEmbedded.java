// Part of the stand-in for the outside simulation library: adaptive engines handed on to commons-math.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.exception.MaxCountExceededException;
import org.apache.commons.math3.exception.NumberIsTooSmallException;
import org.apache.commons.math3.ode.nonstiff.EmbeddedRungeKuttaIntegrator;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/**
 * An adaptive engine doing each attempt as one commons-math integrate() call pinned to a single
 * step (minimum and maximum step both h). A rejection shows as the minimal-step exception; either
 * way the integrator's own scaled error estimate, caught by its subclass, is returned. A cap on
 * evaluations keeps NaN values, which commons-math accepts, from looping.
 */
abstract class CommonsMathEmbedded implements SolverEngine {
  private final int order;
  private final EmbeddedRungeKuttaIntegrator integrator;
  /** The last error estimate of the integrator, stored by its estimateError. */
  double lastError;

  CommonsMathEmbedded(int order) {
    this.order = order;
    integrator = create();
    integrator.setMaxEvaluations(100);
  }

  /** Creates the integrator, whose estimateError must store its result in {@link #lastError}. */
  abstract EmbeddedRungeKuttaIntegrator create();

  @Override
  public int errorOrder() {
    return order;
  }

  @Override
  public double tryStep(EjsS_ODE ode, double[] y, double h, double[] out, double absTol,
      double relTol) {
    double t = y[y.length - 1], size = Math.abs(h);
    integrator.setStepSizeControl(size, size, absTol, relTol);
    integrator.setInitialStepSize(size);
    lastError = Double.POSITIVE_INFINITY;
    try {
      integrator.integrate(CommonsMathFixed.equations(ode, y.length), t, y, t + h, out);
    } catch (NumberIsTooSmallException rejected) {
      return Math.max(lastError, 2);
    } catch (MaxCountExceededException looping) {
      return Double.NaN;
    }
    return lastError;
  }
}

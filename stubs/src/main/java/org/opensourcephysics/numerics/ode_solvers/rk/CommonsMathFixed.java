// Part of the stand-in for the outside simulation library: fixed-step engines handed on to commons-math.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.RungeKuttaIntegrator;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/** A fixed-step engine doing each step as one singleStep of a commons-math integrator. */
abstract class CommonsMathFixed implements SolverEngine {
  private final RungeKuttaIntegrator integrator;

  CommonsMathFixed(RungeKuttaIntegrator integrator) {
    this.integrator = integrator;
  }

  @Override
  public double tryStep(EjsS_ODE ode, double[] y, double h, double[] out, double absTol,
      double relTol) {
    double t = y[y.length - 1];
    double[] result = integrator.singleStep(equations(ode, y.length), t, y, t + h);
    System.arraycopy(result, 0, out, 0, out.length);
    return 0;
  }

  /** The ODE seen by commons-math: its whole state, time slot included, is the state there. */
  static FirstOrderDifferentialEquations equations(EjsS_ODE ode, int dimension) {
    return new FirstOrderDifferentialEquations() {
      @Override
      public int getDimension() {
        return dimension;
      }

      @Override
      public void computeDerivatives(double t, double[] y, double[] yDot) {
        ode.getRate(y, yDot);
      }
    };
  }
}

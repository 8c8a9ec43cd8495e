// Part of the stand-in for the outside simulation library: explicit embedded Runge-Kutta engines from a tableau.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/**
 * An explicit embedded Runge-Kutta pair given by its tableau. The stage times need no nodes: time
 * is a state slot of rate 1, so each stage reaches it through the coefficients.
 */
abstract class EmbeddedRungeKutta implements SolverEngine {
  private final double[][] a;
  private final double[] b, e;
  private final int order;
  private double[][] k = new double[0][];
  private double[] stage = new double[0], err = new double[0];

  /**
   * @param a rows of the stage coefficients, row i holding i entries
   * @param b weights of the solution kept
   * @param other weights of the other solution, giving the error estimate
   * @param order the lower order of the pair
   */
  EmbeddedRungeKutta(double[][] a, double[] b, double[] other, int order) {
    this.a = a;
    this.b = b;
    this.order = order;
    e = new double[b.length];
    for (int i = 0; i < b.length; i++) e[i] = b[i] - other[i];
  }

  @Override
  public int errorOrder() {
    return order;
  }

  @Override
  public double tryStep(EjsS_ODE ode, double[] y, double h, double[] out, double absTol,
      double relTol) {
    int n = y.length, s = b.length;
    if (stage.length != n) {
      k = new double[s][n];
      stage = new double[n];
      err = new double[n];
    }
    for (int i = 0; i < s; i++) {
      for (int m = 0; m < n; m++) {
        double sum = 0;
        for (int j = 0; j < i; j++) sum += a[i][j] * k[j][m];
        stage[m] = y[m] + h * sum;
      }
      ode.getRate(stage, k[i]);
    }
    for (int m = 0; m < n; m++) {
      double sum = 0, sumErr = 0;
      for (int i = 0; i < s; i++) {
        sum += b[i] * k[i][m];
        sumErr += e[i] * k[i][m];
      }
      out[m] = y[m] + h * sum;
      err[m] = h * sumErr;
    }
    return SolverEngine.scaledNorm(err, y, out, absTol, relTol);
  }
}

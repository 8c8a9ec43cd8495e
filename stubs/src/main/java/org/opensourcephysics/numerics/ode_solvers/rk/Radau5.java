// Part of the stand-in for the outside simulation library: the implicit Radau IIA engine of order 5.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.DecompositionSolver;
import org.apache.commons.math3.linear.LUDecomposition;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/**
 * Implicit 3-stage Radau IIA method (order 5) for stiff equations. The stages are solved by
 * simplified Newton iterations with a numerical Jacobian; the error comes from step doubling, and
 * the two half steps are kept.
 */
public class Radau5 implements SolverEngine {
  private static final double S6 = Math.sqrt(6);
  private static final double[][] A = {
      {(88 - 7 * S6) / 360, (296 - 169 * S6) / 1800, (-2 + 3 * S6) / 225},
      {(296 + 169 * S6) / 1800, (88 + 7 * S6) / 360, (-2 - 3 * S6) / 225},
      {(16 - S6) / 36, (16 + S6) / 36, 1 / 9.0}};
  private static final int MAX_NEWTON = 10;

  @Override
  public int errorOrder() {
    return 5;
  }

  @Override
  public double tryStep(EjsS_ODE ode, double[] y, double h, double[] out, double absTol,
      double relTol) {
    int n = y.length;
    double[] whole = new double[n], middle = new double[n], err = new double[n];
    ode.getRate(y, err);
    for (double rate : err) if (!Double.isFinite(rate)) return Double.NaN;
    double[][] jacobian = jacobian(ode, y);
    if (!solve(ode, y, jacobian, h, whole, absTol, relTol)
        || !solve(ode, y, jacobian, h / 2, middle, absTol, relTol)
        || !solve(ode, middle, jacobian(ode, middle), h / 2, out, absTol, relTol)) {
      return Double.POSITIVE_INFINITY;
    }
    for (int m = 0; m < n; m++) err[m] = (out[m] - whole[m]) / 31; // 2^5 - 1
    return SolverEngine.scaledNorm(err, y, out, absTol, relTol);
  }

  /** The numerical Jacobian of the rates at y: row p, column q holds d rate[p] / d y[q]. */
  private static double[][] jacobian(EjsS_ODE ode, double[] y) {
    int n = y.length;
    double[] f0 = new double[n], probe = y.clone(), fp = new double[n];
    ode.getRate(y, f0);
    double[][] jacobian = new double[n][n];
    for (int q = 0; q < n; q++) {
      double delta = Math.sqrt(2.2e-16 * Math.max(1e-5, Math.abs(y[q])));
      probe[q] = y[q] + delta;
      ode.getRate(probe, fp);
      probe[q] = y[q];
      for (int p = 0; p < n; p++) jacobian[p][q] = (fp[p] - f0[p]) / delta;
    }
    return jacobian;
  }

  /** One Radau IIA step of size h from y, with the Jacobian at y, into out; false if it fails. */
  private static boolean solve(EjsS_ODE ode, double[] y, double[][] jacobian, double h,
      double[] out, double absTol, double relTol) {
    int n = y.length;
    double[] probe = new double[n];
    double[][] matrix = new double[3 * n][3 * n];
    for (int p = 0; p < n; p++) { // I - h A (x) J
      for (int q = 0; q < n; q++) {
        for (int i = 0; i < 3; i++) {
          for (int j = 0; j < 3; j++) matrix[i * n + p][j * n + q] = -h * A[i][j] * jacobian[p][q];
        }
      }
    }
    for (int r = 0; r < 3 * n; r++) matrix[r][r] += 1;
    DecompositionSolver lu =
        new LUDecomposition(new Array2DRowRealMatrix(matrix, false)).getSolver();
    if (!lu.isNonSingular()) return false;
    double[] z = new double[3 * n], residual = new double[3 * n];
    double[][] f = new double[3][n];
    double previous = Double.POSITIVE_INFINITY;
    for (int iteration = 0; iteration < MAX_NEWTON; iteration++) {
      for (int i = 0; i < 3; i++) {
        for (int m = 0; m < n; m++) probe[m] = y[m] + z[i * n + m];
        ode.getRate(probe, f[i]);
      }
      for (int i = 0; i < 3; i++) {
        for (int m = 0; m < n; m++) {
          double sum = A[i][0] * f[0][m] + A[i][1] * f[1][m] + A[i][2] * f[2][m];
          residual[i * n + m] = h * sum - z[i * n + m];
        }
      }
      double[] dz = lu.solve(new ArrayRealVector(residual, false)).toArray();
      double sum = 0;
      for (int r = 0; r < 3 * n; r++) {
        z[r] += dz[r];
        double scaled = dz[r] / (absTol + relTol * Math.abs(y[r % n]));
        sum += scaled * scaled;
      }
      double norm = Math.sqrt(sum / (3 * n));
      if (!Double.isFinite(norm) || norm > previous) return false;
      previous = norm;
      if (norm < 1e-2) {
        for (int m = 0; m < n; m++) out[m] = y[m] + z[2 * n + m]; // stiffly accurate: last stage
        return true;
      }
    }
    return false;
  }
}

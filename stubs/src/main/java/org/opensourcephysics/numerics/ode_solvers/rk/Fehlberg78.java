// Part of the stand-in for the outside simulation library: the Fehlberg 7(8) engine keeping the 7th order.
package org.opensourcephysics.numerics.ode_solvers.rk;

/** Adaptive Fehlberg 7(8) pair: keeps the 7th-order solution, the 8th-order one gives the error. */
public class Fehlberg78 extends EmbeddedRungeKutta {
  /** Creates the engine. */
  public Fehlberg78() {
    super(A, B7, B8, 7);
  }

  /** Stage coefficients shared with {@link Fehlberg8}. */
  static final double[][] A = {
      {},
      {2 / 27.0},
      {1 / 36.0, 1 / 12.0},
      {1 / 24.0, 0, 1 / 8.0},
      {5 / 12.0, 0, -25 / 16.0, 25 / 16.0},
      {1 / 20.0, 0, 0, 1 / 4.0, 1 / 5.0},
      {-25 / 108.0, 0, 0, 125 / 108.0, -65 / 27.0, 125 / 54.0},
      {31 / 300.0, 0, 0, 0, 61 / 225.0, -2 / 9.0, 13 / 900.0},
      {2, 0, 0, -53 / 6.0, 704 / 45.0, -107 / 9.0, 67 / 90.0, 3},
      {-91 / 108.0, 0, 0, 23 / 108.0, -976 / 135.0, 311 / 54.0, -19 / 60.0, 17 / 6.0, -1 / 12.0},
      {2383 / 4100.0, 0, 0, -341 / 164.0, 4496 / 1025.0, -301 / 82.0, 2133 / 4100.0, 45 / 82.0,
          45 / 164.0, 18 / 41.0},
      {3 / 205.0, 0, 0, 0, 0, -6 / 41.0, -3 / 205.0, -3 / 41.0, 3 / 41.0, 6 / 41.0, 0},
      {-1777 / 4100.0, 0, 0, -341 / 164.0, 4496 / 1025.0, -289 / 82.0, 2193 / 4100.0, 51 / 82.0,
          33 / 164.0, 12 / 41.0, 0, 1}};
  /** Weights of the 7th-order solution. */
  static final double[] B7 = {41 / 840.0, 0, 0, 0, 0, 34 / 105.0, 9 / 35.0, 9 / 35.0, 9 / 280.0,
      9 / 280.0, 41 / 840.0, 0, 0};
  /** Weights of the 8th-order solution. */
  static final double[] B8 = {0, 0, 0, 0, 0, 34 / 105.0, 9 / 35.0, 9 / 35.0, 9 / 280.0, 9 / 280.0,
      0, 41 / 840.0, 41 / 840.0};
}

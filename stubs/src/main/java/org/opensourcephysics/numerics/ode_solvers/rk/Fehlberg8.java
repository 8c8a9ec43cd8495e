// Part of the stand-in for the outside simulation library: the Fehlberg 7(8) engine keeping the 8th order.
package org.opensourcephysics.numerics.ode_solvers.rk;

/** Adaptive Fehlberg 7(8) pair: keeps the 8th-order solution, the 7th-order one gives the error. */
public class Fehlberg8 extends EmbeddedRungeKutta {
  /** Creates the engine. */
  public Fehlberg8() {
    super(Fehlberg78.A, Fehlberg78.B8, Fehlberg78.B7, 7);
  }
}

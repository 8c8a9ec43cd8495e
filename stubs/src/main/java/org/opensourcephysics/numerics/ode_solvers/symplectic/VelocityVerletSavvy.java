// Part of the stand-in for the outside simulation library: the hint an ODE gives the Verlet engine.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

/** Implemented by an ODE that can tell {@link VelocityVerlet} how its accelerations behave. */
public interface VelocityVerletSavvy {
  /** True when the rates of the velocity slots do not depend on the velocities. */
  boolean isAccelerationIndependentOfVelocity();
}

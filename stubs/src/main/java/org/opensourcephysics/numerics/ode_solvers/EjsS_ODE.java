// Part of the stand-in for the outside simulation library: the ODE as seen by the model and the solver.
package org.opensourcephysics.numerics.ode_solvers;

/**
 * An ordinary differential equation whose state array is advanced in place. The last slot of the
 * state is the independent variable (time), whose rate is 1.
 */
public interface EjsS_ODE {
  /** The state array the solver advances in place; time is in the last slot. */
  double[] getState();

  /** Writes into rate the derivative of every slot of state. */
  void getRate(double[] state, double[] rate);

  /** Sets the solver up from the model's current settings. */
  void initializeSolver();

  /** Asks for a full restart of the solver, internal step size included, on the next step. */
  void resetSolver();

  /** Asks for the solver to take the state as changed from outside on the next step. */
  void automaticResetSolver();

  /** Advances the state by one step; returns the step done. */
  double step();

  /** Advances the state by one internal step of the solver; returns the step done. */
  double solverStep();

  /** Enables or disables stepping. */
  void setEnabled(boolean enabled);

  /** The solver driving this ODE. */
  InterpolatorEventSolver getEventSolver();

  /** Replaces the engine by a new instance of the given {@link SolverEngine} class. */
  void setSolverClass(Class<?> solverClass);

  /** Picks the engine from a loose name; returns the full class name, or null if none matches. */
  String setSolverClass(String solverName);

  /** Current value of the independent variable. */
  double getIndependentVariableValue();

  /** Current internal step size of the solver. */
  double getInternalStepSize();
}

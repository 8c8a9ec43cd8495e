// Part of the stand-in for the outside simulation library: the solver that drives an engine over steps.
package org.opensourcephysics.numerics.ode_solvers;

/**
 * Advances the ODE's own state array in place with a {@link SolverEngine}, through internal steps
 * under step-size control for adaptive engines. Failures only set an error code: nothing here
 * throws.
 */
public class InterpolatorEventSolver {
  /** Outcome of the last call. */
  public enum ERROR {
    /** The call finished normally. */
    NO_ERROR,
    /** The internal steps of one call ran past the maximum. */
    TOO_MANY_STEPS,
    /** The step size shrank below its minimum without meeting the tolerances. */
    STEP_TOO_SMALL,
    /** The engine gave NaN or infinite values. */
    NOT_FINITE,
    /** The engine or the ODE threw an exception. */
    EXCEPTION
  }

  private static final double SAFETY = 0.9, MAX_GROWTH = 5, MIN_SHRINK = 0.2;

  private final SolverEngine engine;
  private final EjsS_ODE ode;
  private double stepSize, internalStepSize, currentStep;
  private int maximumInternalSteps = 10000, stepsLeft;
  private double absTol = 1e-6, relTol = 1e-6;
  private double[] out = new double[0];
  private ERROR error = ERROR.NO_ERROR;
  private String errorMessage = "";

  /** Creates a solver that steps the state of ode with engine. */
  public InterpolatorEventSolver(SolverEngine engine, EjsS_ODE ode) {
    this.engine = engine;
    this.ode = ode;
  }

  /** Sets the step size, and the internal step size to the same value, and clears the error. */
  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = currentStep = stepSize;
    clearError();
  }

  /** Sets the size of the step done by {@link #step()}. */
  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  /** Sets the internal step size: fixed-step engines use it at once, adaptive ones on a restart. */
  public void setInternalStepSize(double internalStepSize) {
    this.internalStepSize = internalStepSize;
  }

  /** Sets how many internal steps, rejected ones included, one call may take. */
  public void setMaximumInternalSteps(int maximum) {
    maximumInternalSteps = maximum;
  }

  /** Sets the absolute and relative tolerances of adaptive engines. */
  public void setTolerances(double absTol, double relTol) {
    this.absTol = absTol;
    this.relTol = relTol;
  }

  /** Plain: this stand-in does not interpolate. */
  public void setBestInterpolation(boolean best) {
  }

  /** Plain: the first internal step is the internal step size set. */
  public void setEstimateFirstStep(boolean estimate) {
  }

  /** Plain: failures are always reported through the error code. */
  public void setEnableExceptions(boolean enable) {
  }

  /** Nothing to remove: this stand-in has no events. */
  public void removeAllEvents() {
  }

  /** Takes the state as changed from outside. */
  public void reinitialize() {
    clearError();
  }

  /** Like {@link #reinitialize()}, and restarts the internal step from the value set. */
  public void userReinitialize() {
    currentStep = internalStepSize;
    clearError();
  }

  /** Current value of the independent variable, the last slot of the state. */
  public double getIndependentVariableValue() {
    double[] state = ode.getState();
    return state[state.length - 1];
  }

  /** The internal step size the next internal step will try. */
  public double getInternalStepSize() {
    return engine.errorOrder() == 0 ? internalStepSize : currentStep;
  }

  /** Error code of the last call. */
  public ERROR getErrorCode() {
    return error;
  }

  /** What went wrong in the last call, or "No error". */
  public String getErrorMessage() {
    return error == ERROR.NO_ERROR ? "No error" : errorMessage;
  }

  /**
   * Advances the state by exactly the step size through internal steps, the last one cut to land
   * on the end. Returns the step done; a step that cannot be completed leaves the state as it was
   * and returns 0.
   */
  public double step() {
    clearError();
    double[] y = ode.getState();
    if (stepSize == 0 || y == null || y.length == 0) return 0;
    double[] start = y.clone();
    double tEnd = y[y.length - 1] + stepSize;
    stepsLeft = maximumInternalSteps;
    while (Math.signum(stepSize) * (tEnd - y[y.length - 1]) > 0) {
      if (!internalStep(y, Math.signum(stepSize), tEnd)) {
        System.arraycopy(start, 0, y, 0, y.length);
        return 0;
      }
    }
    return stepSize;
  }

  /** Does one internal step, not cut to the step size; returns it, or 0 after an error. */
  public double maxStep() {
    clearError();
    double[] y = ode.getState();
    double dir = Math.signum(stepSize != 0 ? stepSize : internalStepSize);
    if (dir == 0 || y == null || y.length == 0) return 0;
    double t0 = y[y.length - 1];
    stepsLeft = maximumInternalSteps;
    return internalStep(y, dir, dir * Double.POSITIVE_INFINITY) ? y[y.length - 1] - t0 : 0;
  }

  /**
   * Advances y by one accepted internal step in direction dir, not past tEnd, retrying smaller
   * steps as the engine asks. Returns false, with the error set and y as it was, on a failure.
   */
  private boolean internalStep(double[] y, double dir, double tEnd) {
    int n = y.length, order = engine.errorOrder();
    if (out.length != n) out = new double[n];
    double t = y[n - 1], remaining = dir * (tEnd - t);
    double h = Math.abs(order == 0 ? internalStepSize : currentStep);
    if (!(h > 0) || Double.isInfinite(h)) h = Math.min(Math.abs(stepSize), remaining);
    double hMin = 1e-12 * Math.max(Math.abs(t),
        Math.max(Math.abs(stepSize), Math.abs(internalStepSize)));
    while (true) {
      if (stepsLeft-- <= 0) {
        return fail(ERROR.TOO_MANY_STEPS,
            "more than " + maximumInternalSteps + " internal steps in one step", t);
      }
      boolean lands = h * (1 + 1e-10) >= remaining;
      double hTry = lands ? remaining : h, err;
      try {
        err = engine.tryStep(ode, y, dir * hTry, out, absTol, relTol);
      } catch (RuntimeException exc) {
        return fail(ERROR.EXCEPTION, "the engine failed: " + exc, t);
      }
      boolean notFinite = Double.isNaN(err) || !allFinite(out);
      if (order == 0) {
        if (notFinite) return fail(ERROR.NOT_FINITE, "NaN or infinite values", t);
        accept(y, lands ? tEnd : t + dir * hTry);
        return true;
      }
      double exponent = -1.0 / (order + 1);
      if (!notFinite && err <= 1) {
        double next = hTry * Math.min(MAX_GROWTH, SAFETY * Math.pow(err, exponent));
        currentStep = dir * (hTry < h ? Math.max(next, h) : next);
        accept(y, lands ? tEnd : t + dir * hTry);
        return true;
      }
      h = hTry * (notFinite ? MIN_SHRINK : Math.max(MIN_SHRINK, SAFETY * Math.pow(err, exponent)));
      currentStep = dir * h;
      if (h < hMin) {
        return notFinite ? fail(ERROR.NOT_FINITE, "NaN or infinite values", t)
            : fail(ERROR.STEP_TOO_SMALL,
                "the tolerances cannot be met: step size below " + hMin, t);
      }
    }
  }

  private void accept(double[] y, double time) {
    System.arraycopy(out, 0, y, 0, y.length);
    y[y.length - 1] = time;
  }

  private static boolean allFinite(double[] values) {
    for (double v : values) if (!Double.isFinite(v)) return false;
    return true;
  }

  /** Sets the error; but for too many steps, the next internal step restarts from the value set. */
  private boolean fail(ERROR code, String message, double t) {
    if (code != ERROR.TOO_MANY_STEPS) currentStep = internalStepSize;
    error = code;
    errorMessage = "ODE solver error at t = " + t + ": " + message;
    return false;
  }

  private void clearError() {
    error = ERROR.NO_ERROR;
    errorMessage = "";
  }
}

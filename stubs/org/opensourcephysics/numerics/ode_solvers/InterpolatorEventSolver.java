// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.numerics.ode_solvers;

/**
 * Drives a SolverEngine on an ODE with adaptive step size control. step() advances the ODE's own
 * state array (last slot: the independent variable t) in place from t to t + stepSize. Failures
 * (NaN, too many internal steps, an exception from getRate) are reported through getErrorCode()
 * and getErrorMessage() instead of being thrown; the state then keeps its last good value.
 * Events are not supported (the project registers none).
 */
public class InterpolatorEventSolver {
  public enum ERROR { NO_ERROR, ILLEGAL_NUMBER, TOO_MANY_STEPS, EVALUATION_ERROR }

  private final SolverEngine engine;
  private final EjsS_ODE ode;
  private double stepSize = 0.1, internalStepSize = 0.1, currentStep = 0.1;
  private double absoluteTolerance = 1e-6, relativeTolerance = 1e-6;
  private int maximumInternalSteps = 10000;
  private ERROR errorCode = ERROR.NO_ERROR;
  private String errorMessage = "";
  private double[] result = new double[0], error = new double[0];

  public InterpolatorEventSolver(SolverEngine engine, EjsS_ODE ode) {
    this.engine = engine;
    this.ode = ode;
  }

  /** Sets the step size (and the first internal step) and clears errors. */
  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    setInternalStepSize(stepSize);
    clearError();
  }

  public void setBestInterpolation(boolean best) { }
  public void removeAllEvents() { }
  public void setEstimateFirstStep(boolean estimate) { }
  public void setEnableExceptions(boolean enable) { }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = Math.max(1, steps); }

  public void setTolerances(double absolute, double relative) {
    absoluteTolerance = Math.abs(absolute);
    relativeTolerance = Math.abs(relative);
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  /** The first internal step of the next step() (then adapted). */
  public void setInternalStepSize(double size) {
    internalStepSize = size;
    currentStep = size;
  }

  /** The state was changed from outside: restart from it. */
  public void reinitialize() {
    currentStep = internalStepSize;
    clearError();
  }

  public void userReinitialize() { reinitialize(); }

  public ERROR getErrorCode() { return errorCode; }
  public String getErrorMessage() { return errorMessage; }
  public double getInternalStepSize() { return currentStep; }

  public double getIndependentVariableValue() {
    double[] y = ode.getState();
    return y[y.length - 1];
  }

  /** Advances the state from t to t + stepSize; returns the interval actually covered. */
  public double step() {
    clearError();
    double[] y = ode.getState();
    int last = y.length - 1;
    double t0 = y[last], target = t0 + stepSize;
    if (stepSize == 0 || !finite(y, "the state")) return 0;
    double h = Math.abs(currentStep) > 0 ? Math.abs(currentStep) : Math.abs(stepSize);
    double direction = Math.signum(stepSize);
    int count = 0;
    while (Math.abs(target - y[last]) > 1e-12 * Math.max(1, Math.abs(target))) {
      if (++count > maximumInternalSteps) {
        fail(ERROR.TOO_MANY_STEPS, "More than " + maximumInternalSteps + " internal steps needed to advance from t = "
            + t0 + " to t = " + target + " (stopped at t = " + y[last] + ")");
        break;
      }
      double remaining = Math.abs(target - y[last]);
      boolean toEnd = h >= remaining;
      double taken = toEnd ? remaining : h;
      double ratio = attempt(y, direction * taken);
      if (errorCode != ERROR.NO_ERROR) break;
      if (ratio <= 1) {
        System.arraycopy(result, 0, y, 0, y.length);
        if (toEnd) y[last] = target;
        double next = taken * (ratio == 0 ? 5 : Math.min(5, Math.max(0.2, 0.9 * Math.pow(ratio, -0.2))));
        h = toEnd ? Math.max(h, next) : next;
      } else {
        h = taken * Math.max(0.1, 0.9 * Math.pow(ratio, -0.25));
        if (h <= 1e-14 * Math.max(1, Math.abs(y[last]))) {
          fail(ERROR.TOO_MANY_STEPS, "Step size underflow at t = " + y[last]);
          break;
        }
      }
    }
    currentStep = h;
    return y[last] - t0;
  }

  /** One accepted adaptive internal step; returns its length. */
  public double maxStep() {
    clearError();
    double[] y = ode.getState();
    int last = y.length - 1;
    if (!finite(y, "the state")) return 0;
    double h = currentStep != 0 ? currentStep : stepSize;
    for (int count = 1; count <= maximumInternalSteps; count++) {
      double ratio = attempt(y, h);
      if (errorCode != ERROR.NO_ERROR) return 0;
      if (ratio <= 1) {
        double t0 = y[last];
        System.arraycopy(result, 0, y, 0, y.length);
        currentStep = h * (ratio == 0 ? 5 : Math.min(5, Math.max(0.2, 0.9 * Math.pow(ratio, -0.2))));
        return y[last] - t0;
      }
      h *= Math.max(0.1, 0.9 * Math.pow(ratio, -0.25));
    }
    fail(ERROR.TOO_MANY_STEPS, "No internal step accepted after " + maximumInternalSteps + " attempts");
    return 0;
  }

  /** Tries a step of size h into result; returns the error relative to the tolerances (<= 1: accept). */
  private double attempt(double[] y, double h) {
    int n = y.length;
    if (result.length != n) {
      result = new double[n];
      error = new double[n];
    }
    try {
      engine.embeddedStep(ode, y, h, result, error);
    } catch (RuntimeException ex) {
      fail(ERROR.EVALUATION_ERROR, "The rate could not be evaluated at t = " + y[n - 1] + ": " + ex);
      return Double.NaN;
    }
    if (!finite(result, "the solution")) return Double.NaN;
    double ratio = 0;
    for (int i = 0; i < n; i++) {
      double scale = absoluteTolerance + relativeTolerance * Math.max(Math.abs(y[i]), Math.abs(result[i]));
      double r = scale > 0 ? Math.abs(error[i]) / scale : (error[i] == 0 ? 0 : Double.POSITIVE_INFINITY);
      ratio = Math.max(ratio, r);
    }
    return ratio;
  }

  private boolean finite(double[] v, String what) {
    for (double d : v) {
      if (Double.isNaN(d) || Double.isInfinite(d)) {
        fail(ERROR.ILLEGAL_NUMBER, "NaN or infinite value in " + what + " of the ODE");
        return false;
      }
    }
    return true;
  }

  private void fail(ERROR code, String message) {
    errorCode = code;
    errorMessage = message;
  }

  private void clearError() {
    errorCode = ERROR.NO_ERROR;
    errorMessage = "";
  }
}

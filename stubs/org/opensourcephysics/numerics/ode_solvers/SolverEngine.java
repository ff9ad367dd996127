// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.numerics.ode_solvers;

/** One embedded Runge-Kutta step; InterpolatorEventSolver adapts the step size around it. */
public interface SolverEngine {
  /**
   * Advances state by h into result and writes the local error estimate into error.
   * Exceptions from the ODE's getRate propagate.
   */
  void embeddedStep(EjsS_ODE ode, double[] state, double h, double[] result, double[] error);
}

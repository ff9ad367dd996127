// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.numerics.ode_solvers;

/** An ODE of the model: its state (last slot: the independent variable) and rate, with its solver glue. */
public interface EjsS_ODE {
  InterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
  String setSolverClass(String className);
  void setEnabled(boolean enabled);
  double getIndependentVariableValue();
  double getInternalStepSize();
  void initializeSolver();
  double step();
  double solverStep();
  double[] getState();
  void getRate(double[] state, double[] rate);
}

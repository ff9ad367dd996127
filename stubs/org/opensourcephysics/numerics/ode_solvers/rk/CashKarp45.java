// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/** The Cash-Karp embedded Runge-Kutta pair of orders 4 and 5 (the 5th-order result is kept). */
public class CashKarp45 implements SolverEngine {
  private static final double[][] A = {
      {},
      { 1.0 / 5 },
      { 3.0 / 40, 9.0 / 40 },
      { 3.0 / 10, -9.0 / 10, 6.0 / 5 },
      { -11.0 / 54, 5.0 / 2, -70.0 / 27, 35.0 / 27 },
      { 1631.0 / 55296, 175.0 / 512, 575.0 / 13824, 44275.0 / 110592, 253.0 / 4096 } };
  private static final double[] B5 = { 37.0 / 378, 0, 250.0 / 621, 125.0 / 594, 0, 512.0 / 1771 };
  private static final double[] B4 = { 2825.0 / 27648, 0, 18575.0 / 48384, 13525.0 / 55296, 277.0 / 14336, 1.0 / 4 };

  private double[][] k = new double[6][0];
  private double[] tmp = new double[0];

  public CashKarp45() { }

  @Override
  public void embeddedStep(EjsS_ODE ode, double[] y, double h, double[] result, double[] error) {
    int n = y.length;
    if (tmp.length != n) {
      k = new double[6][n];
      tmp = new double[n];
    }
    for (int s = 0; s < 6; s++) {
      for (int i = 0; i < n; i++) {
        double sum = 0;
        for (int j = 0; j < s; j++) sum += A[s][j] * k[j][i];
        tmp[i] = y[i] + h * sum;
      }
      ode.getRate(tmp, k[s]);
    }
    for (int i = 0; i < n; i++) {
      double high = 0, err = 0;
      for (int s = 0; s < 6; s++) {
        high += B5[s] * k[s][i];
        err += (B5[s] - B4[s]) * k[s][i];
      }
      result[i] = y[i] + h * high;
      error[i] = h * err;
    }
  }
}

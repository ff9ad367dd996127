package PaMeLa;

import Jama.EigenvalueDecomposition;
import Jama.Matrix;

/**
 * Polynomial utilities.
 */
public class poly {

    /**
     * Roots of the polynomial c[0] + c[1]·t + ... + c[n]·t^n (coefficients in ascending order),
     * found as the eigenvalues of its companion matrix.
     *
     * @return {re[], im[]}, one entry per root. Leading zero coefficients lower the degree; a
     *         constant, all-zero or non-finite polynomial gives empty arrays.
     */
    public static double[][] zeros(double[] c) {
        int n = c.length - 1;
        while (n > 0 && c[n] == 0) n--;
        for (int m = 0; m <= n; m++) {
            if (!Double.isFinite(c[m])) return new double[][]{{}, {}};
        }
        if (n < 1) return new double[][]{{}, {}};

        // Companion matrix: ones on the subdiagonal, -c[m]/c[n] in the last column.
        Matrix companion = new Matrix(n, n);
        for (int i = 1; i < n; i++) companion.set(i, i - 1, 1.0);
        for (int m = 0; m < n; m++) companion.set(m, n - 1, -c[m] / c[n]);

        EigenvalueDecomposition eig = companion.eig();
        return new double[][]{eig.getRealEigenvalues(), eig.getImagEigenvalues()};
    }
}

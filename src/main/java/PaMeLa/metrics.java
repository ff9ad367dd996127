package PaMeLa;

import java.util.Arrays;

/**
 * Matching of solution sets between consecutive computations.
 */
public class metrics {

    /**
     * Reorders the N solutions of Q (Q[k][i] = {re, im}) to follow the M solutions of Q_prev.
     * Greedily, for j = 0 .. min(N, M) − 1, solution j of the result is the not yet used solution
     * of Q closest to Q_prev's solution j (squared distance over the given rows, real and
     * imaginary parts; ties go to the lower index). The unused solutions follow in their order.
     *
     * @return a new Q.length×N×2 array holding copies of the same N solutions, each once.
     */
    public static double[][][] sort(double[][][] Q, double[][][] Q_prev, int[] rows) {
        int n = Q[0].length;
        int m = Q_prev[0].length;
        int[] order = new int[n];
        boolean[] used = new boolean[n];
        for (int j = 0; j < Math.min(n, m); j++) {
            int best = -1;
            double bestDist = Double.POSITIVE_INFINITY;
            for (int i = 0; i < n; i++) {
                if (used[i]) continue;
                double d = 0;
                for (int r : rows) {
                    double dre = Q[r][i][0] - Q_prev[r][j][0];
                    double dim = Q[r][i][1] - Q_prev[r][j][1];
                    d += dre * dre + dim * dim;
                }
                // The first unused solution is taken even if its distance is NaN.
                if (best < 0 || d < bestDist) {
                    best = i;
                    bestDist = d;
                }
            }
            used[best] = true;
            order[j] = best;
        }
        int j = Math.min(n, m);
        for (int i = 0; i < n; i++) {
            if (!used[i]) order[j++] = i;
        }

        double[][][] sorted = new double[Q.length][n][];
        for (int k = 0; k < Q.length; k++) {
            for (int i = 0; i < n; i++) sorted[k][i] = Arrays.copyOf(Q[k][order[i]], 2);
        }
        return sorted;
    }
}

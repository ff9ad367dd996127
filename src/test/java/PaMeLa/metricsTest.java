package PaMeLa;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class metricsTest {

    static final int[] ROWS = {1, 2};

    /** Q from solutions given as {z, alpha re, alpha im, beta re, beta im}. */
    static double[][][] q(double[]... sols) {
        double[][][] Q = new double[3][sols.length][];
        for (int i = 0; i < sols.length; i++) {
            double[] s = sols[i];
            Q[0][i] = new double[]{s[0], 0};
            Q[1][i] = new double[]{s[1], s[2]};
            Q[2][i] = new double[]{s[3], s[4]};
        }
        return Q;
    }

    /** Matching uses alpha and beta, real and imaginary parts, not z (row 0 is not listed). */
    @Test
    void reordersToFollowThePreviousOrder() {
        double[] a = {0, 1, 0.5, 0, 0}, b = {0, 1, -0.5, 0, 0}, c = {0, -2, 0, 1, 0};
        double[][][] prev = q(a, b, c);
        double[][][] now = q(new double[]{9, -2, 0, 1.01, 0}, new double[]{7, 1, -0.49, 0, 0}, new double[]{8, 1, 0.49, 0, 0});
        double[][][] sorted = metrics.sort(now, prev, ROWS);
        for (int k = 0; k < 3; k++) {
            assertArrayEquals(new double[][]{now[k][2], now[k][1], now[k][0]}, sorted[k]);
        }
    }

    /** N > M: the first M follow Q_prev, the unmatched rest keep their order. */
    @Test
    void moreSolutionsThanBefore() {
        double[][][] prev = q(new double[]{0, 3, 0, 3, 0});
        double[][][] now = q(new double[]{0, 1, 0, 1, 0}, new double[]{0, 2, 0, 2, 0}, new double[]{0, 3, 0, 3, 0});
        assertArrayEquals(new double[][]{{3, 0}, {1, 0}, {2, 0}}, metrics.sort(now, prev, ROWS)[1]);
    }

    /** N < M: every new solution appears once, matched to the closest of the first previous ones. */
    @Test
    void fewerSolutionsThanBefore() {
        double[][][] prev = q(new double[]{0, 2, 0, 2, 0}, new double[]{0, 1, 0, 1, 0}, new double[]{0, 5, 0, 5, 0});
        double[][][] now = q(new double[]{0, 1.1, 0, 1, 0}, new double[]{0, 2.1, 0, 2, 0});
        assertArrayEquals(new double[][]{{2.1, 0}, {1.1, 0}}, metrics.sort(now, prev, ROWS)[1]);
    }
}

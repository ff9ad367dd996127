package PaMeLa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The forward-kinematics curves of kinematics_3UPS_PU rest on poly.zeros and matrix.rot_x/rot_y.
 * Every row (alpha, beta, z, e) they return is a pose where each leg's squared length less its
 * rho squared takes the same value e, so forward kinematics has its solutions where e is zero.
 */
class kinematics_3UPS_PUTest {

    static final double[] GEOM = {1, -1, 0, 1, -0.8, -0.8, 0.7, 0.7, 0.5, -1, 0, 0.4, 0.4, -0.8, 0.3, 0};
    static final double[] RHO = {2.31, 2.39, 2.4};

    /** Squared length of leg i for the pose: B = Rx(alpha)·Ry(beta)·b + (0, 0, z), A = (ax, ay, 0). */
    static double legSquared(int i, double alpha, double beta, double z) {
        double bx = GEOM[6 + 3 * i], by = GEOM[7 + 3 * i], bz = GEOM[8 + 3 * i];
        double x = Math.cos(beta) * bx + Math.sin(beta) * bz;
        double zb = -Math.sin(beta) * bx + Math.cos(beta) * bz;
        double y = Math.cos(alpha) * by - Math.sin(alpha) * zb;
        double zz = Math.sin(alpha) * by + Math.cos(alpha) * zb + z;
        double dx = x - GEOM[2 * i], dy = y - GEOM[2 * i + 1];
        return dx * dx + dy * dy + zz * zz;
    }

    static void assertRowsOnCurve(double[][] rows) {
        assertTrue(rows.length > 100, "the curve has points");
        int signChanges = 0;
        for (int k = 0; k < rows.length; k++) {
            double[] r = rows[k];
            for (int i = 0; i < 3; i++) {
                double e = legSquared(i, r[0], r[1], r[2]) - RHO[i] * RHO[i];
                assertEquals(r[3], e, 1e-6 * Math.max(1, Math.abs(e)));
            }
            if (k > 0 && r[3] * rows[k - 1][3] < 0) signChanges++;
        }
        assertTrue(signChanges > 0, "e changes sign along the curve");
    }

    @Test
    void curveRowsSatisfyTheLegEquations() {
        assertRowsOnCurve(kinematics_3UPS_PU.alpha_beta_z_e3(200, GEOM, RHO[0], RHO[1], RHO[2]));
        assertRowsOnCurve(kinematics_3UPS_PU.alpha_beta_z_e3_ICINCO2020(200, GEOM, RHO[0], RHO[1], RHO[2]));
    }
}

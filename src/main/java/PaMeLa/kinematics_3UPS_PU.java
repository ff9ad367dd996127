/*
 * Finds where determinants, discriminants or residuals built from three constraints |R·b_i + e3·r
 * − a_i|² = length² change sign in the (alpha, beta) plane. Here R =
 * rot_y(p[15])·rot_x(alpha)·rot_y(beta), r = (sin p[15], 0, cos p[15]), a_i = (p[2i], p[2i+1], 0)
 * and b_i = p[6+3i..8+3i]. Grid methods sample N×N angle pairs over arange, scan each sample's 8
 * neighbours and interpolate linearly at sign changes. The alpha_beta_z_e3 methods sweep one angle
 * over [−π, π] and solve a quartic in a half-angle tangent for the other. jacobians3x3, coefs_det,
 * coefs_e3 and get_quartic_coefs supply the matrices and coefficients. The quadratic curve method
 * needs pslocus_constant_rho3's result first, and empty lists become one row of -999.
 */
package PaMeLa;

import Jama.Matrix;

import java.util.Arrays;

public class kinematics_3UPS_PU {

    /**
     * Returns FK with 11 slots. [0] holds interpolated (alpha, beta) points where a branch's
     * reduced Jacobian determinant changes sign, and [1] the matching pair of lengths. [2] flags
     * two real e3 roots with 1 or 0, [3]–[6] hold the squared distances of constraints 1 and 2 for
     * root 0 and then root 1, and [7] and [8] hold the sampled alpha and beta values. [9] holds
     * points where the discriminant crosses zero and [10] the discriminant itself. rho fixes
     * constraint 3, and jac_dx is the number of false-position steps used to refine the zeros of
     * the discriminant.
     */
    public static double[][][] pslocus_constant_rho3(double [] p, double rho, int N, double [] arange, int jac_dx) {
        // p must hold at least 16 values. Constraint 1 uses c1, c2, c7–c9, constraint 2 uses c3,
        // c4, c10–c12 and constraint 3 uses c5, c6, c13–c15, while c16 enters only through its
        // sine and cosine.
        double c1 = p[0];
        double c2 = p[1];
        double c3 = p[2];
        double c4 = p[3];
        double c5 = p[4];
        double c6 = p[5];
        double c7 = p[6];
        double c8 = p[7];
        double c9 = p[8];
        double c10 = p[9];
        double c11 = p[10];
        double c12 = p[11];
        double c13 = p[12];
        double c14 = p[13];
        double c15 = p[14];
        double c16 = p[15];

        // arange is {alphaI, alphaF, betaI, betaF}, and both ends of each range are sampled.
        double alphaI = arange[0];
        double alphaF = arange[1];
        double betaI = arange[2];
        double betaF = arange[3];

        // The grid step divides by N − 1, so N must be at least 2. Example: alphaI = −1, alphaF =
        // 1 and N = 5 give da = 0.5 and samples −1, −0.5, 0, 0.5, 1. The samples are reached by
        // repeated addition, so the last one can miss alphaF by rounding.
        double da = (alphaF - alphaI)/(N-1);
        double db = (betaF - betaI)/(N-1);


        // In the [i][j] arrays, i runs along alpha and j along beta, and root and jac add a
        // leading branch index. grid keeps each sampled (alpha, beta) so the neighbour pass can
        // interpolate without recomputing the angles.
        boolean[][] real_e3 = new boolean[N][N];
        double[][][] root = new double[2][N][N];
        double[][][] jac = new double[2][N][N];
        double[][][] grid = new double[N][N][2];
        double[] EquaCoefs = new double[3];
        // The quadratic in e3 is monic, so EquaCoefs[2] stays 1 for every later solve, including
        // the re-solves in the neighbour pass.
        EquaCoefs[2] = 1.0; //c=1
        double[] lengths = new double[3];
        double [] coords = new double[3];
        // Each slot starts as a 1×1 placeholder and is replaced below. Slots 0, 1 and 9 are
        // trimmed to their used length before returning.
        double[][][] FK = new double[11][1][1];
        // Upper bound on crossings: N² samples × 8 neighbours × 2 branches. Each neighbour pair
        // takes either the both-real path or the one-real path, and each path adds at most two
        // rows, so the bound holds.
        FK[0] = new double[2*N*N*8][2]; //alpha-beta
        FK[1] = new double[2*N*N*8][2]; //l1-l2
        for (int i = 2; i<=6; i++)
            FK[i] = new double[N][N]; //real-root flag, squared leg lengths
        FK[7] = new double[1][N]; //alpha
        FK[8] = new double[1][N]; //beta
        // At most one discriminant zero is recorded per sample and neighbour, hence N²·8 rows.
        FK[9] = new double[N*N*8][2]; // multiplicity defect
        FK[10] = new double[N][N]; // delta


        // First pass: solve for e3 at every sample and store everything the neighbour scan needs.
        double alpha = alphaI;
        for (int i = 0; i< N; i++) {
            FK[7][0][i] = alpha;
            double beta = betaI;
            for (int j = 0; j<N; j++) {
                // The beta samples are the same on every alpha row, so they are recorded only
                // while i is 0.
                if (i==0) FK[8][0][j] = beta;

                grid[i][j][0] = alpha;
                grid[i][j][1] = beta;

                // Constant term of the monic quadratic in e3 that constraint 3 yields when its
                // squared distance equals rho². It depends only on c5, c6, c13–c16 and the two
                // angles.
                EquaCoefs[0] = -Math.cos(alpha) * ( 2*c5*c15*Math.cos(beta)*Math.sin(c16) - 2*c5*c13*Math.sin(beta)*Math.sin(c16) + 2*c6*c14 ) + Math.sin(alpha) * (2*c6*c15*Math.cos(beta) - 2*c6*c13*Math.sin(beta) - 2*c5*c14*Math.sin(c16) ) - 2*c5*c13*Math.cos(beta)*Math.cos(c16) - 2*c5*c15*Math.sin(beta)*Math.cos(c16) + c5*c5 + c6*c6 + c13*c13 + c14*c14 + c15*c15 - rho*rho;
                // Linear coefficient. It equals jacobianB[2][0] minus 2·e3, so 2·e3 + EquaCoefs[1]
                // is the e3-derivative of constraint 3 at a root.
                EquaCoefs[1] = Math.cos(alpha)*( 2*c15*Math.cos(beta) - 2*c13*Math.sin(beta) ) + 2*c14*Math.sin(alpha) - 2*c5*Math.sin(c16);
                // The discriminant is kept in FK[10] so the neighbour pass can bracket its zero
                // between a real and a non-real neighbour.
                double delta = EquaCoefs[1]*EquaCoefs[1]-4*EquaCoefs[0]*EquaCoefs[2];

                FK[10][i][j] = delta;

                // Only a strictly positive discriminant counts. At delta = 0 the sample is marked
                // as having no real roots, and its root and jac entries keep their initial 0.
                if (delta>0) {
                    real_e3[i][j] = true;
                    FK[2][i][j] = 1;

                    // This is the +sqrt(delta) root, for which 2·root1 + EquaCoefs[1] equals
                    // sqrt(delta). Branch 0 is the root whose e3-derivative of constraint 3 is
                    // positive. Example: EquaCoefs = {−3, −2, 1} gives delta = 16 and roots 3 and
                    // −1. Since 2·3 − 2 = 4 > 0, root[0] = 3 and root[1] = −1.
                    double root1 = (-EquaCoefs[1] + Math.sqrt(delta)) / (2 * EquaCoefs[2]);
                    if ((2*EquaCoefs[2]*root1+EquaCoefs[1])>0) {
                        root[0][i][j] = root1;
                        root[1][i][j] = (-EquaCoefs[1] - Math.sqrt(delta)) / (2 * EquaCoefs[2]);
                    }
                    else {
                        root[1][i][j] = root1;
                        root[0][i][j] = (-EquaCoefs[1] - Math.sqrt(delta)) / (2 * EquaCoefs[2]);
                    }


                    // For each branch, compute the first two squared distances and the reduced
                    // determinant whose sign changes the neighbour pass looks for.
                    for (int k = 0; k<2; k++) {
                        double e3 = root[k][i][j];
                        // Squared distance of constraint 1 at this e3. L22 on the next line is the
                        // same expression built from the constraint 2 parameters.
                        double L12 = -2*Math.cos(alpha)*( c9*Math.cos(beta)*(c1*Math.sin(c16)-e3) + c7*Math.sin(beta)*(e3-c1*Math.sin(c16)) + c2*c8 ) + 2*Math.sin(alpha)*( c2*c9*Math.cos(beta) - c2*c7*Math.sin(beta) - c1*c8*Math.sin(c16) + c8*e3 ) - 2*c1*c7*Math.cos(beta)*Math.cos(c16) - 2*c1*c9*Math.sin(beta)*Math.cos(c16) - 2*c1*e3*Math.sin(c16) + e3*e3 + c1*c1 + c2*c2 + c7*c7 + c8*c8 + c9*c9;
                        double L22 = -2*Math.cos(alpha)*( c12*Math.cos(beta)*(c3*Math.sin(c16)-e3) + c10*Math.sin(beta)*(e3-c3*Math.sin(c16)) + c4*c11 ) + 2*Math.sin(alpha)*( c4*c12*Math.cos(beta) - c4*c10*Math.sin(beta) - c3*c11*Math.sin(c16) + c11*e3 ) - 2*c3*c10*Math.cos(beta)*Math.cos(c16) - 2*c3*c12*Math.sin(beta)*Math.cos(c16) - 2*c3*e3*Math.sin(c16) + e3*e3 + c3*c3 + c4*c4 + c10*c10 + c11*c11 + c12*c12;
                        double l1 = Math.sqrt(L12);
                        double l2 = Math.sqrt(L22);
                        // Branch k writes slots 3+2k and 4+2k, so root 0 fills FK[3] and FK[4] and
                        // root 1 fills FK[5] and FK[6].
                        // alpha_beta_FK_curves_rho3_constant_quadratic reads them in this layout.
                        FK[3+2*k][i][j] = L12;
                        FK[3+2*k+1][i][j] = L22;


                        // lengths and coords are scratch arrays rewritten before each jacobians3x3
                        // call. That method reads them as {l1, l2, l3} and {e3, alpha, beta}.
                        lengths[0] = l1;
                        lengths[1] = l2;
                        lengths[2] = rho;
                        coords[0] = e3;
                        coords[1] = alpha;
                        coords[2] = beta;

                        // Only JacKin[1], jacobianB, is used here; jacobianB does not depend on
                        // the lengths.
                        double[][][] JacKin = jacobians3x3(p, lengths, coords);

                        // With l3 = rho held fixed, row 2 of B ties a change in e3 to changes in
                        // the two angles, which the Schur step below eliminates.
                        Matrix jacB = new Matrix(JacKin[1]);

                        // Split B with e3 in column 0. B11 is rows 0–1 by the angle columns, B12
                        // is rows 0–1 by e3, B21 is row 2 by the angles, and B22 is the e3 entry
                        // of row 2.
                        Matrix B11 = jacB.getMatrix(0,1,1,2);
                        Matrix B12 = jacB.getMatrix(0,1,0,0);
                        Matrix B21 = jacB.getMatrix(2,2,1,2);
                        // B22 equals 2·e3 + EquaCoefs[1], which is ±sqrt(delta) at a root. It
                        // therefore shrinks toward 0 as delta does, and 1/B22 grows accordingly.
                        double B22 = jacB.getMatrix(2,2,0,0).get(0,0);

                        // Schur complement. Row 2 gives de3 = −B21·dq/B22 with dq = (dalpha,
                        // dbeta), and substituting that into rows 0–1 leaves Ds·dq. det(Ds)
                        // changes sign where this 2×2 map loses rank.
                        Matrix Ds = B11.minus(B12.times(B21).times(1/B22));
                        jac[k][i][j] = Ds.det();
                    }
                }
                else {
                    real_e3[i][j] = false;
                    FK[2][i][j] = 0;
                }
                beta+=db;
            }
            alpha += da;
        }

        // count indexes rows shared by FK[0] and FK[1], and count_defect indexes rows of FK[9].
        int count = 0;
        int count_defect = 0;

        // Second pass: compare each sample with its 8 neighbours, diagonals included. Every
        // unordered pair is met from both ends, so most crossings are recorded twice.
        for (int i = 0; i < N; i++) {
            for (int j = 0; j < N; j++) {

                double i0 = grid[i][j][0];
                double j0 = grid[i][j][1];

                // Scan the 8 neighbouring grid points
                for (int d1 = -1; d1 <= 1; d1++) {
                    for (int d2 = -1; d2 <= 1; d2++) {
                        // Skip the sample itself.
                        if ((d1 != 0) || (d2 != 0)) {
                            int i1 = i + d1;
                            int j1 = j + d2;
                            // Neighbours outside the grid are ignored, so an edge sample has 5
                            // neighbours and a corner sample has 3.
                            if ((i1 >= 0) && (i1 < N) && (j1 >= 0) && (j1 < N)) {

                                double i2 = grid[i1][j1][0];
                                double j2 = grid[i1][j1][1];

                                // Both points have real e3: look for a sign change of the Jacobian determinant
                                if (real_e3[i][j] && real_e3[i1][j1]) {
                                    // Branches are matched by index: branch k at this sample is
                                    // compared only with branch k at the neighbour.
                                    for (int k = 0; k < 2; k++) {
                                        // The test is strict, so a pair in which either
                                        // determinant is exactly 0 adds no point.
                                        if (jac[k][i][j] * jac[k][i1][j1] < 0) {
                                            // Zero of the straight line through the two
                                            // determinant values. Example: jac 2 at alpha 0 and −1
                                            // at alpha 0.3 give (2·0.3 − (−1)·0)/(2 − (−1)) = 0.2,
                                            // two thirds of the way across. b applies the same
                                            // weights to beta.
                                            double a = (jac[k][i][j] * i2 - jac[k][i1][j1] * i0) / (jac[k][i][j] - jac[k][i1][j1]);
                                            double b = (jac[k][i][j] * j2 - jac[k][i1][j1] * j0) / (jac[k][i][j] - jac[k][i1][j1]);

                                            // Re-solve constraint 3 at the interpolated (a, b) to
                                            // get e3 at that point.
                                            EquaCoefs[0] = -Math.cos(a) * ( 2*c5*c15*Math.cos(b)*Math.sin(c16) - 2*c5*c13*Math.sin(b)*Math.sin(c16) + 2*c6*c14 ) + Math.sin(a) * (2*c6*c15*Math.cos(b) - 2*c6*c13*Math.sin(b) - 2*c5*c14*Math.sin(c16) ) - 2*c5*c13*Math.cos(b)*Math.cos(c16) - 2*c5*c15*Math.sin(b)*Math.cos(c16) + c5*c5 + c6*c6 + c13*c13 + c14*c14 + c15*c15 - rho*rho;
                                            EquaCoefs[1] = Math.cos(a)*( 2*c15*Math.cos(b) - 2*c13*Math.sin(b) ) + 2*c14*Math.sin(a) - 2*c5*Math.sin(c16);
                                            double delta = EquaCoefs[1]*EquaCoefs[1]-4*EquaCoefs[0]*EquaCoefs[2];
                                            // Keep the +sqrt root unless its value of 2·e3 +
                                            // EquaCoefs[1] has a different sign from the stored
                                            // branch-k root under the new coefficients. In that
                                            // case the −sqrt root is taken, so the point stays on
                                            // branch k.
                                            double root_aux = (-EquaCoefs[1] + Math.sqrt(delta)) / (2 * EquaCoefs[2]);
                                            if (!((2*EquaCoefs[2]*root_aux+EquaCoefs[1])*(2*EquaCoefs[2]*root[k][i][j]+EquaCoefs[1])>0)) {
                                                root_aux = (-EquaCoefs[1] - Math.sqrt(delta)) / (2 * EquaCoefs[2]);
                                            }

                                            // Squared distances of constraints 1 and 2 at the
                                            // interpolated point, computed with the same formulas
                                            // as in the first pass.
                                            double L12_aux = -2*Math.cos(a)*( c9*Math.cos(b)*(c1*Math.sin(c16)-root_aux) + c7*Math.sin(b)*(root_aux-c1*Math.sin(c16)) + c2*c8 ) + 2*Math.sin(a)*( c2*c9*Math.cos(b) - c2*c7*Math.sin(b) - c1*c8*Math.sin(c16) + c8*root_aux ) - 2*c1*c7*Math.cos(b)*Math.cos(c16) - 2*c1*c9*Math.sin(b)*Math.cos(c16) - 2*c1*root_aux*Math.sin(c16) + root_aux*root_aux + c1*c1 + c2*c2 + c7*c7 + c8*c8 + c9*c9;
                                            double L22_aux = -2*Math.cos(a)*( c12*Math.cos(b)*(c3*Math.sin(c16)-root_aux) + c10*Math.sin(b)*(root_aux-c3*Math.sin(c16)) + c4*c11 ) + 2*Math.sin(a)*( c4*c12*Math.cos(b) - c4*c10*Math.sin(b) - c3*c11*Math.sin(c16) + c11*root_aux ) - 2*c3*c10*Math.cos(b)*Math.cos(c16) - 2*c3*c12*Math.sin(b)*Math.cos(c16) - 2*c3*root_aux*Math.sin(c16) + root_aux*root_aux + c3*c3 + c4*c4 + c10*c10 + c11*c11 + c12*c12;


                                            // Row count of FK[0] and row count of FK[1] describe
                                            // the same point: its angles and its two lengths.
                                            FK[0][count][0] = a;
                                            FK[0][count][1] = b;
                                            FK[1][count][0] = Math.sqrt(L12_aux);
                                            FK[1][count][1] = Math.sqrt(L22_aux);
                                            count++;
                                        }
                                    }
                                }
                                else if (real_e3[i][j]!=real_e3[i1][j1]) {

                                    // Exactly one end of the pair has delta > 0, so delta either
                                    // changes sign between the two samples or is zero at the
                                    // non-real end. The bracket ends are (a, b, delta_ab) and (c,
                                    // d, delta_cd), starting at this sample and the neighbour.
                                    double a = i0;
                                    double b = j0;
                                    double delta_ab = FK[10][i][j];
                                    double c = i2;
                                    double d = j2;
                                    double delta_cd = FK[10][i1][j1];

                                    // The midpoint start survives only when jac_dx is 0, because
                                    // each iteration overwrites e and f.
                                    double e = (a+c)/2;
                                    double f = (b+d)/2;
                                    for (int count_i = 0; count_i<jac_dx; count_i++) {
                                        // False-position step on delta. Example: delta_ab = 3 at
                                        // (a, b) = (0, 0) and delta_cd = −1 at (c, d) = (0.4, 0)
                                        // give e = (0.4·3 − 0·(−1))/(3 − (−1)) = 0.3 and f = 0.
                                        e = (c*delta_ab-a*delta_cd)/(delta_ab-delta_cd);
                                        f = (d*delta_ab-b*delta_cd)/(delta_ab-delta_cd);

                                        EquaCoefs[0] = -Math.cos(e) * ( 2*c5*c15*Math.cos(f)*Math.sin(c16) - 2*c5*c13*Math.sin(f)*Math.sin(c16) + 2*c6*c14 ) + Math.sin(e) * (2*c6*c15*Math.cos(f) - 2*c6*c13*Math.sin(f) - 2*c5*c14*Math.sin(c16) ) - 2*c5*c13*Math.cos(f)*Math.cos(c16) - 2*c5*c15*Math.sin(f)*Math.cos(c16) + c5*c5 + c6*c6 + c13*c13 + c14*c14 + c15*c15 - rho*rho;
                                        EquaCoefs[1] = Math.cos(e)*( 2*c15*Math.cos(f) - 2*c13*Math.sin(f) ) + 2*c14*Math.sin(e) - 2*c5*Math.sin(c16);
                                        double delta = EquaCoefs[1]*EquaCoefs[1]-4*EquaCoefs[0]*EquaCoefs[2];
                                        // A new delta of opposite sign to the (a, b) end replaces
                                        // the (c, d) end; otherwise it replaces the (a, b) end.
                                        // This keeps a sign change inside the bracket. A new delta
                                        // of exactly 0 replaces (a, b), and the next step then
                                        // returns that same point.
                                        if (delta*delta_ab<0) {
                                            delta_cd = delta;
                                            c = e;
                                            d = f;
                                        }
                                        else {
                                            delta_ab = delta;
                                            a = e;
                                            b = f;
                                        }
                                    }
                                    // The last false-position point is recorded as the
                                    // discriminant zero, whatever its final delta is.
                                    FK[9][count_defect][0] = e;
                                    FK[9][count_defect][1] = f;
                                    count_defect++;

                                    // At delta = 0 the two roots merge, so e3 is taken as the
                                    // vertex −EquaCoefs[1]/2 of the quadratic last evaluated at
                                    // (e, f).
                                    double e3_defect = -EquaCoefs[1] / (2 * EquaCoefs[2]);

                                    // Squared distances of constraints 1 and 2 at the merged root.
                                    // They are needed only to fill lengths for jacobians3x3.
                                    double l12_defect = -2*Math.cos(e)*( c9*Math.cos(f)*(c1*Math.sin(c16)-e3_defect) + c7*Math.sin(f)*(e3_defect-c1*Math.sin(c16)) + c2*c8 ) + 2*Math.sin(e)*( c2*c9*Math.cos(f) - c2*c7*Math.sin(f) - c1*c8*Math.sin(c16) + c8*e3_defect ) - 2*c1*c7*Math.cos(f)*Math.cos(c16) - 2*c1*c9*Math.sin(f)*Math.cos(c16) - 2*c1*e3_defect*Math.sin(c16) + e3_defect*e3_defect + c1*c1 + c2*c2 + c7*c7 + c8*c8 + c9*c9;
                                    double l22_defect = -2*Math.cos(e)*( c12*Math.cos(f)*(c3*Math.sin(c16)-e3_defect) + c10*Math.sin(f)*(e3_defect-c3*Math.sin(c16)) + c4*c11 ) + 2*Math.sin(e)*( c4*c12*Math.cos(f) - c4*c10*Math.sin(f) - c3*c11*Math.sin(c16) + c11*e3_defect ) - 2*c3*c10*Math.cos(f)*Math.cos(c16) - 2*c3*c12*Math.sin(f)*Math.cos(c16) - 2*c3*e3_defect*Math.sin(c16) + e3_defect*e3_defect + c3*c3 + c4*c4 + c10*c10 + c11*c11 + c12*c12;
                                    double l1_defect = Math.sqrt(l12_defect);
                                    double l2_defect = Math.sqrt(l22_defect);

                                    lengths[0] = l1_defect;
                                    lengths[1] = l2_defect;
                                    lengths[2] = rho;
                                    coords[0] = e3_defect;
                                    coords[1] = e;
                                    coords[2] = f;
                                    // Reduced determinant at the discriminant zero, built exactly
                                    // as in the first pass.
                                    double[][][] JacKin = jacobians3x3(p, lengths, coords);
                                    Matrix jacB = new Matrix(JacKin[1]);
                                    Matrix B11 = jacB.getMatrix(0, 1, 1, 2);
                                    Matrix B12 = jacB.getMatrix(0, 1, 0, 0);
                                    Matrix B21 = jacB.getMatrix(2, 2, 1, 2);
                                    double B22 = jacB.getMatrix(2, 2, 0, 0).get(0, 0);
                                    Matrix Ds = B11.minus(B12.times(B21).times(1/B22));
                                    double jac_defect = Ds.det();

                                    double e_up, f_up;
                                    // Choose the end of the pair that has real roots, because only
                                    // its stored jac and root values are filled in.
                                    int i_up = i, j_up = j;
                                    if (real_e3[i_up][j_up]) {
                                        e_up = grid[i_up][j_up][0];
                                        f_up = grid[i_up][j_up][1];
                                    }
                                    else {
                                        i_up = i1;
                                        j_up = j1;
                                        e_up = grid[i_up][j_up][0];
                                        f_up = grid[i_up][j_up][1];
                                    }

                                    for (int k = 0; k<2; k++) {
                                        // For each branch, a sign change between the real sample
                                        // and the discriminant zero is located with the same
                                        // linear interpolation, now between (e_up, f_up) and (e,
                                        // f).
                                        if (jac[k][i_up][j_up]*jac_defect<0) {
                                            double e_d = (jac[k][i_up][j_up]*e-jac_defect*e_up)/(jac[k][i_up][j_up]-jac_defect);
                                            double f_d = (jac[k][i_up][j_up]*f-jac_defect*f_up)/(jac[k][i_up][j_up]-jac_defect);

                                            EquaCoefs[0] = -Math.cos(e_d) * ( 2*c5*c15*Math.cos(f_d)*Math.sin(c16) - 2*c5*c13*Math.sin(f_d)*Math.sin(c16) + 2*c6*c14 ) + Math.sin(e_d) * (2*c6*c15*Math.cos(f_d) - 2*c6*c13*Math.sin(f_d) - 2*c5*c14*Math.sin(c16) ) - 2*c5*c13*Math.cos(f_d)*Math.cos(c16) - 2*c5*c15*Math.sin(f_d)*Math.cos(c16) + c5*c5 + c6*c6 + c13*c13 + c14*c14 + c15*c15 - rho*rho;
                                            EquaCoefs[1] = Math.cos(e_d)*( 2*c15*Math.cos(f_d) - 2*c13*Math.sin(f_d) ) + 2*c14*Math.sin(e_d) - 2*c5*Math.sin(c16);
                                            double delta = EquaCoefs[1]*EquaCoefs[1]-4*EquaCoefs[0]*EquaCoefs[2];
                                            // Branch choice as in the both-real case, matched
                                            // against the root stored at the real sample.
                                            double root_aux = (-EquaCoefs[1] + Math.sqrt(delta)) / (2 * EquaCoefs[2]);
                                            if (!((2*EquaCoefs[2]*root_aux+EquaCoefs[1])*(2*EquaCoefs[2]*root[k][i_up][j_up]+EquaCoefs[1])>0)) {
                                                root_aux = (-EquaCoefs[1] - Math.sqrt(delta)) / (2 * EquaCoefs[2]);
                                            }

                                            double L12_aux = -2*Math.cos(e_d)*( c9*Math.cos(f_d)*(c1*Math.sin(c16)-root_aux) + c7*Math.sin(f_d)*(root_aux-c1*Math.sin(c16)) + c2*c8 ) + 2*Math.sin(e_d)*( c2*c9*Math.cos(f_d) - c2*c7*Math.sin(f_d) - c1*c8*Math.sin(c16) + c8*root_aux ) - 2*c1*c7*Math.cos(f_d)*Math.cos(c16) - 2*c1*c9*Math.sin(f_d)*Math.cos(c16) - 2*c1*root_aux*Math.sin(c16) + root_aux*root_aux + c1*c1 + c2*c2 + c7*c7 + c8*c8 + c9*c9;
                                            double L22_aux = -2*Math.cos(e_d)*( c12*Math.cos(f_d)*(c3*Math.sin(c16)-root_aux) + c10*Math.sin(f_d)*(root_aux-c3*Math.sin(c16)) + c4*c11 ) + 2*Math.sin(e_d)*( c4*c12*Math.cos(f_d) - c4*c10*Math.sin(f_d) - c3*c11*Math.sin(c16) + c11*root_aux ) - 2*c3*c10*Math.cos(f_d)*Math.cos(c16) - 2*c3*c12*Math.sin(f_d)*Math.cos(c16) - 2*c3*root_aux*Math.sin(c16) + root_aux*root_aux + c3*c3 + c4*c4 + c10*c10 + c11*c11 + c12*c12;

                                            // These rows go into FK[0] and FK[1] after any
                                            // both-real entries and share their counter.
                                            FK[0][count][0] = e_d;
                                            FK[0][count][1] = f_d;
                                            FK[1][count][0] = Math.sqrt(L12_aux);
                                            FK[1][count][1] = Math.sqrt(L22_aux);
                                            count++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

        // Trim each list to its filled rows. When a list is empty it becomes a single {-999, -999}
        // row, so callers always receive a non-empty array.
        if (count>0) FK[0] = Arrays.copyOfRange(FK[0], 0, count);
        else FK[0] = new double[][]{{-999,-999}};
        if (count>0) FK[1] = Arrays.copyOfRange(FK[1], 0, count);
        else FK[1] = new double[][]{{-999,-999}};
        if (count_defect>0) FK[9] = Arrays.copyOfRange(FK[9], 0, count_defect);
        else FK[9] = new double[][]{{-999,-999}};
        return FK;
    }




//    Compute the PS locus of the 3UPS-PU structure with the generic approach
    public static double[][][] pslocus_rho3constant_noholes(double [] p, double rho, int N, double [] arange) {

        // Returns a one-slot array whose slot 0 lists interpolated (alpha, beta) points over the
        // N×N grid on arange. They mark where the resultant of two polynomials changes sign: the
        // cubic in e3 from coefs_det and the monic quadratic of constraint 3 at rho. Where the
        // resultant is zero, the two polynomials share a root e3.
        double c1 = p[0];
        double c2 = p[1];
        double c3 = p[2];
        double c4 = p[3];
        double c5 = p[4];
        double c6 = p[5];
        double c7 = p[6];
        double c8 = p[7];
        double c9 = p[8];
        double c10 = p[9];
        double c11 = p[10];
        double c12 = p[11];
        double c13 = p[12];
        double c14 = p[13];
        double c15 = p[14];
        double c16 = p[15];

        int counter = 0;

        // Each a[i] = (p[2i], p[2i+1], 0): counter walks p[0..5] two entries at a time, and the z
        // entry is fixed at 0.
        Matrix[] a = new Matrix[3];
        for (int i = 0; i < 3; i++) {
            a[i] = new Matrix(3,1);
            for (int j = 0; j < 2; j++) {
                a[i].set(j, 0, p[counter]);
                counter++;
            }
            a[i].set(2, 0, 0);
        }
        // Each b[i] = (p[6+3i], p[7+3i], p[8+3i]), since counter continues from 6 and uses
        // p[6..14].
        Matrix[] b = new Matrix[3];
        for (int i = 0; i < 3; i++) {
            b[i] = new Matrix(3,1);
            for (int j = 0; j < 3; j++) {
                b[i].set(j, 0, p[counter]);
                counter++;
            }
        }

        // r = (sin(theta), 0, cos(theta))
        Matrix r = new Matrix(3, 1);
        r.set(0, 0, Math.sin(c16));
        r.set(1, 0, 0);
        r.set(2, 0, Math.cos(c16));

        double alphaI = arange[0];
        double alphaF = arange[1];
        double betaI = arange[2];
        double betaF = arange[3];

        double da = (alphaF - alphaI)/(N-1);
        double db = (betaF - betaI)/(N-1);


        // Sized as N²·8 neighbour pairs doubled. Only columns 0 and 1 are written, so column 2
        // stays 0 in the returned rows.
        double[][] alphabeta = new double[2*N*N*8][3];

        double[][][] grid = new double[N][N][2];
        double[] EquaCoefs = new double[3];
        double[] EquaCoefs22 = new double[2]; // coefficients of the quadratic in e3
        double[][][] CoefficientsJC = new double[1][1][1]; // output container

        // Ds is reused for every sample. The same entries are overwritten each time, and the rest
        // keep the 0 they had at construction, which the Sylvester layout below needs.
        Matrix Ds = new Matrix(5,5);
        double[][] detDs = new double[N][N];

        double alpha = alphaI;
        for (int i = 0; i< N; i++) {
            double beta = betaI;
            for (int j = 0; j<N; j++) {

                grid[i][j][0] = alpha;
                grid[i][j][1] = beta;

                // EquaCoefs receives the 4 coefficients of the cubic and EquaCoefs22 the 3
                // coefficients of the monic quadratic, both with the constant term first.
                EquaCoefs = coefs_det(a, b, r, alpha, beta, c16);
                EquaCoefs22 = coefs_e3(a[2], b[2], r, alpha, beta, c16, rho);

                // Rows 0 and 1 hold the cubic's coefficients, shifted one column per row: columns
                // 0–3, then columns 1–4.
                int i_aux = 0;
                for (int kk = 0; kk<=1; kk++){
                    int j_aux = 0;
                    for (int jj = 0; jj<=3; jj++) {
                        Ds.set(kk,jj+i_aux,EquaCoefs[j_aux]);
                        j_aux++;
                    }
                    i_aux++;
                }

                // Rows 2–4 hold the quadratic's coefficients shifted the same way, in columns 0–2,
                // 1–3 and 2–4. Together the five rows form the 5×5 Sylvester matrix of the two
                // polynomials.
                i_aux = 0;
                for (int kk = 2; kk<=4; kk++) {
                    int j_aux = 0;
                    for (int jj = 0; jj<=2; jj++) {
                        Ds.set(kk,jj+i_aux,EquaCoefs22[j_aux]);
                        j_aux++;
                    }
                    i_aux++;
                }

                // The determinant is the resultant of the cubic and the quadratic. It is zero when
                // they share a root e3, which may be real or complex.
                detDs[i][j] = Ds.det();
                beta+=db;
            }
            alpha += da;
        }


        int count = 0;

        for (int i = 0; i < N; i++) {
            for (int j = 0; j < N; j++) {

                double i0 = grid[i][j][0];
                double j0 = grid[i][j][1];

                // Scan the 8 neighbouring grid points
                for (int d1 = -1; d1 <= 1; d1++) {
                    for (int d2 = -1; d2 <= 1; d2++) {
                        if ((d1 != 0) || (d2 != 0)) {
                            int i1 = i + d1;
                            int j1 = j + d2;
                            if ((i1 >= 0) && (i1 < N) && (j1 >= 0) && (j1 < N)) {

                                double i2 = grid[i1][j1][0];
                                double j2 = grid[i1][j1][1];

                                //Detection determinant changes
                                if (detDs[i][j]*detDs[i1][j1]<=0) {
                                    //Alpha-beta obtention using linear approximation
                                    double alpha_0 = (detDs[i][j]*i2-detDs[i1][j1]*i0)/(detDs[i][j]-detDs[i1][j1]);
                                    // The test above is non-strict, so a sample whose determinant
                                    // is exactly 0 matches each of its neighbours. The
                                    // interpolation uses the same straight-line formula as
                                    // pslocus_constant_rho3.
                                    double beta_0 = (detDs[i][j]*j2-detDs[i1][j1]*j0)/(detDs[i][j]-detDs[i1][j1]);

                                    alphabeta[count][0] = alpha_0;
                                    alphabeta[count][1] = beta_0;
                                    count++;

                                }
                            }
                        }
                    }
                }
            }
        }

        if (count>0) alphabeta = Arrays.copyOfRange(alphabeta, 0, count);
        else alphabeta = new double[][]{{-999,-999}};
        // The list is wrapped in slot 0 so the return type matches the other locus methods.
        CoefficientsJC[0] = alphabeta;

        return CoefficientsJC;
    }


    // p: the 16 geometric parameters; lengths: {l1, l2, rho}; coords: {e3, alpha, beta}
    // Output: 3x3 matrices jacobian A and jacobian B
    public static double[][][] jacobians3x3(double[] p, double [] lengths, double[] coords) {
        // jacobianB depends only on p, e3, alpha and beta; the lengths enter jacobianA alone.
        double c1 = p[0];
        double c2 = p[1];
        double c3 = p[2];
        double c4 = p[3];
        double c5 = p[4];
        double c6 = p[5];
        double c7 = p[6];
        double c8 = p[7];
        double c9 = p[8];
        double c10 = p[9];
        double c11 = p[10];
        double c12 = p[11];
        double c13 = p[12];
        double c14 = p[13];
        double c15 = p[14];
        double c16 = p[15];

        double l1 = lengths[0];
        double l2 = lengths[1];
        double l3 = lengths[2];

        double e3 = coords[0];
        double alpha = coords[1];
        double beta = coords[2];

        // Each constraint is written as squared distance minus length², so its derivative with
        // respect to its own length is −2·l. jacobianA is therefore diagonal.
        double[][] jacobianA = new double[3][3];
        jacobianA[0][0] = -2 * l1;
        jacobianA[1][1] = -2 * l2;
        jacobianA[2][2] = -2 * l3;

        // Row i of jacobianB is the gradient of constraint i's squared distance with respect to
        // (e3, alpha, beta). Rows 0, 1 and 2 use the parameters of constraints 1, 2 and 3.
        double[][] jacobianB = new double[3][3];
        // Column 0 is the e3-derivative: 2·e3 plus the row's linear coefficient. For row 2 that
        // coefficient is the EquaCoefs[1] computed in pslocus_constant_rho3.
        jacobianB[0][0] = Math.cos(alpha)*(2*c9*Math.cos(beta)-2*c7*Math.sin(beta))+2*c8*Math.sin(alpha)-2*c1*Math.sin(c16)+2*e3;
        // Column 1 differentiates in alpha. cos(alpha) multiplies what was the sin(alpha) bracket
        // of the squared distance, and sin(alpha) multiplies what was its −cos(alpha) bracket.
        jacobianB[0][1] = Math.cos(alpha)*(2*c2*c9*Math.cos(beta)-2*c2*c7*Math.sin(beta)-2*c1*c8*Math.sin(c16)+2*c8*e3)+Math.sin(alpha)*(Math.cos(beta)*(2*c1*c9*Math.sin(c16)-2*c9*e3)+Math.sin(beta)*(2*c7*e3-2*c1*c7*Math.sin(c16))+2*c2*c8);
        // Column 2 is the beta-derivative of the same expression.
        jacobianB[0][2] = Math.cos(alpha)*(Math.cos(beta)*(2*c1*c7*Math.sin(c16)-2*c7*e3)+Math.sin(beta)*(2*c1*c9*Math.sin(c16)-2*c9*e3))-Math.sin(alpha)*(2*c2*c7*Math.cos(beta)+2*c2*c9*Math.sin(beta))-2*c1*c9*Math.cos(beta)*Math.cos(c16)+2*c1*c7*Math.sin(beta)*Math.cos(c16);
        jacobianB[1][0] = Math.cos(alpha)*(2*c12*Math.cos(beta)-2*c10*Math.sin(beta))+2*c11*Math.sin(alpha)-2*c3*Math.sin(c16)+2*e3;
        jacobianB[1][1] = Math.cos(alpha)*(2*c4*c12*Math.cos(beta)-2*c4*c10*Math.sin(beta)-2*c3*c11*Math.sin(c16)+2*c11*e3)+Math.sin(alpha)*(Math.cos(beta)*(2*c3*c12*Math.sin(c16)-2*c12*e3)+Math.sin(beta)*(2*c10*e3-2*c3*c10*Math.sin(c16))+2*c4*c11);
        jacobianB[1][2] = Math.cos(alpha)*(Math.cos(beta)*(2*c3*c10*Math.sin(c16)-2*c10*e3)+Math.sin(beta)*(2*c3*c12*Math.sin(c16)-2*c12*e3))-Math.sin(alpha)*(2*c4*c10*Math.cos(beta)+2*c4*c12*Math.sin(beta))-2*c3*c12*Math.cos(beta)*Math.cos(c16)+2*c3*c10*Math.sin(beta)*Math.cos(c16);
        jacobianB[2][0] = Math.cos(alpha)*(2*c15*Math.cos(beta)-2*c13*Math.sin(beta))+2*c14*Math.sin(alpha)-2*c5*Math.sin(c16)+2*e3;
        jacobianB[2][1] = Math.cos(alpha)*(2*c6*c15*Math.cos(beta)-2*c6*c13*Math.sin(beta)-2*c5*c14*Math.sin(c16)+2*c14*e3)+Math.sin(alpha)*(Math.cos(beta)*(2*c5*c15*Math.sin(c16)-2*c15*e3)+Math.sin(beta)*(2*c13*e3-2*c5*c13*Math.sin(c16))+2*c6*c14);
        jacobianB[2][2] = Math.cos(alpha)*(Math.cos(beta)*(2*c5*c13*Math.sin(c16)-2*c13*e3)+Math.sin(beta)*(2*c5*c15*Math.sin(c16)-2*c15*e3))-Math.sin(alpha)*(2*c6*c13*Math.cos(beta)+2*c6*c15*Math.sin(beta))-2*c5*c15*Math.cos(beta)*Math.cos(c16)+2*c5*c13*Math.sin(beta)*Math.cos(c16);

        // out[0] is jacobianA and out[1] is jacobianB; the methods here read only out[1].
        double[][][] out = new double[2][1][1];
        out[0] = jacobianA;
        out[1] = jacobianB;

        return out;

    }



    /**
     * Row i of the determinant is the derivative of |R·b[i] + e3·r − a[i]|² with respect to e3,
     * alpha and beta. Each entry is linear in e3, so the 3×3 determinant is a cubic. This matches
     * det(jacobianB) with the e3 column first.
     */
    public static double[] coefs_det(Matrix[] a, Matrix[]b, Matrix r, double alpha, double beta, double theta) {
        /*
        a, b, r: vectors
        alpha: Rx
        beta: Ry
        theta: Ry (axis rotation)
                Output: coefficients (constant term first) of the cubic in e3
                given by the determinant of the rows si, ti, ui
        */

        Matrix M_alpha = matrix.rot_x(alpha);
        Matrix M_beta = matrix.rot_y(beta);
        Matrix M_theta = matrix.rot_y(theta);
        // Same rotation order as coefs_e3: theta leftmost, beta rightmost.
        Matrix R = M_theta.times(M_alpha).times(M_beta);

        // Each array holds [constant, e3 coefficient] for row i: si for the e3-derivative, ti for
        // the alpha-derivative and ui for the beta-derivative.
        double[][] si = new double[3][2]; //coefs left
        double[][] ti = new double[3][2]; //coefs der alpha
        double[][] ui = new double[3][2]; //coefs der beta

        // The split noted in alpha_beta_z_e3_ICINCO2020 gives rot_x(alpha + π/2) = Ixx −
        // sin(alpha)·Iyz + cos(alpha)·Ix. Zeroing its (0,0) entry removes Ixx and leaves d/dalpha
        // of rot_x(alpha).
        Matrix dalpha_dalpha = matrix.rot_x(alpha+Math.PI/2);
        dalpha_dalpha.set(0,0,0);
        Matrix dalpha_MM = M_theta.times(dalpha_dalpha).times(M_beta);
        // Same construction for rot_y(beta), whose constant part sits at (1,1).
        Matrix dbeta_dbeta = matrix.rot_y(beta+Math.PI/2);
        dbeta_dbeta.set(1,1,0);
        Matrix dbeta_MM = M_theta.times(M_alpha).times(dbeta_dbeta);


        for (int i = 0; i<=2; i++) {
            si[i][1] = 2;
            // e3-derivative of the squared distance: 2·e3·|r|² + 2·rᵀ(R·b − a). Since |r| = 1, the
            // e3 coefficient is 2.
            si[i][0] = 2 * r.transpose().times(R.times(b[i]).minus(a[i])).get(0,0);

            // The alpha-derivative is 2·(R·b + e3·r − a)ᵀ·dR·b. The bᵀ·Rᵀ·dR·b part is zero for a
            // rotation, because Rᵀ·dR is skew-symmetric. That leaves the e3 term here and
            // −2·aᵀ·dR·b as the constant.
            ti[i][1] = 2* r.transpose().times(dalpha_MM).times(b[i]).get(0,0);
            ti[i][0] = -2 * b[i].transpose().times(dalpha_MM.transpose()).times(a[i]).get(0,0);

            // Same split for beta, using dbeta_MM.
            ui[i][1] = 2 * r.transpose().times(dbeta_MM).times(b[i]).get(0,0);
            ui[i][0] = -2 * b[i].transpose().times(dbeta_MM.transpose()).times(a[i]).get(0,0);
        }

        double s1_1 = si[0][1];
        double s1_0 = si[0][0];
        double s2_1 = si[1][1];
        double s2_0 = si[1][0];
        double s3_1 = si[2][1];
        double s3_0 = si[2][0];

        double t1_1 = ti[0][1];
        double t1_0 = ti[0][0];
        double t2_1 = ti[1][1];
        double t2_0 = ti[1][0];
        double t3_1 = ti[2][1];
        double t3_0 = ti[2][0];

        double u1_1 = ui[0][1];
        double u1_0 = ui[0][0];
        double u2_1 = ui[1][1];
        double u2_0 = ui[1][0];
        double u3_1 = ui[2][1];
        double u3_0 = ui[2][0];

        double[] EquaCoefs = new double[4];
        // Expand det = s1(t2u3 − u2t3) + t1(u2s3 − s2u3) + u1(s2t3 − t2s3) with each factor x =
        // x_1·e3 + x_0 and collect powers of e3. The e3³ term takes only _1 parts.
        EquaCoefs[3] = s1_1 * (t2_1 * u3_1 - u2_1 * t3_1) + t1_1 * (u2_1 * s3_1 - s2_1 * u3_1) + u1_1 * (s2_1 * t3_1 - t2_1 * s3_1);
        // e3² coefficient: in each product exactly one of the three factors contributes its _0
        // part.
        EquaCoefs[2] = s1_0 * (t2_1 * u3_1 - u2_1 * t3_1) + s1_1 * (t2_0 * u3_1 + t2_1 * u3_0 - u2_0 * t3_1 - u2_1 * t3_0) +
                t1_0 * (u2_1 * s3_1 - s2_1 * u3_1) - t1_1 * (s2_0 * u3_1 + s2_1 * u3_0 - u2_0 * s3_1 - u2_1 * s3_0) +
                u1_0 * (s2_1 * t3_1 - t2_1 * s3_1) + u1_1 * (s2_0 * t3_1 + s2_1 * t3_0 - t2_0 * s3_1 - t2_1 * s3_0);
        // e3¹ coefficient: in each product two of the three factors contribute their _0 parts.
        EquaCoefs[1] = s1_0 * (t2_0 * u3_1 + t2_1 * u3_0 - u2_0 * t3_1 - u2_1 * t3_0) + s1_1 * (t2_0 * u3_0 - u2_0 * t3_0) -
                t1_0 * (s2_0 * u3_1 + s2_1 * u3_0 - u2_0 * s3_1 - u2_1 * s3_0) + t1_1 * (u2_0 * s3_0 - s2_0 * u3_0) +
                u1_0 * (s2_0 * t3_1 + s2_1 * t3_0 - t2_0 * s3_1 - t2_1 * s3_0) + u1_1 * (s2_0 * t3_0 - t2_0 * s3_0);
        // Constant term: all three factors contribute their _0 parts.
        EquaCoefs[0] = s1_0 * (t2_0 * u3_0 - u2_0 * t3_0) + t1_0 * (u2_0 * s3_0 - s2_0 * u3_0) + u1_0 * (s2_0 * t3_0 - t2_0 * s3_0);
        return EquaCoefs;
    }

    /**
     * Expands |R·b + e3·r − a|² − rho² into e3² + EquaCoefs22[1]·e3 + EquaCoefs22[0] and returns
     * the coefficients constant first.
     */
    public static double[] coefs_e3(Matrix a, Matrix b, Matrix r, double alpha, double beta, double theta, double rho) {
        /*
        a, b, r: vectors
        alpha: Rx
        beta: Ry
        theta: Ry (axis rotation)
                Output: coefficients for f(e3)
                f(e3) = e3^2+pe3+q
        */

        Matrix M_alpha = matrix.rot_x(alpha);
        Matrix M_beta = matrix.rot_y(beta);
        Matrix M_theta = matrix.rot_y(theta);
        Matrix R = M_theta.times(M_alpha).times(M_beta);

        double[] EquaCoefs22 = new double[3];

        // The leading coefficient is 1 because |r| = 1.
        EquaCoefs22[2] = 1;
        // Cross term 2·e3·rᵀ(R·b − a).
        EquaCoefs22[1] = 2 * r.transpose().times(R.times(b).minus(a)).get(0,0);
        // |R·b − a|² written as bᵀb + aᵀa − 2·bᵀRᵀa, which takes |R·b| = |b| for a rotation R,
        // then rho² is subtracted.
        EquaCoefs22[0] = b.transpose().times(b).get(0,0) + a.transpose().times(a).get(0,0) - 2 * b.transpose().times(R.transpose()).times(a).get(0,0) - rho*rho;
        return EquaCoefs22;
    }


    /**
     * Sweeps the N×N grid on arange and, for each of two residuals, lists interpolated (alpha,
     * beta) points where it changes sign. lengths is read as {rho, l1, l2}. At each sample, e3 is
     * chosen so that constraint 1 at rho and constraint 3 at l2 agree. Residual 0 is constraint 1
     * minus rho², and residual 1 is constraint 2 minus l1².
     */
    public static double[][][] alpha_beta_FK_curves_rho3_constant_linear(double [] p, double[] lengths, int N, double[] arange) {

        // In this method rho pairs with constraint 1, l1 with constraint 2 and l2 with constraint
        // 3.
        double rho = lengths[0];
        double l1 = lengths[1];
        double l2 = lengths[2];

        double c1 = p[0];
        double c2 = p[1];
        double c3 = p[2];
        double c4 = p[3];
        double c5 = p[4];
        double c6 = p[5];
        double c7 = p[6];
        double c8 = p[7];
        double c9 = p[8];
        double c10 = p[9];
        double c11 = p[10];
        double c12 = p[11];
        double c13 = p[12];
        double c14 = p[13];
        double c15 = p[14];
        double c16 = p[15];

        double alphaI = arange[0];
        double alphaF = arange[1];
        double betaI = arange[2];
        double betaF = arange[3];

        double da = (alphaF - alphaI)/(N-1);
        double db = (betaF - betaI)/(N-1);

        double[][] e3 = new double[N][N];
        double[][][] jac = new double[2][N][N];

        double[][][] grid = new double[N][N][2];

        double alpha = alphaI;
        for (int i = 0; i< N; i++) {
            double beta = betaI;
            for (int j = 0; j<N; j++) {
                grid[i][j][0] = alpha;
                grid[i][j][1] = beta;

                // Both equations carry e3² with coefficient 1, so their difference is linear in
                // e3, and this is its solution. The denominator is the difference of the two
                // linear coefficients. Where that difference is 0, the division yields an infinite
                // or NaN e3.
                double e3_aux = (2 * Math.cos(alpha)*((c1 * c9 - c5 * c15) * Math.cos(beta)*Math.sin(c16) +
                                (c5 * c13 - c1 * c7) * Math.sin(beta)*Math.sin(c16) + c2 * c8 - c6 * c14) -
                        2 * Math.sin(alpha)*((c2 * c9 - c6 * c15)*Math.cos(beta) + (c6 * c13 - c2 * c7)*Math.sin(beta) +
                                (c5 * c14 - c1 * c8)*Math.sin(c16)) +
                        2 * (c1 * c7 - c5 * c13) *Math.cos(beta)*Math.cos(c16) +
                        2 * (c1 * c9 - c5 * c15)*Math.sin(beta)*Math.cos(c16) - c1 * c1 - c2 * c2 +
                        c5 * c5 + c6 * c6 - c7 * c7 - c8 * c8 - c9 * c9 +
                        c13 * c13 + c14 * c14 +c15 * c15 + rho*rho - l2*l2) /
                        (2 * (Math.cos(alpha)* ((c9 - c15)*Math.cos(beta)+ (c13 - c7)*Math.sin(beta)) + (c8 - c14)*Math.sin(alpha) + (c5 - c1)*Math.sin(c16)));

                e3[i][j] = e3_aux;

                // Residual 0: constraint 1's squared distance minus rho². Because e3 already
                // balances constraints 1 and 3, the zeros of this residual are where both hold.
                jac[0][i][j] = -Math.cos(alpha)*(Math.cos(beta)*(2*c1*c9*Math.sin(c16)-2*c9*e3_aux) + Math.sin(beta)*(2*c7*e3_aux-2*c1*c7*Math.sin(c16)) + 2*c2*c8) + Math.sin(alpha)*(2*c2*c9*Math.cos(beta)-2*c2*c7*Math.sin(beta)-2*c1*c8*Math.sin(c16) + 2*c8*e3_aux) - 2*c1*c7*Math.cos(beta)*Math.cos(c16) - 2*c1*c9*Math.sin(beta)*Math.cos(c16) - 2*c1*e3_aux*Math.sin(c16) + e3_aux*e3_aux + c1*c1 + c2*c2 + c7*c7 + c8*c8 + c9*c9 - rho*rho;
                // Residual 1: constraint 2's squared distance minus l1², at the same e3.
                jac[1][i][j] = -Math.cos(alpha)*(Math.cos(beta)*(2*c3*c12*Math.sin(c16)-2*c12*e3_aux) + Math.sin(beta)*(2*c10*e3_aux-2*c3*c10*Math.sin(c16)) + 2*c4*c11) + Math.sin(alpha)*(2*c4*c12*Math.cos(beta)-2*c4*c10*Math.sin(beta)-2*c3*c11*Math.sin(c16) + 2*c11*e3_aux) - 2*c3*c10*Math.cos(beta)*Math.cos(c16) - 2*c3*c12*Math.sin(beta)*Math.cos(c16) - 2*c3*e3_aux*Math.sin(c16) + e3_aux*e3_aux + c3*c3 + c4*c4 + c10*c10 + c11*c11 + c12*c12 - l1*l1;
                beta+=db;
            }
            alpha += da;
        }

        // Rows per residual are bounded by N²·8 neighbour pairs doubled, and each residual has its
        // own counter.
        double[][][] alphabeta = new double[2][2*N*N*8][2];
        int[] count = new int[2];

        for (int i = 0; i < N; i++) {
            for (int j = 0; j < N; j++) {

                double i0 = grid[i][j][0];
                double j0 = grid[i][j][1];

                // Scan the 8 neighbouring grid points
                for (int d1 = -1; d1 <= 1; d1++) {
                    for (int d2 = -1; d2 <= 1; d2++) {
                        if ((d1 != 0) || (d2 != 0)) {
                            int i1 = i + d1;
                            int j1 = j + d2;
                            if ((i1 >= 0) && (i1 < N) && (j1 >= 0) && (j1 < N)) {
                                for (int k = 0; k < 2; k++) {
                                    // Strict sign change per residual. Each pair is found from
                                    // both ends, so points usually appear twice.
                                    if (jac[k][i][j] * jac[k][i1][j1] < 0) {
                                        double i2 = grid[i1][j1][0];
                                        double j2 = grid[i1][j1][1];
                                        // Same straight-line zero as in the locus methods,
                                        // weighting the two samples' angles by the opposite
                                        // residuals.
                                        double a = (jac[k][i][j] * i2 - jac[k][i1][j1] * i0) / (jac[k][i][j] - jac[k][i1][j1]);
                                        double b = (jac[k][i][j] * j2 - jac[k][i1][j1] * j0) / (jac[k][i][j] - jac[k][i1][j1]);

                                        alphabeta[k][count[k]][0] = a;
                                        alphabeta[k][count[k]][1] = b;
                                        count[k]++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Each residual's list is trimmed separately and falls back to a {-999, -999} row when
        // empty.
        for (int k = 0; k<2; k++) {
            if (count[k] > 0) alphabeta[k] = Arrays.copyOfRange(alphabeta[k], 0, count[k]);
            else alphabeta[k] = new double[][]{{-999,-999}};
        }

        return alphabeta;
    }

    /**
     * Reuses the FK array from pslocus_constant_rho3 (slots 2–8) instead of resampling. For each
     * neighbouring pair where both samples have real e3, and for each root branch, it interpolates
     * where a stored squared length equals lengths[l]². Points for length l from both branches go
     * into alphabeta[l].
     */
    public static double[][][] alpha_beta_FK_curves_rho3_constant_quadratic(double [] lengths, double[][][] FK_linear) {
        // N is taken from the row count of the real-root flag grid, so FK_linear must come from a
        // pslocus_constant_rho3 call with that N.
        int N = FK_linear[2].length;
        // grid is only another name for FK_linear; nothing is written to it.
        double[][][] grid = FK_linear;

        // Capacity: N² samples × 8 neighbours × 2 branches per length.
        double[][][] alphabeta = new double[2][2*N*N*8][2];
        int[] count = new int[2];

        for (int i = 0; i < N; i++) {
            // The angles come from the sample rows FK[7] and FK[8] stored by
            // pslocus_constant_rho3.
            double alpha = grid[7][0][i];
            for (int j = 0; j < N; j++) {
                double beta = grid[8][0][j];

                // The flag is stored as exactly 1.0 or 0.0, so the == 1 comparison matches it.
                if (grid[2][i][j]==1) {

                    // Scan the 8 neighbouring grid points
                    for (int d1 = -1; d1 <= 1; d1++) {
                        for (int d2 = -1; d2 <= 1; d2++) {
                            if ((d1 != 0) || (d2 != 0)) {
                                int i1 = i + d1;
                                int j1 = j + d2;
                                if ((i1 >= 0) && (i1 < N) && (j1 >= 0) && (j1 < N)) {

                                    double alpha_aux = grid[7][0][i1];
                                    double beta_aux = grid[8][0][j1];
                                    if (grid[2][i1][j1]==1) {
                                        for (int k = 0; k < 2; k++) {
                                            for (int l = 0; l < 2; l++) {
                                                // Residual of the stored squared length for branch k
                                                // and length l, read from slot 3+2k+l. l = 0 reads
                                                // constraint 1 and l = 1 reads constraint 2.
                                                double l0 = grid[3 + 2 * k + l][i][j] - lengths[l]*lengths[l];
                                                double l1 = grid[3 + 2 * k + l][i1][j1] - lengths[l]*lengths[l];
                                                // Non-strict test: a residual of exactly 0 at either
                                                // end counts as a crossing.
                                                if (l0 * l1 <= 0) {
                                                    // This sample is the first end of the interpolation.
                                                    // Example: l0 = −1 at alpha 0.5 and l1 = 3 at
                                                    // alpha_aux 0.7 give (−1·0.7 − 3·0.5)/(−1 − 3) =
                                                    // 0.55, a quarter of the way across.
                                                    double a = (l0 * alpha_aux - l1 * alpha) / (l0 - l1);
                                                    double b = (l0 * beta_aux - l1 * beta) / (l0 - l1);
                                                    // The list is indexed by l, not k, so both root
                                                    // branches feed the same list.
                                                    alphabeta[l][count[l]][0] = a;
                                                    alphabeta[l][count[l]][1] = b;
                                                    count[l]++;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        for (int k = 0; k<2; k++) {
            if (count[k] > 0) alphabeta[k] = Arrays.copyOfRange(alphabeta[k], 0, count[k]);
            else alphabeta[k] = new double[][]{{-999,-999}};
        }

        return alphabeta;
    }

    /**
     * For fixed rho, l1 and l2, sweeps beta and then alpha over N values each in [−π, π], solving
     * a quartic for the other angle at every value. Each real root yields a row {alpha, beta, e3,
     * residual of constraint 3 at l2}. e3 comes from the same linear combination of constraints 1
     * and 3 used in alpha_beta_FK_curves_rho3_constant_linear.
     */
    public static double[][] alpha_beta_z_e3(int N, double [] p, double rho, double l1, double l2) {

        double c1 = p[0];
        double c2 = p[1];
        double c3 = p[2];
        double c4 = p[3];
        double c5 = p[4];
        double c6 = p[5];
        double c7 = p[6];
        double c8 = p[7];
        double c9 = p[8];
        double c10 = p[9];
        double c11 = p[10];
        double c12 = p[11];
        double c13 = p[12];
        double c14 = p[13];
        double c15 = p[14];
        double c16 = p[15];

        // Both sweeps cover the closed interval, so −π and π, which are the same angle, are both
        // sampled.
        double alphaIt1 = -Math.PI;
        double alphaFt1 = Math.PI;
        double betaIt1 = -Math.PI;
        double betaFt1 = Math.PI;

        // The steps divide by N − 1, so N must be at least 2.
        double dalpha = (alphaFt1 - alphaIt1)/(N-1);
        double dbeta = (betaFt1 - betaIt1)/(N-1);

        double[] quartic_alpha = new double[5];
        double[] quartic_beta = new double[5];


        int count = 0;
        // A quartic has at most four roots, and there are two sweeps of N steps each, giving 2·N·4
        // rows.
        double[][] alpha_beta__z_e3 = new double[2*N*4][4];

        // Scan beta and solve the quartic in tan(alpha/2)
        double beta = betaIt1;
        for (int i = 0; i < N; i++) {
            // k1–k6 multiply sin²(alpha), cos²(alpha), sin·cos, sin, cos and 1 in one
            // trigonometric equation in alpha at this beta. The lengths enter it only as squares.
            double k1 = 4 * (c2 * c9 * (c11 - c14) + c4 * c12 * (c14 - c8) + c6 * c15 * (c8 - c11)) * Math.cos(beta) -
                    4 * (c2 * c7 * (c11 - c14) + c4 * c10 * (c14 - c8) + c6 * c13 * (c8 - c11)) * Math.sin(beta) -
                    4 * (c1 * c8 * (c11 - c14) + c3 * c11 * (c14 - c8) + c5 * c14 * (c8 - c11)) * Math.sin(c16);
            double k2 = -4 * (c1 * c9 * (c12 - c15) + c3 * c12 * (c15 - c9) + c5 * c15 * (c9 - c12)) * Math.pow(Math.cos(beta),2) * Math.sin(c16) +
                    Math.cos(beta) * (4 * (c1 * (c7 * (c12 - c15) + c9 * (c10 - c13)) - c3 * (c7 * c12 + c9 * c10 - c10 * c15 - c12 * c13) + c5 * (c7 * c15 + c9 * c13 - c10 * c15 - c12 * c13)) * Math.sin(beta) * Math.sin(c16) -
                            4 * (c2 * c8 * (c12 - c15) + c4 * c11 * (c15 - c9) + c6 * c14 * (c9 - c12))) -
                    4 * (c1 * c7 * (c10 - c13) + c3 * c10 * (c13 - c7) + c5 * c13 * (c7 - c10)) * Math.pow(Math.sin(beta),2) * Math.sin(c16) +
                    4 * (c2 * c8 * (c10 - c13) + c4 * c11 * (c13 - c7) + c6 * c14 * (c7 - c10)) * Math.sin(beta);
            double k3 = 4 * (c2 * c9 * (c12 - c15) + c4 * c12 * (c15 - c9) + c6 * c15 * (c9 - c12)) * Math.pow(Math.cos(beta),2) -
                    Math.cos(beta) * (4 * (c2 * (c7 * (c12 - c15) + c9 * (c10 - c13)) - c4 * (c7 * c12 + c9 * c10 - c10 * c15 - c12 * c13) + c6 * (c7 * c15 + c9 * c13 - c10 * c15 - c12 * c13)) * Math.sin(beta) +
                            4 * (c1 * (c8 * (c12 - c15) + c9 * (c11 - c14)) - c3 * (c8 * c12 + c9 * c11 - c11 * c15 - c12 * c14) + c5 * (c8 * c15 + c9 * c14 - c11 * c15 - c12 * c14)) * Math.sin(c16)) +
                    4 * (c2 * c7 * (c10 - c13) + c4 * c10 * (c13 - c7) + c6 * c13 * (c7 - c10)) * Math.pow(Math.sin(beta),2) +
                    4 * (c1 * (c7 * (c11 - c14) + c8 * (c10 - c13)) - c3 * (c7 * c11 + c8 * c10 - c10 * c14 - c11 * c13) + c5 * (c7 * c14 + c8 * c13 - c10 * c14 - c11 * c13)) * Math.sin(beta) * Math.sin(c16) -
                    4 * (c2 * c8 * (c11 - c14) + c4 * c11 * (c14 - c8) + c6 * c14 * (c8 - c11));
            double k4 = Math.cos(beta) * (4 * (c1 * (c4 * c12 - c6 * c15) + c2 * c9 * (c5 - c3) + c3 * c6 * c15 - c4 * c5 * c12) * Math.sin(c16) -
                    4 * (c1 * c7 * (c11 - c14) + c3 * c10 * (c14 - c8) + c5 * c13 * (c8 - c11)) * Math.cos(c16)) -
                    Math.sin(beta) * (4 * (c1 * c9 * (c11 - c14) + c3 * c12 * (c14 - c8) + c5 * c15 * (c8 - c11)) * Math.cos(c16) +
                            4 * (c1 * (c4 * c10 - c6 * c13) + c2 * c7 * (c5 - c3) + c3 * c6 * c13 - c4 * c5 * c10) * Math.sin(c16)) +
                    4 * (c1 * (c3 * (c8 - c11) + c5 * (c14 - c8)) + c3 * c5 * (c11 - c14)) * Math.pow(Math.sin(c16),2) +
                    2 * (c1*c1 * (c11 - c14) + c2*c2 * (c11 - c14) + c3*c3 * (c14 - c8) + c4*c4 * (c14 - c8) + c5*c5 * (c8 - c11) + c6*c6 * (c8 - c11) +
                            c7*c7 * (c11 - c14) + c8*c8 * (c11 - c14) - c8 * (c10*c10 + c11*c11 + c12*c12 - c13*c13 - c14*c14 - c15*c15 - l1*l1 + l2*l2) +
                            c9*c9 * (c11 - c14) + c10*c10*c14 + c11*c11*c14 - c11 * (c13*c13 + c14*c14 + c15*c15 + rho*rho - l2*l2) + c14 * (c12*c12 + rho*rho - l1*l1));
            double k5 = -4 * (c1 * c7 * (c12 - c15) + c3 * c10 * (c15 - c9) + c5 * c13 * (c9 - c12)) * Math.pow(Math.cos(beta),2) * Math.cos(c16) +
                    Math.cos(beta) * (4 * (c1 * (c7 * (c10 - c13) + c9 * (c15 - c12)) - c3 * (c7 * c10 - c9 * c12 - c10 * c13 + c12 * c15) + c5 * (c7 * c13 - c9 * c15 - c10 * c13 + c12 * c15)) * Math.sin(beta) * Math.cos(c16) +
                            4 * (c1 * (c3 * (c9 - c12) + c5 * (c15 - c9)) + c3 * c5 * (c12 - c15)) * Math.pow(Math.sin(c16),2) +
                            2 * (c1*c1 * (c12 - c15) + c2*c2 * (c12 - c15) + c3*c3 * (c15 - c9) + c4*c4 * (c15 - c9) + c5*c5 * (c9 - c12) + c6*c6 * (c9 - c12) +
                                    c7*c7 * (c12 - c15) + c8*c8 * (c12 - c15) + c9*c9 * (c12 - c15) - c9 * (c10*c10 + c11*c11 + c12*c12 - c13*c13 - c14*c14 - c15*c15 - l1*l1 + l2*l2) +
                                    c10*c10*c15 + c11*c11*c15 + c12*c12*c15 - c12 * (c13*c13 + c14*c14 + c15*c15 + rho*rho - l2*l2) + c15 * (rho*rho - l1*l1))) +
                    4 * (c1 * c9 * (c10 - c13) + c3 * c12 * (c13 - c7) + c5 * c15 * (c7 - c10)) * Math.pow(Math.sin(beta),2) * Math.cos(c16) -
                    Math.sin(beta) * (4 * (c1 * (c3 * (c7 - c10) + c5 * (c13 - c7)) + c3 * c5 * (c10 - c13)) * Math.pow(Math.sin(c16),2) +
                            2 * (c1*c1 * (c10 - c13) + c2*c2 * (c10 - c13) + c3*c3 * (c13 - c7) + c4*c4 * (c13 - c7) + c5*c5 * (c7 - c10) + c6*c6 * (c7 - c10) +
                                    c7*c7 * (c10 - c13) - c7 * (c10*c10 + c11*c11 + c12*c12 - c13*c13 - c14*c14 - c15*c15 - l1*l1 + l2*l2) +
                                    c8*c8 * (c10 - c13) + c9*c9 * (c10 - c13) + c10*c10*c13 - c10 * (c13*c13 + c14*c14 + c15*c15 + rho*rho - l2*l2) + c13 * (c11*c11 + c12*c12 + rho*rho - l1*l1))) -
                    4 * (c1 * (c4 * c11 - c6 * c14) + c2 * c8 * (c5 - c3) + c3 * c6 * c14 - c4 * c5 * c11) * Math.sin(c16);
            double k6 = 4 * (c1 * (c3 * (c7 - c10) + c5 * (c13 - c7)) + c3 * c5 * (c10 - c13)) * Math.cos(beta) * Math.sin(c16) * Math.cos(c16) +
                    4 * (c1 * (c3 * (c9 - c12) + c5 * (c15 - c9)) + c3 * c5 * (c12 - c15)) * Math.sin(beta) * Math.sin(c16) * Math.cos(c16) -
                    2 * (c1*c1 * (c3 - c5) - c1 * (c3*c3 + c4*c4 - c5*c5 - c6*c6 + c10*c10 + c11*c11 + c12*c12 - c13*c13 - c14*c14 - c15*c15 - l1*l1 + l2*l2) + c2*c2 * (c3 - c5) + c3*c3*c5 - c3 * (c5*c5 + c6*c6 - c7*c7 - c8*c8 - c9*c9 + c13*c13 + c14*c14 + c15*c15 + rho*rho - l2*l2) + c5 * (c4*c4 - c7*c7 - c8*c8 - c9*c9 + c10*c10 + c11*c11 + c12*c12 + rho*rho - l1*l1)) * Math.sin(c16);

            // With t = tan(theta/2), multiply k1·sin² + k2·cos² + k3·sin·cos + k4·sin + k5·cos +
            // k6 = 0 by (1+t²)². This uses sin² → 4t², cos² → 1−2t²+t⁴, sin·cos → 2t−2t³, sin →
            // 2t+2t³, cos → 1−t⁴ and 1 → 1+2t²+t⁴. The result is the quartic whose t^m coefficient
            // is quartic_alpha[m].
            quartic_alpha[4] = k6 - k5 + k2;
            quartic_alpha[3] = 2 * (k4 - k3);
            quartic_alpha[2] = 2 * (k6 - k2 + 2 * k1);
            quartic_alpha[1] = 2 * (k4 + k3);
            quartic_alpha[0] = k6 + k5 + k2;

            // The coefficient array is passed in the index order set above. The result is read as
            // real parts in roots[0] and imaginary parts in roots[1].
            double[][] roots = poly.zeros(quartic_alpha);

            // A root counts as real when its imaginary part is under 1e-3 in magnitude. Both
            // members of a nearly real conjugate pair can therefore pass.
            for (int k = 0; k < roots[0].length; k++) {

                // Back substitution of the real roots
                if (Math.abs(roots[1][k])<1e-3) {
                    // Undo t = tan(x/2), giving an angle in (−π, π); theta holds the solved alpha
                    // in this sweep.
                    double theta = 2*Math.atan(roots[0][k]);

                    // e3 from the same linear equation in e3 as the linear curve method, evaluated
                    // at the solved angle.
                    double e3 = (2 * Math.cos(theta)*((c1 * c9 - c5 * c15) * Math.cos(beta)*Math.sin(c16) +
                            (c5 * c13 - c1 * c7) * Math.sin(beta)*Math.sin(c16) + c2 * c8 - c6 * c14) -
                            2 * Math.sin(theta)*((c2 * c9 - c6 * c15)*Math.cos(beta) + (c6 * c13 - c2 * c7)*Math.sin(beta) +
                                    (c5 * c14 - c1 * c8)*Math.sin(c16)) +
                            2 * (c1 * c7 - c5 * c13) *Math.cos(beta)*Math.cos(c16) +
                            2 * (c1 * c9 - c5 * c15)*Math.sin(beta)*Math.cos(c16) - c1 * c1 - c2 * c2 +
                            c5 * c5 + c6 * c6 - c7 * c7 - c8 * c8 - c9 * c9 +
                            c13 * c13 + c14 * c14 +c15 * c15 + rho*rho - l2*l2) /
                            (2 * (Math.cos(theta)* ((c9 - c15)*Math.cos(beta)+ (c13 - c7)*Math.sin(beta)) + (c8 - c14)*Math.sin(theta) + (c5 - c1)*Math.sin(c16)));

                    // Residual of constraint 3 at length l2. It is stored instead of being used as
                    // a filter, so every accepted root is kept.
                    double L3_value = -Math.cos(theta)*(Math.cos(beta)*(2*c5*c15*Math.sin(c16)-2*c15*e3) + Math.sin(beta)*(2*c13*e3-2*c5*c13*Math.sin(c16)) + 2*c6*c14) + Math.sin(theta)*(2*c6*c15*Math.cos(beta)-2*c6*c13*Math.sin(beta)-2*c5*c14*Math.sin(c16) + 2*c14*e3) - 2*c5*c13*Math.cos(beta)*Math.cos(c16) - 2*c5*c15*Math.sin(beta)*Math.cos(c16) - 2*c5*e3*Math.sin(c16) + e3*e3 + c5*c5 + c6*c6 + c13*c13 + c14*c14 + c15*c15 - l2*l2;
                    // Row layout {alpha, beta, e3, residual}.
                    alpha_beta__z_e3[count][0] = theta;
                    alpha_beta__z_e3[count][1] = beta;
                    alpha_beta__z_e3[count][2] = e3;
                    alpha_beta__z_e3[count][3] = L3_value;
                    count++;
                }
            }
            // The angle advances by addition, so rounding can leave the last value slightly off π.
            beta+=dbeta;
        }


        // Scan alpha and solve the quartic in tan(beta/2)
        double alpha = alphaIt1;
        // Second sweep: alpha is fixed, k1–k6 now multiply the powers of sin(beta) and cos(beta),
        // and the quartic is solved in t = tan(beta/2).
        for (int i = 0; i < N; i++) {
            double k1 = Math.cos(alpha) * (4 * (c2 * c7 * (c10 - c13) + c4 * c10 * (c13 - c7) + c6 * c13 * (c7 - c10)) * Math.sin(alpha) +
                    4 * (c1 * c9 * (c10 - c13) + c3 * c12 * (c13 - c7) + c5 * c15 * (c7 - c10)) * Math.cos(c16)) -
                    4 * (c1 * c7 * (c10 - c13) + c3 * c10 * (c13 - c7) + c5 * c13 * (c7 - c10)) * Math.pow(Math.cos(alpha),2) * Math.sin(c16);
            double k2 = Math.cos(alpha) * (4 * (c2 * c9 * (c12 - c15) + c4 * c12 * (c15 - c9) + c6 * c15 * (c9 - c12)) * Math.sin(alpha) -
                    4 * (c1 * c7 * (c12 - c15) + c3 * c10 * (c15 - c9) + c5 * c13 * (c9 - c12)) * Math.cos(c16)) -
                    4 * (c1 * c9 * (c12 - c15) + c3 * c12 * (c15 - c9) + c5 * c15 * (c9 - c12)) * Math.pow(Math.cos(alpha),2) * Math.sin(c16);
            double k3 = 4 * (c1 * (c7 * (c12 - c15) + c9 * (c10 - c13)) - c3 * (c7 * c12 + c9 * c10 - c10 * c15 - c12 * c13) + c5 * (c7 * c15 + c9 * c13 - c10 * c15 - c12 * c13)) * Math.pow(Math.cos(alpha),2) * Math.sin(c16) +
                    Math.cos(alpha) * (4 * (c1 * (c7 * (c10 - c13) + c9 * (c15 - c12)) - c3 * (c7 * c10 - c9 * c12 - c10 * c13 + c12 * c15) + c5 * (c7 * c13 - c9 * c15 - c10 * c13 + c12 * c15)) * Math.cos(c16) -
                            4 * (c2 * (c7 * (c12 - c15) + c9 * (c10 - c13)) - c4 * (c7 * c12 + c9 * c10 - c10 * c15 - c12 * c13) + c6 * (c7 * c15 + c9 * c13 - c10 * c15 - c12 * c13)) * Math.sin(alpha));
            double k4 = 4 * (c2 * c8 * (c10 - c13) + c4 * c11 * (c13 - c7) + c6 * c14 * (c7 - c10)) * Math.pow(Math.cos(alpha),2) +
                    Math.cos(alpha) * (4 * (c1 * (c7 * (c11 - c14) + c8 * (c10 - c13)) - c3 * (c7 * c11 + c8 * c10 - c10 * c14 - c11 * c13) + c5 * (c7 * c14 + c8 * c13 - c10 * c14 - c11 * c13)) * Math.sin(alpha) * Math.sin(c16) -
                            4 * (c1 * (c3 * (c7 - c10) + c5 * (c13 - c7)) + c3 * c5 * (c10 - c13)) * Math.pow(Math.sin(c16),2) -
                            2 * (c1*c1 * (c10 - c13) + c2*c2 * (c10 - c13) + c3*c3 * (c13 - c7) + c4*c4 * (c13 - c7) + c5*c5 * (c7 - c10) + c6*c6 * (c7 - c10) +
                                    c7*c7 * (c10 - c13) - c7 * (c10*c10 + c11*c11 + c12*c12 - c13*c13 - c14*c14 - c15*c15 - l1*l1 + l2*l2) +
                                    c8*c8 * (c10 - c13) + c9*c9 * (c10 - c13) + c10*c10*c13 - c10 * (c13*c13 + c14*c14 + c15*c15 + rho*rho - l2*l2) + c11*c11*c13 + c12*c12*c13 + c13 * (rho*rho - l1*l1))) -
                    4 * (c2 * c7 * (c11 - c14) + c4 * c10 * (c14 - c8) + c6 * c13 * (c8 - c11)) * Math.pow(Math.sin(alpha),2) -
                    Math.sin(alpha) * (4 * (c1 * c9 * (c11 - c14) + c3 * c12 * (c14 - c8) + c5 * c15 * (c8 - c11)) * Math.cos(c16) +
                            4 * (c1 * (c4 * c10 - c6 * c13) + c2 * c7 * (c5 - c3) + c3 * c6 * c13 - c4 * c5 * c10) * Math.sin(c16)) +
                    4 * (c1 * (c3 * (c9 - c12) + c5 * (c15 - c9)) + c3 * c5 * (c12 - c15)) * Math.sin(c16) * Math.cos(c16);
            double k5 = -4 * (c2 * c8 * (c12 - c15) + c4 * c11 * (c15 - c9) + c6 * c14 * (c9 - c12)) * Math.pow(Math.cos(alpha),2) -
                    Math.cos(alpha) * (4 * (c1 * (c8 * (c12 - c15) + c9 * (c11 - c14)) - c3 * (c8 * c12 + c9 * c11 - c11 * c15 - c12 * c14) + c5 * (c8 * c15 + c9 * c14 - c11 * c15 - c12 * c14)) * Math.sin(alpha) * Math.sin(c16) -
                            4 * (c1 * (c3 * (c9 - c12) + c5 * (c15 - c9)) + c3 * c5 * (c12 - c15)) * Math.pow(Math.sin(c16),2) -
                            2 * (c1*c1 * (c12 - c15) + c2*c2 * (c12 - c15) + c3*c3 * (c15 - c9) + c4*c4 * (c15 - c9) + c5*c5 * (c9 - c12) + c6*c6 * (c9 - c12) +
                                    c7*c7 * (c12 - c15) + c8*c8 * (c12 - c15) + c9*c9 * (c12 - c15) - c9 * (c10*c10 + c11*c11 + c12*c12 - c13*c13 - c14*c14 - c15*c15 - l1*l1 + l2*l2) +
                                    c10*c10*c15 + c11*c11*c15 + c12*c12*c15 - c12 * (c13*c13 + c14*c14 + c15*c15 + rho*rho - l2*l2) + c15 * (rho*rho - l1*l1))) +
                    4 * (c2 * c9 * (c11 - c14) + c4 * c12 * (c14 - c8) + c6 * c15 * (c8 - c11)) * Math.pow(Math.sin(alpha),2) +
                    Math.sin(alpha) * (4 * (c1 * (c4 * c12 - c6 * c15) + c2 * c9 * (c5 - c3) + c3 * c6 * c15 - c4 * c5 * c12) * Math.sin(c16) -
                            4 * (c1 * c7 * (c11 - c14) + c3 * c10 * (c14 - c8) + c5 * c13 * (c8 - c11)) * Math.cos(c16)) +
                    4 * (c1 * (c3 * (c7 - c10) + c5 * (c13 - c7)) + c3 * c5 * (c10 - c13)) * Math.sin(c16) * Math.cos(c16);
            double k6 = -Math.cos(alpha) * (4 * (c2 * c8 * (c11 - c14) + c4 * c11 * (c14 - c8) + c6 * c14 * (c8 - c11)) * Math.sin(alpha) +
                    4 * (c1 * (c4 * c11 - c6 * c14) + c2 * c8 * (c5 - c3) + c3 * c6 * c14 - c4 * c5 * c11) * Math.sin(c16)) -
                    4 * (c1 * c8 * (c11 - c14) + c3 * c11 * (c14 - c8) + c5 * c14 * (c8 - c11)) * Math.pow(Math.sin(alpha),2) * Math.sin(c16) +
                    Math.sin(alpha) * (4 * (c1 * (c3 * (c8 - c11) + c5 * (c14 - c8)) + c3 * c5 * (c11 - c14)) * Math.pow(Math.sin(c16),2) +
                            2 * (c1*c1 * (c11 - c14) + c2*c2 * (c11 - c14) + c3*c3 * (c14 - c8) + c4*c4 * (c14 - c8) + c5*c5 * (c8 - c11) + c6*c6 * (c8 - c11) +
                                    c7*c7 * (c11 - c14) + c8*c8 * (c11 - c14) - c8 * (c10*c10 + c11*c11 + c12*c12 - c13*c13 - c14*c14 - c15*c15 - l1*l1 + l2*l2) +
                                    c9*c9 * (c11 - c14) + c10*c10*c14 + c11*c11*c14 - c11 * (c13*c13 + c14*c14 + c15*c15 + rho*rho - l2*l2) + c14 * (c12*c12 + rho*rho - l1*l1))) -
                    2 * (c1*c1 * (c3 - c5) - c1 * (c3*c3 + c4*c4 - c5*c5 - c6*c6 + c10*c10 + c11*c11 + c12*c12 - c13*c13 - c14*c14 - c15*c15 - l1*l1 + l2*l2) + c2*c2 * (c3 - c5) + c3*c3*c5 - c3 * (c5*c5 + c6*c6 - c7*c7 - c8*c8 - c9*c9 + c13*c13 + c14*c14 + c15*c15 + rho*rho - l2*l2) + c5 * (c4*c4 - c7*c7 - c8*c8 - c9*c9 + c10*c10 + c11*c11 + c12*c12 + rho*rho - l1*l1)) * Math.sin(c16);

            // Same half-angle conversion as in the first sweep.
            quartic_beta[4] = k6 - k5 + k2;
            quartic_beta[3] = 2 * (k4 - k3);
            quartic_beta[2] = 2 * (k6 - k2 + 2 * k1);
            quartic_beta[1] = 2 * (k4 + k3);
            quartic_beta[0] = k6 + k5 + k2;

            double[][] roots = poly.zeros(quartic_beta);

            for (int k = 0; k < roots[0].length; k++) {

                // Back substitution of the real roots
                if (Math.abs(roots[1][k])<1e-3) {
                    // theta now holds the solved beta.
                    double theta = 2*Math.atan(roots[0][k]);

                    double e3 = (2 * Math.cos(alpha)*((c1 * c9 - c5 * c15) * Math.cos(theta)*Math.sin(c16) +
                            (c5 * c13 - c1 * c7) * Math.sin(theta)*Math.sin(c16) + c2 * c8 - c6 * c14) -
                            2 * Math.sin(alpha)*((c2 * c9 - c6 * c15)*Math.cos(theta) + (c6 * c13 - c2 * c7)*Math.sin(theta) +
                                    (c5 * c14 - c1 * c8)*Math.sin(c16)) +
                            2 * (c1 * c7 - c5 * c13) *Math.cos(theta)*Math.cos(c16) +
                            2 * (c1 * c9 - c5 * c15)*Math.sin(theta)*Math.cos(c16) - c1 * c1 - c2 * c2 +
                            c5 * c5 + c6 * c6 - c7 * c7 - c8 * c8 - c9 * c9 +
                            c13 * c13 + c14 * c14 +c15 * c15 + rho*rho - l2*l2) /
                            (2 * (Math.cos(alpha)* ((c9 - c15)*Math.cos(theta)+ (c13 - c7)*Math.sin(theta)) + (c8 - c14)*Math.sin(alpha) + (c5 - c1)*Math.sin(c16)));

                    // Residual of constraint 3 at l2, with alpha fixed and beta solved.
                    double L3_value = -Math.cos(alpha)*(Math.cos(theta)*(2*c5*c15*Math.sin(c16)-2*c15*e3) + Math.sin(theta)*(2*c13*e3-2*c5*c13*Math.sin(c16)) + 2*c6*c14) + Math.sin(alpha)*(2*c6*c15*Math.cos(theta)-2*c6*c13*Math.sin(theta)-2*c5*c14*Math.sin(c16) + 2*c14*e3) - 2*c5*c13*Math.cos(theta)*Math.cos(c16) - 2*c5*c15*Math.sin(theta)*Math.cos(c16) - 2*c5*e3*Math.sin(c16) + e3*e3 + c5*c5 + c6*c6 + c13*c13 + c14*c14 + c15*c15 - l2*l2;
                    alpha_beta__z_e3[count][0] = alpha;
                    alpha_beta__z_e3[count][1] = theta;
                    alpha_beta__z_e3[count][2] = e3;
                    alpha_beta__z_e3[count][3] = L3_value;
                    count++;
                }
            }
            alpha += dalpha;
        }


        // The fallback row has four -999 entries to match the row layout.
        if (count>0) alpha_beta__z_e3 = Arrays.copyOfRange(alpha_beta__z_e3, 0, count);
        else alpha_beta__z_e3 = new double[][]{{-999,-999,-999,-999}};
        return alpha_beta__z_e3;
    }

    /**
     * Gives the same kind of rows as alpha_beta_z_e3, but each equation is assembled from vectors
     * and 2×2 matrices instead of expanded coefficients. The angle is recovered as π − 2·atan(t)
     * and wrapped to (−π, π]. In each 2×2 matrix, row i holds the e3 coefficient and the negated
     * constant of a halved difference of two squared-distance equations. The two linear equations
     * in e3 agree only where the determinant vanishes.
     */
    public static double[][] alpha_beta_z_e3_ICINCO2020(int N, double [] p, double rho, double l1, double l2) {

        double c1 = p[0];
        double c2 = p[1];
        double c3 = p[2];
        double c4 = p[3];
        double c5 = p[4];
        double c6 = p[5];
        double c7 = p[6];
        double c8 = p[7];
        double c9 = p[8];
        double c10 = p[9];
        double c11 = p[10];
        double c12 = p[11];
        double c13 = p[12];
        double c14 = p[13];
        double c15 = p[14];
        double c16 = p[15];

        double alphaIt1 = -Math.PI;
        double alphaFt1 = Math.PI;
        double betaIt1 = -Math.PI;
        double betaFt1 = Math.PI;

        double dalpha = (alphaFt1 - alphaIt1)/(N-1);
        double dbeta = (betaFt1 - betaIt1)/(N-1);



        int count = 0;
        // Two sweeps of N steps with at most four real roots each.
        double[][] alpha_beta__z_e3 = new double[2*N*4][4];

        // n = (sin(theta), 0, cos(theta))
        Matrix n_mat = new Matrix(3,1);
        // n_mat is the same unit vector that the other methods call r.
        n_mat.set(0,0,Math.sin(c16));
        n_mat.set(1,0,0);
        n_mat.set(2,0,Math.cos(c16));
        // R_theta is the leftmost factor of R = R_theta·rot_x(alpha)·rot_y(beta).
        Matrix R_theta = matrix.rot_y(c16);

        // P1–P3 are (c1, c2, 0), (c3, c4, 0) and (c5, c6, 0), whose third entry stays 0 from
        // construction. P4–P6 are the triples c7–c9, c10–c12 and c13–c15.
        Matrix P1_mat = new Matrix(3,1);
        P1_mat.set(0,0,c1); P1_mat.set(1,0,c2);
        // Each normX is the squared length |PX|², computed as a 1×1 product.
        double norm1 = P1_mat.transpose().times(P1_mat).get(0,0);
        Matrix P2_mat = new Matrix(3,1);
        P2_mat.set(0,0,c3); P2_mat.set(1,0,c4);
        double norm2 = P2_mat.transpose().times(P2_mat).get(0,0);
        Matrix P3_mat = new Matrix(3,1);
        P3_mat.set(0,0,c5); P3_mat.set(1,0,c6);
        double norm3 = P3_mat.transpose().times(P3_mat).get(0,0);
        Matrix P4_mat = new Matrix(3,1);
        P4_mat.set(0,0,c7); P4_mat.set(1,0,c8); P4_mat.set(2,0,c9);
        double norm4 = P4_mat.transpose().times(P4_mat).get(0,0);
        Matrix P5_mat = new Matrix(3,1);
        P5_mat.set(0,0,c10); P5_mat.set(1,0,c11); P5_mat.set(2,0,c12);
        double norm5 = P5_mat.transpose().times(P5_mat).get(0,0);
        Matrix P6_mat = new Matrix(3,1);
        P6_mat.set(0,0,c13); P6_mat.set(1,0,c14); P6_mat.set(2,0,c15);
        double norm6 = P6_mat.transpose().times(P6_mat).get(0,0);

        // |R·P4 + e3·n − P1|² − |R·P6 + e3·n − P3|² = rho² − l2², using |R·P| = |P|, expands to
        // 2·e3·nᵀ(R·(P4 − P6) − (P1 − P3)) − 2·(P1ᵀR·P4 − P3ᵀR·P6) + norm1 + norm4 − norm3 − norm6
        // − (rho² − l2²) = 0. k1 is half of the constant part.
        double k1 = 0.5*(norm1-norm3+(norm4-norm6)-(rho*rho-l2*l2));
        // Same constant for the pair (P2, P5 at l1) against (P3, P6 at l2).
        double k2 = 0.5*(norm2-norm3+(norm5-norm6)-(l1*l1-l2*l2));

        // These differences feed the e3 coefficients nᵀ(R·(P4 − P6) − (P1 − P3)) and nᵀ(R·(P5 −
        // P6) − (P2 − P3)).
        Matrix P1_P3 = P1_mat.minus(P3_mat);
        Matrix P2_P3 = P2_mat.minus(P3_mat);
        Matrix P4_P6 = P4_mat.minus(P6_mat);
        Matrix P5_P6 = P5_mat.minus(P6_mat);

        // trace(P4·P1ᵀ·M) = P1ᵀ·M·P4. Traces with A_mat therefore give P1ᵀRP4 − P3ᵀRP6, and traces
        // with B_mat give P2ᵀRP5 − P3ᵀRP6.
        Matrix A_mat = P4_mat.times(P1_mat.transpose()).minus(P6_mat.times(P3_mat.transpose()));
        Matrix B_mat = P5_mat.times(P2_mat.transpose()).minus(P6_mat.times(P3_mat.transpose()));


        // Make Rotation tensors: rot_x(a) = Ixx + cos(a)*Iyz + sin(a)*Ix
        Matrix Iyz = new Matrix(3,3);
        // With this split, every entry linear in rot_x(alpha) becomes C + cos(alpha)·A +
        // sin(alpha)·B, with A taken from Iyz, B from Ix and C from Ixx.
        Iyz.set(1,1,1);
        Iyz.set(2,2,1);
        Matrix Ixx = new Matrix(3,3);
        Ixx.set(0,0,1);
        Matrix Ix = new Matrix(3,3);
        Ix.set(1,2,-1);
        Ix.set(2,1,1);

        // A, B and C are reused across sweep steps, and each entry is overwritten at every step.
        Matrix A = new Matrix(2,2);
        Matrix B = new Matrix(2,2);
        Matrix C = new Matrix(2,2);

        // Scan beta and solve for alpha
        double beta = betaIt1;
        for (int i = 0; i < N; i++) {
            // In each entry below, R_theta·(tensor)·R_beta stands in for R, with the tensor in
            // place of rot_x(alpha).
            Matrix R_beta = matrix.rot_y(beta);
            // Column 0 holds the e3 coefficient, nᵀ·R·(P4 − P6) for row 0 and nᵀ·R·(P5 − P6) for
            // row 1.
            A.set(0,0, n_mat.transpose().times(R_theta).times(Iyz).times(R_beta).times(P4_P6).get(0,0));
            // Column 1 holds the trace term. k1 and k2 are subtracted only in C, because they do
            // not vary with alpha.
            A.set(0,1, A_mat.times(R_theta).times(Iyz).times(R_beta).trace());
            A.set(1,0, n_mat.transpose().times(R_theta).times(Iyz).times(R_beta).times(P5_P6).get(0,0));
            A.set(1,1, B_mat.times(R_theta).times(Iyz).times(R_beta).trace());
            B.set(0,0, n_mat.transpose().times(R_theta).times(Ix).times(R_beta).times(P4_P6).get(0,0));
            B.set(0,1, A_mat.times(R_theta).times(Ix).times(R_beta).trace());
            B.set(1,0, n_mat.transpose().times(R_theta).times(Ix).times(R_beta).times(P5_P6).get(0,0));
            B.set(1,1, B_mat.times(R_theta).times(Ix).times(R_beta).trace());
            // −nᵀ(P1 − P3) also does not vary with alpha, so only C includes it.
            C.set(0,0, n_mat.transpose().times(R_theta.times(Ixx).times(R_beta).times(P4_P6).minus(P1_P3)).get(0,0));
            C.set(0,1, A_mat.times(R_theta).times(Ixx).times(R_beta).trace() - k1);
            C.set(1,0, n_mat.transpose().times(R_theta.times(Ixx).times(R_beta).times(P5_P6).minus(P2_P3)).get(0,0));
            C.set(1,1, B_mat.times(R_theta).times(Ixx).times(R_beta).trace() - k2);

            // det(C + cos·A + sin·B) = 0 is turned into a quartic in t by get_quartic_coefs and
            // solved.
            double[][] roots = poly.zeros(get_quartic_coefs(A, B, C));
            for (int k = 0; k < roots[0].length; k++) {
                if (Math.abs(roots[1][k])<1e-3) {
                    // Inverse of the substitution in get_quartic_coefs. t = 1 gives π/2, t = 0
                    // gives about π, and t = −1 gives 3π/2, which atan2 wraps to −π/2.
                    double theta0 = Math.PI - 2*Math.atan(roots[0][k]);
                    double theta = Math.atan2(Math.sin(theta0), Math.cos(theta0));

                    // e3 and the constraint 3 residual are computed exactly as in alpha_beta_z_e3,
                    // here with the solved alpha.
                    double e3 = (2 * Math.cos(theta)*((c1 * c9 - c5 * c15) * Math.cos(beta)*Math.sin(c16) +
                            (c5 * c13 - c1 * c7) * Math.sin(beta)*Math.sin(c16) + c2 * c8 - c6 * c14) -
                            2 * Math.sin(theta)*((c2 * c9 - c6 * c15)*Math.cos(beta) + (c6 * c13 - c2 * c7)*Math.sin(beta) +
                                    (c5 * c14 - c1 * c8)*Math.sin(c16)) +
                            2 * (c1 * c7 - c5 * c13) *Math.cos(beta)*Math.cos(c16) +
                            2 * (c1 * c9 - c5 * c15)*Math.sin(beta)*Math.cos(c16) - c1 * c1 - c2 * c2 +
                            c5 * c5 + c6 * c6 - c7 * c7 - c8 * c8 - c9 * c9 +
                            c13 * c13 + c14 * c14 +c15 * c15 + rho*rho - l2*l2) /
                            (2 * (Math.cos(theta)* ((c9 - c15)*Math.cos(beta)+ (c13 - c7)*Math.sin(beta)) + (c8 - c14)*Math.sin(theta) + (c5 - c1)*Math.sin(c16)));

                    double L3_value = -Math.cos(theta)*(Math.cos(beta)*(2*c5*c15*Math.sin(c16)-2*c15*e3) + Math.sin(beta)*(2*c13*e3-2*c5*c13*Math.sin(c16)) + 2*c6*c14) + Math.sin(theta)*(2*c6*c15*Math.cos(beta)-2*c6*c13*Math.sin(beta)-2*c5*c14*Math.sin(c16) + 2*c14*e3) - 2*c5*c13*Math.cos(beta)*Math.cos(c16) - 2*c5*c15*Math.sin(beta)*Math.cos(c16) - 2*c5*e3*Math.sin(c16) + e3*e3 + c5*c5 + c6*c6 + c13*c13 + c14*c14 + c15*c15 - l2*l2;
                    alpha_beta__z_e3[count][0] = theta;
                    alpha_beta__z_e3[count][1] = beta;
                    alpha_beta__z_e3[count][2] = e3;
                    alpha_beta__z_e3[count][3] = L3_value;
                    count++;
                }
            }
            beta += dbeta;
        }

        // Make Rotation tensors: rot_y(b) = Iyy + cos(b)*Ixz + sin(b)*Iy
        Matrix Ixz = new Matrix(3,3);
        // Here A2 collects Ixz, B2 collects Iy and C2 collects Iyy.
        Ixz.set(0,0,1);
        Ixz.set(2,2,1);
        Matrix Iyy = new Matrix(3,3);
        Iyy.set(1,1,1);
        Matrix Iy = new Matrix(3,3);
        Iy.set(0,2,1);
        Iy.set(2,0,-1);

        Matrix A2 = new Matrix(2,2);
        Matrix B2 = new Matrix(2,2);
        Matrix C2 = new Matrix(2,2);

        // Scan alpha and solve for beta
        double alpha = alphaIt1;
        for (int i = 0; i < N; i++) {
            // R = R_theta·R_alpha·rot_y(beta), so the tensors stand to the right of R_alpha.
            Matrix R_alpha = matrix.rot_x(alpha);
            A2.set(0,0, n_mat.transpose().times(R_theta).times(R_alpha).times(Ixz).times(P4_P6).get(0,0));
            A2.set(0,1, A_mat.times(R_theta).times(R_alpha).times(Ixz).trace());
            A2.set(1,0, n_mat.transpose().times(R_theta).times(R_alpha).times(Ixz).times(P5_P6).get(0,0));
            A2.set(1,1, B_mat.times(R_theta).times(R_alpha).times(Ixz).trace());
            B2.set(0,0, n_mat.transpose().times(R_theta).times(R_alpha).times(Iy).times(P4_P6).get(0,0));
            B2.set(0,1, A_mat.times(R_theta).times(R_alpha).times(Iy).trace());
            B2.set(1,0, n_mat.transpose().times(R_theta).times(R_alpha).times(Iy).times(P5_P6).get(0,0));
            B2.set(1,1, B_mat.times(R_theta).times(R_alpha).times(Iy).trace());
            // As in the first sweep, the constant −nᵀ(P1 − P3) and k1, k2 enter only C2, since
            // they do not vary with beta.
            C2.set(0,0, n_mat.transpose().times(R_theta.times(R_alpha).times(Iyy).times(P4_P6).minus(P1_P3)).get(0,0));
            C2.set(0,1, A_mat.times(R_theta).times(R_alpha).times(Iyy).trace() - k1);
            C2.set(1,0, n_mat.transpose().times(R_theta.times(R_alpha).times(Iyy).times(P5_P6).minus(P2_P3)).get(0,0));
            C2.set(1,1, B_mat.times(R_theta).times(R_alpha).times(Iyy).trace() - k2);

            // Same quartic construction, now in the half-angle variable for beta.
            double[][] roots = poly.zeros(get_quartic_coefs(A2, B2, C2));
            for (int k = 0; k < roots[0].length; k++) {
                if (Math.abs(roots[1][k])<1e-3) {
                    // Same inverse substitution and wrap; theta now holds the solved beta.
                    double theta0 = Math.PI - 2*Math.atan(roots[0][k]);
                    double theta = Math.atan2(Math.sin(theta0), Math.cos(theta0));

                    double e3 = (2 * Math.cos(alpha)*((c1 * c9 - c5 * c15) * Math.cos(theta)*Math.sin(c16) +
                            (c5 * c13 - c1 * c7) * Math.sin(theta)*Math.sin(c16) + c2 * c8 - c6 * c14) -
                            2 * Math.sin(alpha)*((c2 * c9 - c6 * c15)*Math.cos(theta) + (c6 * c13 - c2 * c7)*Math.sin(theta) +
                                    (c5 * c14 - c1 * c8)*Math.sin(c16)) +
                            2 * (c1 * c7 - c5 * c13) *Math.cos(theta)*Math.cos(c16) +
                            2 * (c1 * c9 - c5 * c15)*Math.sin(theta)*Math.cos(c16) - c1 * c1 - c2 * c2 +
                            c5 * c5 + c6 * c6 - c7 * c7 - c8 * c8 - c9 * c9 +
                            c13 * c13 + c14 * c14 +c15 * c15 + rho*rho - l2*l2) /
                            (2 * (Math.cos(alpha)* ((c9 - c15)*Math.cos(theta)+ (c13 - c7)*Math.sin(theta)) + (c8 - c14)*Math.sin(alpha) + (c5 - c1)*Math.sin(c16)));

                    // Residual of constraint 3 at l2 with alpha fixed and beta solved.
                    double L3_value = -Math.cos(alpha)*(Math.cos(theta)*(2*c5*c15*Math.sin(c16)-2*c15*e3) + Math.sin(theta)*(2*c13*e3-2*c5*c13*Math.sin(c16)) + 2*c6*c14) + Math.sin(alpha)*(2*c6*c15*Math.cos(theta)-2*c6*c13*Math.sin(theta)-2*c5*c14*Math.sin(c16) + 2*c14*e3) - 2*c5*c13*Math.cos(theta)*Math.cos(c16) - 2*c5*c15*Math.sin(theta)*Math.cos(c16) - 2*c5*e3*Math.sin(c16) + e3*e3 + c5*c5 + c6*c6 + c13*c13 + c14*c14 + c15*c15 - l2*l2;
                    alpha_beta__z_e3[count][0] = alpha;
                    alpha_beta__z_e3[count][1] = theta;
                    alpha_beta__z_e3[count][2] = e3;
                    alpha_beta__z_e3[count][3] = L3_value;
                    count++;
                }
            }
            alpha += dalpha;
        }

        // The fallback row has four -999 entries, as in alpha_beta_z_e3.
        if (count>0) alpha_beta__z_e3 = Arrays.copyOfRange(alpha_beta__z_e3, 0, count);
        else alpha_beta__z_e3 = new double[][]{{-999,-999,-999,-999}};
        return alpha_beta__z_e3;
    }


    /**
     * With alpha = π − 2·atan(t), cos(alpha) = (t² − 1)/(1 + t²) and sin(alpha) = 2t/(1 + t²).
     * Multiplying M = m3 + cos·m1 + sin·m2 by (1 + t²) gives (m3 − m1) + 2t·m2 + t²·(m3 + m1).
     * out[k] is the t^k coefficient of that matrix's 2×2 determinant.
     */
    static double[] get_quartic_coefs(Matrix m1, Matrix m2, Matrix m3){
        double a11 = m1.get(0,0); double a12= m1.get(0,1); double  a21 = m1.get(1,0); double a22 = m1.get(1,1);
        double b11 = m2.get(0,0); double b12= m2.get(0,1); double  b21 = m2.get(1,0); double b22 = m2.get(1,1);
        double c11 = m3.get(0,0); double c12= m3.get(0,1); double  c21 = m3.get(1,0); double c22 = m3.get(1,1);

        double[] out = new double[5];
        // out[0] = det(C − A), where a, b and c are the entries of m1, m2 and m3.
        out[0] = a11 * (a22 - c22) + a12 * (c21 - a21) + a21 * c12 - a22 * c11 + c11 * c22 - c12 * c21;
        // t¹ coefficient: mixed products of (C − A) with 2B.
        out[1] = -2 * (a11 * b22 - a12 * b21 - a21 * b12 + a22 * b11 - b11 * c22 + b12 * c21 + b21 * c12 - b22 * c11);
        // t² coefficient: mixed products of (C − A) with (C + A), plus det(2B) = 4·(b11·b22 −
        // b12·b21).
        out[2] = -2 * (a11 * a22 - a12 * a21 - 2 * b11 * b22 + 2 * b12 * b21 - c11 * c22 + c12 * c21);
        // t³ coefficient: mixed products of 2B with (C + A).
        out[3] = 2 * (a11 * b22 - a12 * b21 - a21 * b12 + a22 * b11 + b11 * c22 - b12 * c21 - b21 * c12 + b22 * c11);
        // out[4] = det(C + A), the leading coefficient.
        out[4] = a11 * (a22 + c22) - a12 * (a21 + c21) - a21 * c12 + a22 * c11 + c11 * c22 - c12 * c21;
        return out;
    }
}

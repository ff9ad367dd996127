package PaMeLa;

import Jama.Matrix;

/**
 * Elementary rotation matrices. Each call returns a new matrix, so callers may modify it.
 */
public class matrix {

    /** Rotation by angle a about the x axis. */
    public static Matrix rot_x(double a) {
        double c = Math.cos(a), s = Math.sin(a);
        return new Matrix(new double[][]{{1, 0, 0}, {0, c, -s}, {0, s, c}});
    }

    /** Rotation by angle b about the y axis. */
    public static Matrix rot_y(double b) {
        double c = Math.cos(b), s = Math.sin(b);
        return new Matrix(new double[][]{{c, 0, s}, {0, 1, 0}, {-s, 0, c}});
    }
}

package PaMeLa;

/**
 * Complex-number utilities.
 */
public class complex {

    /**
     * The complex angle θ with sin θ = s and cos θ = c, where s = sin_re + i·sin_im and
     * c = cos_re + i·cos_im. With w = c + i·s = e^{iθ}, θ = arg w − i·ln|w|.
     *
     * @return {re, im} of θ, re in (−π, π]. Real s, c on the unit circle give {Math.atan2(s, c), 0}.
     */
    public static double[] atan2(double sin_re, double sin_im, double cos_re, double cos_im) {
        double w_re = cos_re - sin_im;
        double w_im = cos_im + sin_re;
        return new double[]{Math.atan2(w_im, w_re), -Math.log(Math.hypot(w_re, w_im))};
    }
}

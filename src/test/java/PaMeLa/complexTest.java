package PaMeLa;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class complexTest {

    /** {sin θ, cos θ} of a complex θ = re + i·im, each as {re, im}. */
    static double[][] sinCos(double re, double im) {
        return new double[][]{
                {Math.sin(re) * Math.cosh(im), Math.cos(re) * Math.sinh(im)},
                {Math.cos(re) * Math.cosh(im), -Math.sin(re) * Math.sinh(im)}};
    }

    @Test
    void realSineAndCosineGiveTheRealAngle() {
        assertArrayEquals(new double[]{2.5, 0}, complex.atan2(Math.sin(2.5), 0, Math.cos(2.5), 0), 1e-12);
    }

    /** An angle with real part beyond π comes back reduced, with the same sine and cosine. */
    @Test
    void complexSineAndCosineAreReproduced() {
        double[][] sc = sinCos(4, -0.4);
        double[] t = complex.atan2(sc[0][0], sc[0][1], sc[1][0], sc[1][1]);
        assertArrayEquals(new double[]{4 - 2 * Math.PI, -0.4}, t, 1e-12);
        double[][] back = sinCos(t[0], t[1]);
        assertArrayEquals(sc[0], back[0], 1e-12);
        assertArrayEquals(sc[1], back[1], 1e-12);
    }
}

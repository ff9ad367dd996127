/*
 * Checks the tree from kd_trees and its range search against a brute-force filter on a grid with
 * repeated rows, on a thousand identical points and on one point. build passes an empty index
 * list, so _compute_kdtree takes every row, and starts from the points' bounding box flattened to
 * {min0, max0, min1, max1}.
 */
package PaMeLa;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class kd_treesTest {

    static Nodo build(double[][] points) {
        return kd_trees._compute_kdtree(points, new ArrayList<Integer>(),
                kd_trees.collapse_envelope(kd_trees.get_point_cloud_envelope(points)));
    }

    static int depth(Nodo n) {
        return n == null ? 0 : 1 + Math.max(depth(n.left), depth(n.right));
    }

    /** Integer grid with repeated rows and coordinates: results equal a brute-force filter. */
    @Test
    void rangeSearchReturnsRowsInClosedBoxAscending() {
        double[][] pts = new double[300][];
        // x = 7i mod 10 covers 0..9 and y = 5i mod 6 covers 0..5. The pair repeats every 30 rows,
        // so the 300 rows hold 30 distinct points ten times each; row 1 is (7, 5) and row 2 is (4,
        // 4).
        for (int i = 0; i < pts.length; i++) pts[i] = new double[]{(i * 7) % 10, (i * 5) % 6};
        assertArrayEquals(new double[]{0, 9, 0, 5}, kd_trees.collapse_envelope(kd_trees.get_point_cloud_envelope(pts)));
        Nodo root = build(pts);
        // Each box is {cx, cy, hx, hy}: a zero-width box on a grid point, a box on the envelope's
        // edge, one whose x range 4.1..4.9 holds no grid value, and one covering everything.
        double[][] boxes = {{3, 4, 1, 2}, {0, 0, 0, 0}, {9, 5, 0.5, 0}, {4.5, 2.5, 0.4, 0.4}, {5, 3, 20, 20}};
        for (double[] b : boxes) {
            List<Integer> expected = new ArrayList<>();
            for (int i = 0; i < pts.length; i++) {
                if (Math.abs(pts[i][0] - b[0]) <= b[2] && Math.abs(pts[i][1] - b[1]) <= b[3]) expected.add(i);
            }
            // List equality also checks order, and expected is filled in ascending row order.
            assertEquals(expected, kd_trees.range_search(root, new double[]{b[0], b[1]}, new double[]{b[2], b[3]}));
        }
    }

    /** Identical points: the tree stays shallow and ties are found on both sides of every split. */
    @Test
    void equalPointsBuildABalancedTree() {
        double[][] pts = new double[1000][];
        for (int i = 0; i < pts.length; i++) pts[i] = new double[]{1, 1};
        Nodo root = build(pts);
        // Median splits of 1000 rows leave at most 500, 250, 125, 62, 31, 15, 7, 3 and 1 rows
        // below, so the tree has ten levels.
        assertTrue(depth(root) <= 10, "depth " + depth(root));
        // With zero half-widths, every split equals the centre, so both children pass their tests
        // and every row must be found.
        ArrayList<Integer> all = kd_trees.range_search(root, new double[]{1, 1}, new double[]{0, 0});
        assertEquals(1000, all.size());
        for (int i = 0; i < all.size(); i++) assertEquals(i, all.get(i));
    }

    /** The sentinel single point with a zero-width envelope. */
    @Test
    void singlePoint() {
        Nodo root = build(new double[][]{{-999, -999}});
        // The centre is one unit away, so the point lies on the closed box's edge.
        assertEquals(List.of(0), kd_trees.range_search(root, new double[]{-998, -999}, new double[]{1, 0}));
        assertEquals(List.of(), kd_trees.range_search(root, new double[]{0, 0}, new double[]{1, 1}));
    }
}

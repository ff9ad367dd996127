package PaMeLa;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * k-d tree over the rows of a point array, with rectangular range search.
 */
public class kd_trees {

    /**
     * Bounding box of the rows of points: one {min, max} per column. Empty input gives two
     * dimensions of {+∞, −∞}.
     */
    public static double[][] get_point_cloud_envelope(double[][] points) {
        int dims = points.length > 0 ? points[0].length : 2;
        double[][] env = new double[dims][];
        for (int d = 0; d < dims; d++) {
            double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
            for (double[] p : points) {
                min = Math.min(min, p[d]);
                max = Math.max(max, p[d]);
            }
            env[d] = new double[]{min, max};
        }
        return env;
    }

    /** The first two dimensions of an envelope flattened to {min0, max0, min1, max1}. */
    public static double[] collapse_envelope(double[][] env) {
        return new double[]{env[0][0], env[0][1], env[1][0], env[1][1]};
    }

    /**
     * Builds a k-d tree over the given rows of points (an empty list means all rows; the list is
     * not modified). envelope = {min0, max0, min1, max1, ...} is the cell the rows lie in. Each
     * node splits its cell across its widest side at the median row, which becomes the node;
     * rows before it go left and rows after it right, so every node holds one row and equal
     * coordinates may fall on either side.
     *
     * @return the root, or null when there are no rows.
     */
    public static Nodo _compute_kdtree(double[][] points, ArrayList<Integer> indices, double[] envelope) {
        ArrayList<Integer> rows = new ArrayList<>(indices);
        if (rows.isEmpty()) {
            for (int i = 0; i < points.length; i++) rows.add(i);
        }
        if (rows.isEmpty()) return null;

        int dim = 0;
        for (int d = 1; d < envelope.length / 2; d++) {
            if (envelope[2 * d + 1] - envelope[2 * d] > envelope[2 * dim + 1] - envelope[2 * dim]) dim = d;
        }
        final int k = dim;
        rows.sort(Comparator.comparingDouble(i -> points[i][k]));

        int median = rows.size() / 2;
        Nodo node = new Nodo(rows.get(median), points[rows.get(median)], dim);
        double split = node.point[dim];
        if (median > 0) {
            double[] leftEnv = envelope.clone();
            leftEnv[2 * dim + 1] = split;
            node.left = _compute_kdtree(points, new ArrayList<>(rows.subList(0, median)), leftEnv);
        }
        if (median + 1 < rows.size()) {
            double[] rightEnv = envelope.clone();
            rightEnv[2 * dim] = split;
            node.right = _compute_kdtree(points, new ArrayList<>(rows.subList(median + 1, rows.size())), rightEnv);
        }
        return node;
    }

    /**
     * Rows i of the tree with |point[i][d] − centre[d]| ≤ halfWidths[d] for every d of centre
     * (a closed box), in ascending order; empty when none or when root is null. Subtrees on the
     * far side of a split outside the box are skipped.
     */
    public static ArrayList<Integer> range_search(Nodo root, double[] centre, double[] halfWidths) {
        ArrayList<Integer> found = new ArrayList<>();
        ArrayDeque<Nodo> stack = new ArrayDeque<>();
        if (root != null) stack.push(root);
        while (!stack.isEmpty()) {
            Nodo node = stack.pop();
            boolean inside = true;
            for (int d = 0; d < centre.length && inside; d++) {
                inside = Math.abs(node.point[d] - centre[d]) <= halfWidths[d];
            }
            if (inside) found.add(node.index);
            double split = node.point[node.dim];
            // Written so that a NaN split (sorted last) still lets the left side be searched.
            if (node.left != null && !(centre[node.dim] - halfWidths[node.dim] > split)) stack.push(node.left);
            if (node.right != null && centre[node.dim] + halfWidths[node.dim] >= split) stack.push(node.right);
        }
        Collections.sort(found);
        return found;
    }
}

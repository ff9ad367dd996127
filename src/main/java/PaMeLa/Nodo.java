package PaMeLa;

/**
 * Node of the k-d tree built by kd_trees: one point, the dimension it splits on and two
 * subtrees. The left subtree holds points with coordinate ≤ point[dim], the right one ≥ it.
 */
public class Nodo {

    /** Row of the point in the array the tree was built from. */
    int index;
    /** The point's row (not a copy). */
    double[] point;
    /** Splitting dimension. */
    int dim;
    Nodo left;
    Nodo right;

    Nodo(int index, double[] point, int dim) {
        this.index = index;
        this.point = point;
        this.dim = dim;
    }
}

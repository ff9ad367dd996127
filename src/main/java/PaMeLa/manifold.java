package PaMeLa;

/**
 * Placeholder type for a manifold of forward-kinematics solutions. It has no members.
 */
public class manifold {
}

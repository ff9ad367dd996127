// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

/** An ODE that tells Verlet-type solvers whether its accelerations depend on velocities. */
public interface VelocityVerletSavvy {
  boolean isAccelerationIndependentOfVelocity();
}

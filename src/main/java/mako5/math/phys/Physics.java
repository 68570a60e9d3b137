/*
 * Moves positions by velocities over an elapsed time; the deprecated overloads also apply constant
 * acceleration, using vectors borrowed from a shared static pool.
 */
package mako5.math.phys;

import mako5.math.Polar;
import mako5.math.R2v;
import mako5.util.ArrayStack;

public class Physics {

	/**
	 * Sixteen preallocated scratch vectors; each call pops two and pushes both back before
	 * returning.
	 */
	private static ArrayStack<R2v> TEMP_VECTORS = new ArrayStack<R2v>(16);
	
	static {
		while (TEMP_VECTORS.size() < 16)
			TEMP_VECTORS.push(new R2v());
	}
	
	public static void applyVelocity(R2v rLoc_, R2v rVel_, float elapsed_) {
		R2v rDLoc = new R2v(rVel_);
		rDLoc.multi(elapsed_);
		rLoc_.add(rDLoc);
	}
	
	@Deprecated
	public static void applyVelocity(R2v rLoc_, R2v rVel_, R2v rAcc_, float elapsed_) {
		R2v initVel = TEMP_VECTORS.pop();
		R2v accel = TEMP_VECTORS.pop();
		
		initVel.set(rVel_);
		initVel.multi(elapsed_);
		
		accel.set(rAcc_);
		// Displacement is v·t + ½·a·t²: v (1,0), a (0,2) and t 0.5 add (0.5,0) and (0,0.25).
		accel.multi(0.5f * elapsed_ * elapsed_);
		
		rLoc_.add(initVel);
		rLoc_.add(accel);
		
		// Reused for a·t, which updates velocity only after position has used the old value.
		accel.set(rAcc_);
		accel.multi(elapsed_);
		rVel_.add(accel);
	
		TEMP_VECTORS.push(initVel);
		TEMP_VECTORS.push(accel);
	}
	
	@Deprecated
	public static void applyVelocity(R2v rLoc_, Polar rVel_, R2v rAcc_, float elapsed_) {
		R2v initVel = TEMP_VECTORS.pop();
		R2v accel = TEMP_VECTORS.pop();
		
		initVel.set(rVel_.toVector());
		initVel.multi(elapsed_);
		
		accel.set(rAcc_);
		accel.multi(0.5f * elapsed_ * elapsed_);
		
		rLoc_.add(initVel);
		rLoc_.add(accel);
		
		accel.set(rAcc_);
		accel.multi(elapsed_);
		
		// Velocity is summed in x and y, then written back as radius and theta.
		R2v tempVelocity = rVel_.toVector();
		tempVelocity.add(accel);
		Polar newVel = tempVelocity.toPolar();
		rVel_.setRadius(newVel.getRadius());
		rVel_.setTheta(newVel.getTheta().toRadians());
		
		TEMP_VECTORS.push(initVel);
		TEMP_VECTORS.push(accel);
	}
	
}

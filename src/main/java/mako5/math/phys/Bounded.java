/*
 * Lets an object expose its Bounds and be told what it collided with.
 */
package mako5.math.phys;

public interface Bounded {

	public Bounds getBounds();
	
	public void notifyCollision(Bounded with_);
	
}

/*
 * Base of the collision shapes, holding a location vector and a type code. The static
 * testCollision overloads compare a Boundary or a second rectangle with a BoundingRect by edge
 * positions.
 */
package mako5.math.phys;

import mako5.math.R2v;

/**
 * Abstract class for all "bounding" shapes such as lines, boundaries,
 * rectangles, and circles.
 *
 */

public abstract class Bounds {

    public static final int CIRCLE = 0;
    public static final int LINE = 1;
    public static final int RECT = 2;
    public static final int BOUNDARY = 3;
	    
	private R2v m_rLocation;
	private int m_iType;
    
    public Bounds(int iType_) {
        m_rLocation = new R2v();
        m_iType = iType_;
    }
    
    public Bounds(R2v rLoc_, int iType_) {
    	m_rLocation = rLoc_;
    	m_iType = iType_;
    }
    
    @Deprecated public int getType() { return m_iType; }
    
    /**
     * Replaces the stored reference; the vector is shared with whoever passed it, and getLocation
     * returns the same object, so moving that vector moves these bounds.
     */
    public final void aliasLoc(R2v rLoc_) { m_rLocation = rLoc_; }
    
    public R2v getLocation() { return m_rLocation; }
    
    public abstract boolean isCollision(R2v rLoc_);

    /**
     * For a vertical wall only x is compared, for a horizontal wall only y; e.g. a solid-side
     * vertical wall at x 10 meets a rect at x 8 of width 3, since 8 + 3 > 10.
     */
    public static boolean testCollision(Boundary bd, BoundingRect rc) {
    	if (!bd.getWallType()) { // Vertical
    		if (!bd.getSolidSide()) { // Test solidity of the vertical boundary
    			if (rc.getLocation().getX() < bd.getLocation().getX()) // Check for collision
    				return true;
				return false;
    		} else {
    			if (rc.getLocation().getX() + rc.getWidth() > bd.getLocation().getX())
    				return true;
				return false;
    		}
    	} else { // Horizontal
    		if (bd.getSolidSide()) { // Testing solidity of the horizontal boundary
    			if (rc.getLocation().getY() + rc.getHeight() > bd.getLocation().getY())
    				return true;
				return false;
    		} else {
    			if (rc.getLocation().getY() < bd.getLocation().getY())
					return true;
				return false;
    		}
    	}
    }
    
    public static boolean testCollision(BoundingRect a, BoundingRect b) {
		final float left1 = a.getLocation().getX();
		final float left2 = b.getLocation().getX();
		final float right1 = a.getLocation().getX() + a.getWidth();
		final float right2 = b.getLocation().getX() + b.getWidth();
		
		final float top1 = a.getLocation().getY() + a.getHeight();
		final float top2 = b.getLocation().getY() + b.getHeight();
		
		final float bottom1 = a.getLocation().getY();
		final float bottom2 = b.getLocation().getY();
		
		// Strict comparisons, so rects that only touch do not collide: a at x 0 with width 2 and b
		// at x 2 give left2 < right1 as 2 < 2, which is false.
		if (	bottom1 < top2
			&&	bottom2 < top1
			&&	left1 < right2
			&&	left2 < right1
			) {
				return true;
			}
		return false;
    }

}

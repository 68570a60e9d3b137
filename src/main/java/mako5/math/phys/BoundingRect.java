/*
 * A rectangle whose location is its lower-left corner, extending width along x and height along y.
 */
package mako5.math.phys;

import mako5.math.R2v;

public class BoundingRect extends Bounds {

	private float m_fWidth;
	private float m_fHeight;

	public BoundingRect(R2v rLoc_, float fWidth_, float fHeight_) {
        super(rLoc_, RECT);
        m_fWidth = fWidth_;
        m_fHeight = fHeight_;
	}

	public float getWidth() { return m_fWidth; }
	public float getHeight() { return m_fHeight; }

	@Override
	public boolean isCollision(R2v rPoint_) {
		boolean horizontal = false;
		boolean vertical = false;
		
		// Left and bottom edges count as inside, right and top edges do not: with x 0 and width 2,
		// a point at x = 0 hits and one at x = 2 misses.
		horizontal = (getLocation().getX() <= rPoint_.getX());
		horizontal &= (getLocation().getX() + m_fWidth > rPoint_.getX());
		
		vertical = (getLocation().getY() <= rPoint_.getY());
		vertical &= (getLocation().getY() + m_fHeight > rPoint_.getY());
		
		if (vertical && horizontal)
			return true;
		return false;
	}

}

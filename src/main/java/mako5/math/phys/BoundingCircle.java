package mako5.math.phys;

import mako5.math.R2v;

public class BoundingCircle extends Bounds {

    private float m_fRadius;

    /** Default construction for the BoundingCircle class. 
     * 
     * @param fRadius_ the {@link float} value contaiing the
     * 		  radius of this {@link BoundingCircle}
     */
    public BoundingCircle(float fRadius_) {
        super(CIRCLE);
        setRadius(fRadius_);
        // Leaves the location null until aliasLoc is called; isCollision would throw before that.
        aliasLoc(null);
    }

    /** Default construction for the BoundingCircle class. This is
     * actually just a specialized bounded class to model bodies of
     * a circular (or spherical) shape. Which, if you know vector math
     * is very easy easy to model and fast.
     * 
     * @param fRadius_ the {@link float} value contaiing the
     * 		  radius of this {@link BoundingCircle}
     * @param rLoc_ the {@link R2v} which represents the location
     * 		  of the center of this {@link BoundingCircle}
     */
    public BoundingCircle(float fRadius_, R2v rLoc_) {
        super( rLoc_, CIRCLE );
        setRadius(fRadius_);
        // Keeps the caller's vector, so moving it moves this circle.
        aliasLoc(rLoc_);
    }
    
    public void setRadius(float fRadius_) {
        m_fRadius = fRadius_;
    }
    
    public float getRadius() { return m_fRadius; }

    @Override
    public boolean isCollision(R2v rLoc_) {
        //If the vector between center and body
        R2v test = new R2v();
        test.add(rLoc_);
        test.sub(getLocation());
        //has a squared length <= radius^2, the point is inside.
		if(test.lengthSquared() <= (getRadius() * getRadius())) return true;
        return false;
    }

    public boolean isCollision(BoundingCircle rBound_) {
    	R2v diff = new R2v();
    	diff.add(getLocation());
    	diff.sub(rBound_.getLocation());
    	final float len = diff.length();
    	// Circles that only touch do not count as colliding.
    	if (len < (getRadius() + rBound_.getRadius())) return true;
    	return false;
    }
}

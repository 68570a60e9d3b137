package mako5.math.phys;

import mako5.math.R2v;

/**
 * An infinite wall at a fixed x or y; collisions push circles back to its open side.
 */
public class Boundary extends Bounds implements Bounded {
	
	/* Right is Right and below is below. */
	public static final boolean RIGHT = true;
	public static final boolean LEFT = !RIGHT;
	public static final boolean ABOVE = RIGHT;
	public static final boolean BELOW = LEFT;
	
	public static final boolean HORIZONTAL = true;
	public static final boolean VERTICAL = !HORIZONTAL;
	
	/**
	 * true means horizontal, with the wall line at the y stored in the location.
	 */
	private boolean type;
	/**
	 * For a horizontal wall, true means everything above the line is solid; for a vertical one,
	 * everything to the right.
	 */
	private boolean solidSide;
	
	/** Creates a boundary which is either horizontal or vertical with it
	 * acting as an infinate plane in the direction described by BOOLEAN.RIGHT, or
	 * BOOLEAN.LEFT applied to the x axis, and BOOLEAN.ABOVE, BLOOEAN.BELOW
	 * applied to Y.
	 * </br>
	 * </br>
	 * <pre>
	 *			Y Axis
	 *			   ^
	 *			   |
	 *	+----+				+---------
	 *	| o  |				|
	 *	+----+				|
	 * X axis <----    ||Boundary	  |
	 *							  |
	 *							  |
	 *							  |
	 *							  |
	 * </pre>
	 * 
	 * @param bType_ The type of boundary which the instance should be
	 * representing. (Such as horizontal or vertical).
	 * @param bWallSide_ The side of the wall applied to the coordinate system
	 * @param fLoc_ The location of the wall as applied to either the x or y axis 
	 * based on the bType_ field.
	 */
	public Boundary(boolean bType_,
					boolean bWallSide_,
					float fLoc_) {
		super(BOUNDARY);
		type = bType_;
		solidSide = bWallSide_;
		// Only the coordinate on the wall's axis is used; the other is left at 0.
		if (type)
			aliasLoc(new R2v(0.f, fLoc_));
		else
			aliasLoc(new R2v(fLoc_, 0.f));
	}
	
	public Bounds getBounds() { return this; }
	
	/**
	 * A point is never reported as hitting a wall.
	 */
	public boolean isCollision(R2v rLoc_) { return false; }

	public boolean getWallType() { return type; }
	public boolean getSolidSide() { return solidSide; }
	
    
    /**
     * Moves the circle's own location vector so the circle just touches the wall, and returns
     * whether it moved; other shapes always return false.
     */
    public boolean isCollision(Bounds rBounds_) {
    	boolean change = false;
    	if (rBounds_ instanceof BoundingCircle) {
    		BoundingCircle circle = (BoundingCircle) rBounds_;
    		R2v cLoc = circle.getLocation();
    		
    		if (type) { // Horizontal boundary testing
    			if (solidSide) {
    				// With wall y = 10 and radius 2, a center above 8 is set to 8.
    				if (cLoc.getY() + circle.getRadius() > getLocation().getY()) {
    					cLoc.setY(getLocation().getY() - circle.getRadius());
    					change = true;
    				}
    			} else {
    				if (cLoc.getY() - circle.getRadius() < getLocation().getY()) {
    					cLoc.setY(getLocation().getY() + circle.getRadius());
    					change = true;
    				}
    			}
    		} else { // Vertical boundary testing
    			if (!solidSide) { // Solid upper jurisdiction
    				if (cLoc.getX() - circle.getRadius() < getLocation().getX()) {
    					cLoc.setX(getLocation().getX() + circle.getRadius());
    					change = true;
    				}
    			} else { // Solid lower jurisdiction
    				if (cLoc.getX() + circle.getRadius() > getLocation().getX()) {
    					cLoc.setX(getLocation().getX() - circle.getRadius());
    					change = true;
    				}
    			}
    		}
    	}
    	
    	return change;
    }

    /**
     * Stub method. The collision logic is done in Bounds
     * and the Boundary class.
     */
	@Override
	public void notifyCollision(Bounded with_) {
	}
}

package mako5.tests;

import mako5.math.Polar;
import mako5.math.R2v;
import mako5.math.phys.Boundary;
import mako5.math.phys.BoundingCircle;
import mako5.math.phys.BoundingRect;
import mako5.math.phys.Bounds;
import mako5.math.phys.Physics;

import org.junit.Assert;
import org.junit.Test;

/**
 * Collisions of the bounding shapes, and motion by Physics.applyVelocity.
 */
public class PhysTest {

	@Test
	public final void testBoundingCircle() {
		// Radius 2, centred at the origin.
		BoundingCircle c=new BoundingCircle(2,new R2v(0,0));
		// A point on the rim is inside.
		Assert.assertTrue(c.isCollision(new R2v(0,2)));
		// (2,1) lies at the square root of 5 from the centre, beyond the radius of 2.
		Assert.assertFalse(c.isCollision(new R2v(2,1)));
		// Circles that only touch do not collide.
		Assert.assertFalse(c.isCollision(new BoundingCircle(2,new R2v(4,0))));
		// The centres are 3.9 apart, less than the sum of the radii, 4.
		Assert.assertTrue(c.isCollision(new BoundingCircle(2,new R2v(3.9f,0))));
	}

	@Test
	public final void testBoundingRectPoint() {
		// Corner (1,1), width 4 and height 2, so it covers x 1..5 and y 1..3.
		BoundingRect r=new BoundingRect(new R2v(1,1),4,2);
		// The low edges are in, the high edges out.
		Assert.assertTrue(r.isCollision(new R2v(1,1)));
		Assert.assertTrue(r.isCollision(new R2v(4.9f,2.9f)));
		Assert.assertFalse(r.isCollision(new R2v(5,2)));
		// (2,3) lies on the top edge.
		Assert.assertFalse(r.isCollision(new R2v(2,3)));
	}

	@Test
	public final void testRectCollisions() {
		BoundingRect r=new BoundingRect(new R2v(0,0),4,4);
		// The rectangles overlap in the square from 3 to 4.
		Assert.assertTrue(Bounds.testCollision(r,new BoundingRect(new R2v(3,3),4,4)));
		// Sharing an edge is no collision.
		Assert.assertFalse(Bounds.testCollision(r,new BoundingRect(new R2v(4,0),4,4)));
		// A wall at x = 4; r reaches exactly 4, while the rectangle starting at 1 reaches 5.
		Boundary right=new Boundary(Boundary.VERTICAL,Boundary.RIGHT,4);
		Assert.assertFalse(Bounds.testCollision(right,r));
		Assert.assertTrue(Bounds.testCollision(right,new BoundingRect(new R2v(1,0),4,4)));
		// A floor at y = 0; only the rectangle starting at -1 crosses it.
		Boundary below=new Boundary(Boundary.HORIZONTAL,Boundary.BELOW,0);
		Assert.assertFalse(Bounds.testCollision(below,r));
		Assert.assertTrue(Bounds.testCollision(below,new BoundingRect(new R2v(0,-1),4,4)));
	}

	@Test
	public final void testBoundaryPushesCircleOut() {
		// Centre (3,9) with radius 2 reaches y 11, one past the ceiling at 10, so it is moved down
		// to 8.
		R2v loc=new R2v(3,9);
		BoundingCircle c=new BoundingCircle(2,loc);
		Boundary ceiling=new Boundary(Boundary.HORIZONTAL,Boundary.ABOVE,10);
		// The circle's own location vector is moved until it just touches the wall.
		Assert.assertTrue(ceiling.isCollision(c));
		Assert.assertEquals(loc.getY(),8f);
		Assert.assertEquals(loc.getX(),3f);
		// Once it just touches the wall, it no longer counts as a collision.
		Assert.assertFalse(ceiling.isCollision(c));
		Boundary leftWall=new Boundary(Boundary.VERTICAL,Boundary.LEFT,5);
		// At x 3 the circle reaches 1, past the wall at 5, so its centre moves to 5 + 2 = 7.
		Assert.assertTrue(leftWall.isCollision(c));
		Assert.assertEquals(loc.getX(),7f);
		// A point never hits a wall.
		Assert.assertFalse(leftWall.isCollision(new R2v(0,0)));
	}

	@Test
	public final void testApplyVelocity() {
		R2v loc=new R2v(1,1);
		R2v vel=new R2v(2,3);
		// (1,1) plus (2,3) times 2 gives (5,7); with no acceleration, the velocity is unchanged.
		Physics.applyVelocity(loc,vel,2);
		Assert.assertEquals(loc.getX(),5f);
		Assert.assertEquals(loc.getY(),7f);
		Assert.assertEquals(vel.getX(),2f);
	}

	@Test
	public final void testApplyVelocityWithAcceleration() {
		R2v loc=new R2v();
		R2v vel=new R2v(1,0);
		// Moves by v t + a t^2 / 2 and speeds up by a t.
		Physics.applyVelocity(loc,vel,new R2v(0,2),3);
		// x is 1 times 3; y is 2 times 9 over 2, which is 9; the y velocity is 2 times 3, which is
		// 6.
		Assert.assertEquals(loc.getX(),3f);
		Assert.assertEquals(loc.getY(),9f);
		Assert.assertEquals(vel.getX(),1f);
		Assert.assertEquals(vel.getY(),6f);
	}

	@Test
	public final void testApplyPolarVelocity() {
		R2v loc=new R2v();
		// Radius 1 at angle 0 is the same velocity as (1,0).
		Polar vel=new Polar(1,0);
		Physics.applyVelocity(loc,vel,new R2v(0,2),3);
		Assert.assertEquals(loc.getX(),3f,1e-5f);
		Assert.assertEquals(loc.getY(),9f,1e-5f);
		// The polar velocity is changed by a t as well.
		Assert.assertEquals(vel.getX(),1f,1e-5f);
		Assert.assertEquals(vel.getY(),6f,1e-5f);
	}

}

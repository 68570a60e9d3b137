/*
 * JUnit 4 tests for the R2v two-dimensional vector, one test method per operation. Each test
 * builds fresh vectors in the two shared fields, applies a single operation and checks the
 * resulting components or a derived scalar. Inputs are chosen so results are exact in float, such
 * as 3-4-5 triangles, while results that go through trigonometry are compared with a small
 * tolerance.
 */
package mako5.tests;

import mako5.math.Angle;
import mako5.math.Polar;
import mako5.math.R2v;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class R2vTest {
	private R2v loc;
	private R2v loc2;
	/**
	 * Setup and teardown are empty because every test assigns loc and loc2 itself, so no state
	 * carries between tests.
	 */
	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	/**
	 * The two float arguments are expected to become x and y in that order, here 1 and 4.
	 */
	@Test
	public final void testR2vFloatFloat() {
		this.loc=new R2v(1,4);
		Assert.assertEquals(loc.getX(),1.0f);
		Assert.assertEquals(loc.getY(),4.0f);
	}

	@Test
	public final void testR2vR2v() {
		this.loc=new R2v(1,4);
		Assert.assertEquals(loc.getX(),1.0f);
		Assert.assertEquals(loc.getY(),4.0f);
		// The copy constructor is expected to give loc2 the same components as loc.
		this.loc2=new R2v(this.loc);
		Assert.assertEquals(loc2.getX(),1.0f);
		Assert.assertEquals(loc2.getY(),4.0f);
	}

	@Test
	public final void testR2v() {
		// The no-argument constructor is expected to give the origin (0, 0).
		this.loc=new R2v();
		Assert.assertEquals(loc.getX(),0.0f);
		Assert.assertEquals(loc.getY(),0.0f);
	}

	@Test
	public final void testClone() {
		this.loc=new R2v(1,2);
		Assert.assertEquals(loc.getX(),1.0f);
		Assert.assertEquals(loc.getY(),2.0f);
		// clone must return an R2v, and cloning must leave the source's components unchanged.
		Assert.assertTrue(loc.clone() instanceof R2v);
		this.loc2=(R2v) loc.clone();
		Assert.assertEquals(loc.getX(),1.0f);
		Assert.assertEquals(loc.getY(),2.0f);
	}

	@Test
	public final void testSetR2v() {
		this.loc=new R2v(5,7);
		this.loc2=new R2v();
		// set(R2v) is expected to copy the source's components into the target, replacing its (0,
		// 0).
		this.loc2.set(this.loc);
		Assert.assertEquals(loc2.getX(),5.0f);
		Assert.assertEquals(loc2.getY(),7.0f);
	}

	@Test
	public final void testSetFloatFloat() {
		this.loc=new R2v();
		loc.set(5,7);
		Assert.assertEquals(loc.getX(),5.0f);
		Assert.assertEquals(loc.getY(),7.0f);
	}

	@Test
	public final void testSetX() {
		this.loc=new R2v();
		// Checking first that x is not already 17 makes the later match show that setX took
		// effect.
		Assert.assertFalse(loc.getX()==17);
		loc.setX(17);
		Assert.assertEquals(loc.getX(),17.0f);
	}

	@Test
	public final void testSetY() {
		this.loc=new R2v();
		Assert.assertFalse(loc.getY()==17);
		loc.setY(17);
		Assert.assertEquals(loc.getY(),17.0f);
	}

	@Test
	public final void testAddFloatFloat() {
		this.loc=new R2v();
		Assert.assertEquals(loc.getX(),0.0f);
		Assert.assertEquals(loc.getY(),0.0f);
		// add(float, float) offsets each component, so the origin moves to (3, 5).
		this.loc.add(3,5);
		Assert.assertEquals(loc.getX(),3.0f);
		Assert.assertEquals(loc.getY(),5.0f);
	}

	@Test
	public final void testAddR2v() {
		this.loc=new R2v(1,2);
		this.loc2=new R2v(4,13);
		// Component-wise sum: (1 + 4, 2 + 13) = (5, 15), stored into loc.
		this.loc.add(this.loc2);
		Assert.assertEquals(loc.getX(),5.0f);
		Assert.assertEquals(loc.getY(),15.0f);
	}

	@Test
	public final void testSubFloatFloat() {
		this.loc=new R2v();
		Assert.assertEquals(loc.getX(),0.0f);
		Assert.assertEquals(loc.getY(),0.0f);
		this.loc.sub(3,4);
		Assert.assertEquals(loc.getX(),-3.0f);
		Assert.assertEquals(loc.getY(),-4.0f);
	}

	@Test
	public final void testSubR2v() {
		this.loc=new R2v(1,2);
		this.loc2=new R2v(4,13);
		// Component-wise difference: (1 - 4, 2 - 13) = (-3, -11), stored into loc.
		this.loc.sub(this.loc2);
		Assert.assertEquals(loc.getX(),-3.0f);
		Assert.assertEquals(loc.getY(),-11.0f);
	}

	@Test
	public final void testMulti() {
		loc=new R2v(1,2);
		// multi scales both components: (1, 2) * 4 = (4, 8).
		loc.multi(4);
		Assert.assertEquals(loc.getX(),4.0f);
		Assert.assertEquals(loc.getY(),8.0f);
	}

	@Test
	public final void testDiv() {
		loc=new R2v(4,8);
		// div divides both components: (4, 8) / 4 = (1, 2).
		loc.div(4);
		Assert.assertEquals(loc.getX(),1.0f);
		Assert.assertEquals(loc.getY(),2.0f);
	}

	@Test
	public final void testNormalize() {
		// Checks length() on the zero vector, on a vector along each axis and on the 3-4-5 vector
		// (3, 4).
		loc=new R2v(0,0);
		Assert.assertEquals(loc.length(),0f);
		loc=new R2v(2,0);
		Assert.assertEquals(loc.length(),2f);
		loc=new R2v(0,2);
		Assert.assertEquals(loc.length(),2f);
		loc=new R2v(3,4);
		Assert.assertEquals(loc.length(),5f);

	}

	@Test
	public final void testFindDistanceTo() {
		loc=new R2v(1,2);
		loc2=new R2v(4,6);
		// (1,2) to (4,6) is a 3-4-5 triangle, and the distance is the same both ways.
		Assert.assertEquals(loc.findDistanceTo(loc2),5f);
		Assert.assertEquals(loc2.findDistanceTo(loc),5f);
	}

	@Test
	public final void testAngleWith() {
		loc=new R2v(2,0);
		loc2=new R2v(0,3);
		// The angle does not depend on the lengths, only on the directions.
		Assert.assertEquals(loc.angleWith(loc2).toRadians(),Angle.HALF_PI,1e-6f);
		loc2=new R2v(-1,1);
		// (2, 0) points along +x and (-1, 1) at 135 degrees, so the angle between them is 135; the
		// tolerance absorbs float error from the trigonometry.
		Assert.assertEquals(loc.angleWith(loc2).toDegrees(),135f,1e-4f);
	}

	@Test
	public final void testLengthSquared() {
		loc=new R2v(-3,4);
		// (-3)^2 + 4^2 = 9 + 16 = 25, so the sign of a component does not matter.
		Assert.assertEquals(loc.lengthSquared(),25f);
	}

	@Test
	public final void testLength() {
		loc=new R2v(-6,-8);
		// sqrt((-6)^2 + (-8)^2) = sqrt(36 + 64) = 10.
		Assert.assertEquals(loc.length(),10f);
	}

	@Test
	public final void testHasHat() {
		loc=new R2v(0,0);
		Assert.assertEquals(0f,loc.length());
		// hasHat is expected to be false for the zero-length vector and true for the unit vector
		// (1, 0).
		Assert.assertFalse(loc.hasHat());
		loc=new R2v(1,0);
		Assert.assertEquals(1f,loc.length());
		Assert.assertTrue(loc.hasHat());
	}

	@Test
	public final void testSetLength() {
		loc=new R2v(0,0);
		loc=new R2v(1,0);
		loc.setLength(5f);
		Assert.assertEquals(5f,loc.length());
		loc=new R2v(0,1);
		loc.setLength(5f);
		Assert.assertEquals(5f,loc.length());
		loc=new R2v(2,5);
		// (2, 5) starts with length sqrt(29); after setLength(5) only the new length is checked,
		// not the direction.
		loc.setLength(5f);
		Assert.assertEquals(5f,loc.length());
	}

	@Test
	public final void testDot() {
		loc=new R2v(1,2);
		loc2=new R2v(4,13);
		// 1 * 4 + 2 * 13 = 4 + 26 = 30.
		Assert.assertEquals(loc.dot(loc2),30f);
		// Perpendicular vectors have a dot product of 0.
		loc2=new R2v(-2,1);
		Assert.assertEquals(loc.dot(loc2),0f);
	}

	@Test
	public final void testGetDirection() {
		// One vector in each quadrant, so a direction below 0 or past PI shows up.
		Assert.assertEquals(new R2v(1,1).getDirection().toDegrees(),45f,1e-4f);
		Assert.assertEquals(new R2v(-1,1).getDirection().toDegrees(),135f,1e-4f);
		Assert.assertEquals(new R2v(-1,-1).getDirection().toDegrees(),225f,1e-4f);
		Assert.assertEquals(new R2v(1,-1).getDirection().toDegrees(),315f,1e-4f);
	}

	@Test
	public final void testToPolar() {
		loc=new R2v(-3,4);
		Polar p=loc.toPolar();
		// The radius of (-3, 4) is exactly 5, so no tolerance is needed here.
		Assert.assertEquals(p.getRadius(),5f);
		// toVector is the inverse, so the round trip gives back the components.
		loc2=p.toVector();
		Assert.assertEquals(loc2.getX(),-3f,1e-5f);
		Assert.assertEquals(loc2.getY(),4f,1e-5f);
	}

	@Test
	public final void testToString() {
		loc=new R2v(1,-2.5f);
		// Expected text is the class name, a colon, then both components as floats in parentheses
		// separated by a comma and a space.
		Assert.assertEquals("R2v:(1.0, -2.5)",loc.toString());
	}

}

package mako5.tests;

import mako5.math.Angle;
import mako5.math.Trig;

import org.junit.Assert;
import org.junit.Test;

/**
 * Angle wrapping and the arctangent at x = 0; the quadrants are checked through
 * R2vTest.testGetDirection and Polar through R2vTest.testToPolar.
 */
public class MathTest {

	@Test
	public final void testAddAndSubWrap() {
		// 1.5 PI plus PI is 2.5 PI, which wraps to 0.5 PI.
		Angle a=new Angle(1.5f*Angle.PI);
		// Past 2 PI the sum wraps back to the start of the circle.
		a.add(new Angle(Angle.PI));
		Assert.assertEquals(a.toRadians(),Angle.HALF_PI,1e-5f);
		// Below 0 the difference wraps to the end of the circle.
		a.sub(new Angle(Angle.PI));
		// 0.5 PI minus PI is -0.5 PI, which wraps to 1.5 PI, or 270 degrees.
		Assert.assertEquals(a.toDegrees(),270f,1e-3f);
	}

	@Test
	public final void testAtanOnTheYAxis() {
		// With x at 0, y over x is undefined; the sign of y picks 90 or 270 degrees.
		Assert.assertEquals(Angle.atan(0,2).toDegrees(),90f,1e-3f);
		Assert.assertEquals(Angle.atan(0,-2).toDegrees(),270f,1e-3f);
	}

	@Test
	public final void testTaylorSineAndCosine() {
		// Steps of 0.5 are exact in binary, so the loop reaches 3 itself.
		for (double x=-3; x<=3; x+=0.5) {
			Assert.assertEquals(Math.sin(x),Trig.sine(x,12),1e-6);
			Assert.assertEquals(Math.cos(x),Trig.cosine(x,12),1e-6);
		}
	}

}

package mako5.math;

import org.lwjgl.opengl.GL11;

/** Angle is a class designed to abstract a lot of the details
 * of rotations and angles.
 *
 */
public final class Angle implements Cloneable {

	/** PI = 3.1415927 Radians, half a circle */
	public static final float PI = (float) Math.PI;
	/** TWO_PI = 2 PI radians, a full circle */
	public static final float TWO_PI = 2.f * PI;
	/** HALF_PI = PI / 2.f radians, a quarter circle */
	public static final float HALF_PI = PI / 2.f;

	/** Positive radians angle (Must be <= {@link TWO_PI})*/
	private float m_fRadians;
	
	/** Constructor to create an angle of the specified amount of
	 * Radians in length.
	 * @param fRadians_ is the number of radians for the {@link Angle}
	 *        instance to represent.
	 */
	public Angle(float fRadians_) { 
		m_fRadians = fRadians_;
	}
	
	/**
	 * Returns a new Angle holding the same radian value, so later changes to either do not affect
	 * the other.
	 */
	public Object clone() {
		return new Angle(m_fRadians);
	}
	
	/** Returns the angle representation in radians of the Angle.
	 * @return a float containing the number of radians for the {@link Angle}
	 *         to represent.
	 */
	public float toRadians() { return m_fRadians; }
	/** Returns the angle representation in degrees of the Angle.
	 * @return a float containing the number of degrees for the {@link Angle}
	 *         to represent.
	 */
	public float toDegrees() { return (float) Math.toDegrees(m_fRadians); }
	/** Provies a method for setting the {@link Angle} instances size by
	 * providing a number of radians.
	 * @param f is the number of radians (positive) for which to set the {@link Angle}
	 *        instance to represent.
	 */
	public void setRadians(float f) { m_fRadians = f; }
	/** Provides a method for adding anoter {@link Angle} instance to this
	 * applicable sector range. (0-2PI)
	 * @param o_ {@link Angle} instance to be added to this {@link Angle}
	 *        instance.
	 */
	public void add(Angle o_) {
		m_fRadians += o_.toRadians();
		reduce();
	}
	
	/**
	 * Unlike the other add methods, this does not reduce, so the value may leave the 0 to 2 PI
	 * range.
	 */
	public void add(float o_) {
		m_fRadians += o_;
	}
	
	/** Provides a method for adding an angle in degrees.
	 * 
	 * @param fAmount_ is the 'float' value for which to add to the
	 *        current instance
	 */
	public void addDegrees(float fAmount_) {
		m_fRadians += (float) Math.toRadians(fAmount_);
		reduce();
	}
	/** Provides a method for adding an angle in radians.
	 * 
	 * @param fAmount_ is the 'float' value for which to add to the
	 *        current instance
	 */
	public void addRadians(float fAmount_) {
		m_fRadians += fAmount_;
		reduce();
	}
	/** Provides a method for subtracting a given angle
	 * @param o_ = is the {@link Angle} instance to be taken from the
	 * current instance. The difference of the two sectored in the applicable
	 * range (0-2*PI).
	 */
	public void sub(Angle o_) {
		m_fRadians -= o_.toRadians();
		reduce();
	}
	
	/**
	 * Negates without reducing, so a positive angle becomes negative until the next reducing add
	 * or sub.
	 */
	public void flip() {
		m_fRadians = -m_fRadians;
	}
	
	/** Provides a method for returning the sine of this {@link Angle}
	 * 
	 * @return a float value containing the sine of this {@link Angle}
	 */
	public float sin() { return (float) Math.sin(m_fRadians); }
	public float cos() { return (float) Math.cos(m_fRadians); }
	public float tan() { return (float) Math.tan(m_fRadians); }
	
	/** Provides a method for reducing this {@link Angle} into
	 * the applicable range (0 to 2 PI)
	 */
	private void reduce() {
		if (m_fRadians > TWO_PI)
			m_fRadians %= TWO_PI;
		else if (m_fRadians < 0.f)
			m_fRadians = m_fRadians % TWO_PI + TWO_PI;
	}
	
	public String toString() {
		return new StringBuilder().append("Angle:")
			.append(m_fRadians)
			.append(" radians")
			.toString();
	}

	/** Provides a general arctangent method which fixes the expected behavior
	 * and retruns a precision angle value. 
	 */
	public static Angle atan(float x, float y) {
		// At x = 0, y = 0 the result is 90 degrees.
		if (x == 0) { // Prevent division by zero.
			if (y < 0) // 270 degrees.
				return new Angle((float) Math.toRadians(270));
			return new Angle(HALF_PI);
		}
		
		float rad = (float) Math.atan(y / x);
		// Math.atan only covers -PI/2 to PI/2, so a negative x is shifted by half a circle.
		if (x < 0) // In quadrants II and III.
			return new Angle(PI + rad);
		
		// A negative result from atan is moved by a full circle to keep the angle positive.
		if (y < 0) // In quadrant IV.
			return new Angle(TWO_PI + rad);
		
		return new Angle(rad);
	}
	
	/** Provides a glRotatef wrapper function which performs a positive rotation
	 * based on the supplied {@link Angle} argument.
	 * @param rAngle_ is the amount of rotation to rotate about the given axis.
	 * @param x is the X component for the rotation axis.
	 * @param y is the Y component for the rotation axis
	 * @param z is the Z component for the rotation axis.
	 */
	public static void glRotate(Angle rAngle_, float x, float y, float z) {
		GL11.glRotatef(rAngle_.toDegrees(), x, y, z);
	}
	
	/** Provides a glRotatef wrapper function which rotates in the negative
	 * direction based on the rotation of the given {@link Angle}
	 * @param rAngle_ is the amount of rotation to rotate about the given axis.
	 * @param x is the X component for the rotation axis.
	 * @param y is the Y component for the rotation axis.
	 * @param z is the Z component for the rotation axis.
	 */
	public static void glNegRotate(Angle rAngle_, float x, float y, float z) {
		GL11.glRotatef(-rAngle_.toDegrees(), x, y, z);
	}
	
}

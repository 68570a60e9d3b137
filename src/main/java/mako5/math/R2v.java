package mako5.math;

/** R2v is a vector of two floats in the plane, used for locations,
 * velocities and accelerations.
 */
public final class R2v implements Cloneable {

	/** The X component of the vector. */
	private float m_fX;
	/** The Y component of the vector. */
	private float m_fY;
	
	/** Constructor to create the zero vector. */
	public R2v() {
		// Both components start at 0, so the vector has no hat.
		this(0.f, 0.f);
	}
	
	/** Constructor to create a vector of the given components.
	 * @param fX_ is the X component.
	 * @param fY_ is the Y component.
	 */
	public R2v(float fX_, float fY_) {
		m_fX = fX_;
		m_fY = fY_;
	}
	
	/** Constructor to create a copy of another {@link R2v}.
	 * @param rOther_ is the vector whose components are copied.
	 */
	public R2v(R2v rOther_) {
		this(rOther_.getX(), rOther_.getY());
	}
	
	/**
	 * Returns a new R2v holding the same components, so later changes to either do not affect
	 * the other.
	 */
	public Object clone() {
		// Built through the copy constructor rather than super.clone, so no
		// CloneNotSupportedException can arise.
		return new R2v(this);
	}
	
	public float getX() { return m_fX; }
	public float getY() { return m_fY; }
	
	/**
	 * R2v is mutable, so every holder of a shared instance sees the change; a BoundingCircle's
	 * location is moved in place this way.
	 */
	public void setX(float fX_) { m_fX = fX_; }
	public void setY(float fY_) { m_fY = fY_; }
	
	/** Copies the components of another {@link R2v} into this one. */
	public void set(R2v rOther_) {
		set(rOther_.getX(), rOther_.getY());
	}
	
	public void set(float fX_, float fY_) {
		m_fX = fX_;
		m_fY = fY_;
	}
	
	public void add(R2v rOther_) {
		add(rOther_.getX(), rOther_.getY());
	}
	
	public void add(float fX_, float fY_) {
		m_fX += fX_;
		m_fY += fY_;
	}
	
	/** Subtracts the argument from this vector. */
	public void sub(R2v rOther_) {
		sub(rOther_.getX(), rOther_.getY());
	}
	
	public void sub(float fX_, float fY_) {
		m_fX -= fX_;
		m_fY -= fY_;
	}
	
	/** Scales both components by fAmount_. */
	public void multi(float fAmount_) {
		// A factor of 0 leaves the zero vector, which has no hat.
		m_fX *= fAmount_;
		m_fY *= fAmount_;
	}
	
	public void div(float fAmount_) {
		m_fX /= fAmount_;
		m_fY /= fAmount_;
	}
	
	/** Returns the squared length, which needs no square root. */
	public float lengthSquared() { return dot(this); }
	/**
	 * For example, (3,4) gives the square root of 25, which is 5.
	 */
	public float length() { return (float) Math.sqrt(lengthSquared()); }
	
	/** Returns true if the vector has a direction, that is a non-zero length. */
	public boolean hasHat() { return lengthSquared() != 0.f; }
	
	/** Scales the vector to the given length, keeping its direction.
	 * A vector without a hat has no direction to keep.
	 */
	public void setLength(float fLength_) {
		// Multiplies by target over current length: (3,4) set to 10 is scaled by 2 and becomes
		// (6,8).
		multi(fLength_ / length());
	}
	
	/** Returns the distance between the points this and rOther_. */
	public float findDistanceTo(R2v rOther_) {
		R2v diff = new R2v(rOther_);
		// diff is rOther_ minus this; its length is the same either way round.
		diff.sub(this);
		return diff.length();
	}
	
	/** Returns the angle between the two vectors, from 0 to PI. */
	public Angle angleWith(R2v rOther_) {
		// The cosine of the angle is the dot product over the product of the lengths; (2,0) and
		// (0,3) give acos(0), which is PI/2.
		return new Angle((float) Math.acos(dot(rOther_) / (length() * rOther_.length())));
	}
	
	public float dot(R2v rOther_) {
		return m_fX * rOther_.getX() + m_fY * rOther_.getY();
	}
	
	/** Returns the direction of the vector, from 0 to 2 PI. */
	public Angle getDirection() {
		// Angle.atan takes x first, then y, unlike Math.atan2.
		return Angle.atan(m_fX, m_fY);
	}
	
	/** Returns the {@link Polar} of this vector's length and direction. */
	public Polar toPolar() {
		return new Polar(length(), getDirection().toRadians());
	}
	
	public String toString() {
		return new StringBuilder().append("R2v:(")
			.append(m_fX)
			.append(", ")
			.append(m_fY)
			.append(")")
			.toString();
	}
	
}

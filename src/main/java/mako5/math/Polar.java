/*
 * Holds a point as a radius and an Angle in radians, and turns it into x and y with cos and sin.
 */
package mako5.math;

public final class Polar implements Cloneable {

	private float m_fRadius;
	private Angle m_rTheta;
	
	public Polar(float fRadius_, float fTheta_) {
		m_fRadius = fRadius_;
		m_rTheta = new Angle(fTheta_);
	}
	
	public Polar() {
		this(1, 0);
	}
	
	public Object clone() {
		return new Polar(getRadius(), getTheta().toRadians());
	}
	
	public float getRadius() { return m_fRadius; }
	/**
	 * Returns the live Angle, so changes to it change this Polar.
	 */
	public Angle getTheta() { return m_rTheta; }
	
	public void setRadius(float f) { m_fRadius = f; }
	public void setTheta(float f) { m_rTheta.setRadians(f); }
	/**
	 * Unlike setTheta, adding reduces theta back into the 0 to 2π range.
	 */
	public void addTheta(float f) { m_rTheta.addRadians(f); }
	public void addRadius(float v) { m_fRadius += v; }
	
	public float getX() { return m_fRadius * (float) Math.cos(m_rTheta.toRadians()); }
	public float getY() { return m_fRadius * (float) Math.sin(m_rTheta.toRadians()); }
	
	public R2v toVector() {
		return new R2v(getX(), getY());
	}
	
}

/*
 * Holds an RGBA colour as four floats and sends it to GL with glColor4f. Every constructor and
 * setter ends in checkBounds, which clamps red, green and blue into 0 to 1 while alpha is kept as
 * given. The copy constructor and clone each build a new instance with the same four values.
 */
package mako5.gfx;

import org.lwjgl.opengl.GL11;

public final class Color implements Cloneable {

    public static final Color YELLOW = new Color(1.0f, 1.0f, 0.0f, 1.0f);
    
    private float m_fRed;
    private float m_fGreen;
    private float m_fBlue;
    private float m_fAlpha;
    
    public Color(float fRed_, float fGreen_, float fBlue_, float fAlpha_) {
        
        m_fRed = fRed_;
        m_fBlue = fBlue_;
        m_fGreen = fGreen_;
        m_fAlpha = fAlpha_;
        
        checkBounds();
        
    }
    
    public Color(float fRed_, float fGreen_, float fBlue_) {
        
        this(fRed_, fGreen_, fBlue_, 1.0f);
        
    }
    
    public Color(Color c) {

        this(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha());
        
    }
    
    public Object clone() {

        return new Color(getRed(), getGreen(), getBlue(), getAlpha());
        
    }
    
    /**
     * Sets the current GL colour used by vertices drawn after this call.
     */
    public void glApply() { GL11.glColor4f(m_fRed, m_fGreen, m_fBlue, m_fAlpha); }
    
    public void setRed(float fRed_) { m_fRed = fRed_; checkBounds(); }
    public void setGreen(float fGreen_) { m_fGreen = fGreen_; checkBounds(); }
    public void setBlue(float fBlue_) { m_fBlue = fBlue_; checkBounds(); }
    public void setAlpha(float fAlpha_) { m_fAlpha = fAlpha_; checkBounds(); }
    public void set(Color rColor_) {
        
        // The assert is only checked with assertions enabled; a null argument otherwise fails at
        // getRed.
        assert( rColor_ != null );
        
        setRed(rColor_.getRed());
        setGreen(rColor_.getGreen());
        setBlue(rColor_.getBlue());
        setAlpha(rColor_.getAlpha());
        
    }
    
    public void set(float r, float g, float b, float a) {
        
        setRed(r);
        setGreen(g);
        setBlue(b);
        setAlpha(a);
        
        checkBounds();
        
    }
    
    public float getRed() { return m_fRed; }
    public float getGreen() { return m_fGreen; }
    public float getBlue() { return m_fBlue; }
    public float getAlpha() { return m_fAlpha; }
    
    /**
     * Clamps red, green and blue each on its own, so 1.3 becomes 1.0 and -0.2 becomes 0.0; alpha
     * is never checked.
     */
    private final void checkBounds() {
        
        if ( m_fRed < 0.0f )
            m_fRed = 0.0f;
        else if ( m_fRed > 1.0f )
            m_fRed = 1.0f;
        
        if ( m_fGreen < 0.0f )
            m_fGreen = 0.0f;
        else if ( m_fGreen > 1.0f )
            m_fGreen = 1.0f;
        
        if ( m_fBlue < 0.0f )
            m_fBlue = 0.0f;
        else if ( m_fBlue > 1.0f )
            m_fBlue = 1.0f;
        
    }
    
}

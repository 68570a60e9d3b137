package mako5.gfx;

/**
 * render treats the point as the corner, while renderAt centres the image on it.
 */
public interface Image {

    public void render( float fX_, float fY_ );
    
    public void renderAt( float fX_, float fY_ );

    /** Destroy the image data and resources associated with it. Does
     *  not necessarily need the image to be restored into a working
     *  state.
     */
    public boolean destroy();

    /** Returns true if the image data is no longer available in main
     * (or video) memory.
     */
    public boolean isDestroyed();

    /** Recreates the image data from scratch, using a new height and
     * width.
     */
    public boolean resize( int width_, int height_ );

    /** Current width of the image, guaranteed to be greater 
     * than zero. */
    public int getWidth();
    
    /** Current height of the image, guaranteed to be greater 
     * than zero. */
    public int getHeight();

}

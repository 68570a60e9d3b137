package mako5.gfx;

import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * DefaultImage
 *  The class implementing the base image rendering, drawing a single
 *  texture without a mask.
 */
public class DefaultImage implements Image {

    /** The identifier for the image data in OpenGL. */
    private int dataRef; protected final static int DESTROYED_ID = -1;
    
    /** The height and width of the image. */
    private int height, width;

    // Constructor
    public DefaultImage(int width_, int height_, int texID) {

        // Checked only when assertions are enabled; otherwise a zero or negative size is accepted.
        assert ((height_ > 0) && (width_ > 0));

        height = height_;
        width = width_;
        // Takes ownership of texID, which destroy deletes.
        dataRef = texID;

    }

    public boolean destroy() {
        // A second call returns false and issues no GL call.
        if ( isDestroyed() ) return false;
        
        // Create deletion list.
        IntBuffer cleanupList = BufferUtils.createIntBuffer(1);
        // flip limits the buffer to this one id, so GL deletes exactly one texture.
        cleanupList.put(dataRef).flip();
        // Call deletion.
        GL11.glDeleteTextures( cleanupList );
        
        dataRef = DESTROYED_ID;
        
        return true;
    }

    public boolean isDestroyed() {
        if( dataRef == DESTROYED_ID )
            return true;

        return false;
    }

    public int getWidth( ) {
        return width;
    }

    public int getHeight( ) {

        return height;
    }

    /**
     * Always returns false and leaves the size and texture unchanged.
     */
    public boolean resize( int width_, int height_ ) {

        // Resizing is not supported.
        
        return false;
    }
    
    public void bind() {
        
        GL11.glBindTexture( GL11.GL_TEXTURE_2D, dataRef );
        
    }

    public void render( float x, float y ) {
        // bind the texture for the other scenes
        bind();
        
        blindRender( x, y );
    }
    
    public void renderAt(float x, float y) {

        // bind the texture for the other scenes
        bind();
        
        // calculate the relative coordinates (relative to the center)
        x -= width / 2;
        // Integer halving happens before the float subtraction, so a width of 5 shifts by 2, not
        // 2.5.
        y -= height / 2;
        
        blindRender( x, y );
        
    }

    /**
     * Draws with whatever texture is bound; call bind first or use render. The four strip vertices
     * form two triangles that cover the rectangle.
     */
    public void blindRender(float x, float y) {
        
        // draw the image as a triangle strip
        GL11.glBegin( GL11.GL_TRIANGLE_STRIP );
            GL11.glTexCoord2f( 0, 0 );
            GL11.glVertex2f( x, y );
            GL11.glTexCoord2f( 0, 1 );
            GL11.glVertex2f( x, y  + height );
            GL11.glTexCoord2f( 1, 0 );
            GL11.glVertex2f( x + width, y );
            GL11.glTexCoord2f( 1, 1 );
            GL11.glVertex2f( x + width, y  + height );
        GL11.glEnd( );
        
    }

    public void blindRenderAt(float x, float y) {
        
        // calculate the relative coordinates (relative to center)
        x -= width / 2;
        y -= height / 2;

        blindRender( x, y );
        
    }
    
}

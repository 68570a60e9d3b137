package mako5.gfx;

import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * MaskedImage
 *  The "basic" class implementing the masked image rendering. 
 */
public class MaskedImage implements Image {

    /** The identifier for the image data in OpenGL. */
    private int dataRef, maskRef; protected final static int DESTROYED_ID = -1;
    
    /** The height and width of the image. */
    private int height, width;

    // Constructor
    public MaskedImage(int width_, int height_, int texID, int mskID) {

        assert ((height_ > 0) && (width_ > 0));

        height = height_;
        width = width_;
        dataRef = texID;
        maskRef = mskID;

    }

    public boolean destroy() {
        if ( isDestroyed() ) return false;
        
        // Create deletion list.
        IntBuffer cleanupList = BufferUtils.createIntBuffer(2);
        // Both textures are deleted in a single call.
        cleanupList.put(dataRef).put(maskRef).flip();
        // Call deletion.
        GL11.glDeleteTextures( cleanupList );
        
        // Only dataRef is marked, because isDestroyed checks that field alone.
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

    public boolean resize( int width_, int height_ ) {

        // Resizing is not supported.
        
        return false;
    }
    
    public void render( float x, float y ) {

        // Two passes. The mask is multiplied into the framebuffer, so black texels cut a hole and
        // white ones keep the background. The image is then added into that hole.
        GL11.glEnable(GL11.GL_BLEND);
        // A white vertex colour passes texels through unscaled under the default modulate mode.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // Destination colour times texel, source ignored: this is the multiply pass.
        GL11.glBlendFunc(GL11.GL_DST_COLOR, GL11.GL_ZERO);
        GL11.glBindTexture( GL11.GL_TEXTURE_2D, maskRef );
        blindRender( x, y );
        // Additive pass: the image should be black wherever the mask is white, or it brightens the
        // background.
        GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
        GL11.glBindTexture( GL11.GL_TEXTURE_2D, dataRef );
        blindRender( x, y );
        // Leaves blending off and the image texture bound, whatever the caller had before.
        GL11.glDisable(GL11.GL_BLEND);

    }
    
    public void renderAt(float x, float y) {

        // calculate the relative coordinates (relative to the center)
        x -= width / 2;
        // Integer halving as in DefaultImage. No bind is needed here, since render binds both
        // textures itself.
        y -= height / 2;

        render( x, y );
        
    }

    /**
     * Draws with whatever texture is currently bound.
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

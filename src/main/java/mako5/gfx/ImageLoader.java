package mako5.gfx;

import java.awt.image.BufferedImage;

import mako5.gfx.j2d.JImageUtils;

import org.lwjgl.opengl.GL11;

/**
 * ImageLoader
 *   Provides the basic means of loading image resources into
 * images that can be rendered by this graphics library.
 */
public class ImageLoader {

    
    /**
     * Any exception while loading or uploading yields null, so callers must check the result.
     */
    public static DefaultImage loadDefaultImage(String file_) {
        
        try {
        
            java.awt.Image source = JImageUtils.load( file_ );
            // Converts to one fixed four-byte layout before upload, whatever the source format.
            BufferedImage middleman = JImageUtils.convertToBufferedImage( source, 
                                         BufferedImage.TYPE_4BYTE_ABGR );
            int glImage = JImageUtils.convertToOpenGL    ( middleman );
            int width = middleman.getWidth( );
            int height = middleman.getHeight( );
            
            // Releases the AWT pixel data, since the texture already holds a copy.
            source.flush( );
            source = null;
            middleman.flush( );
            middleman = null;
            
            return new DefaultImage( width, height, glImage );
            
        } catch( Exception excp ) {
            
            return null;
            
        }
        
    }
    
    /**
     * Returns null on any exception, like the other loaders.
     */
    public static MaskedImage loadMaskedImage(String file_, String mask_) {

        // GL never names a texture 0, so 0 means the colour texture is not uploaded yet.
        int glImage = 0;
        try {
            
            java.awt.Image source = JImageUtils.load( file_ );
            BufferedImage middleman = JImageUtils.convertToBufferedImage( source, 
                                         BufferedImage.TYPE_4BYTE_ABGR );
            glImage = JImageUtils.convertToOpenGL    ( middleman );
            int width = middleman.getWidth( );
            int height = middleman.getHeight( );
            
            // The mask's own size is not kept; the colour image's width and height are used for
            // both textures.
            source = JImageUtils.load( mask_ );
            middleman = JImageUtils.convertToBufferedImage( source, 
                            BufferedImage.TYPE_4BYTE_ABGR );
            
            int mskImage = JImageUtils.convertToOpenGL( middleman );

            source.flush( );
            source = null;
            middleman.flush( );
            middleman = null;
            
            return new MaskedImage( width, height, glImage, mskImage );
        } catch( Exception excp ) {
            
            // A mask that fails to load must not leave the colour texture behind.
            if ( glImage != 0 ) GL11.glDeleteTextures( glImage );
            return null;
            
        }
            
    }

    
    /** @return An Image for the given file, or null if it could not
     * be loaded.
     */
    public static Image load(String file_) {
        
        try {
            
            java.awt.Image source = JImageUtils.load( file_ );
            BufferedImage middleman = JImageUtils.convertToBufferedImage( source, 
                                         BufferedImage.TYPE_4BYTE_ABGR );
            int glImage = JImageUtils.convertToOpenGL    ( middleman );
            int width = middleman.getWidth( );
            int height = middleman.getHeight( );
            
            source.flush( );
            source = null;
            middleman.flush( );
            middleman = null;
            
            return new DefaultImage( width, height, glImage );
            
        } catch( Exception excp ) {
            
            return null;
            
        }
        
    }

}

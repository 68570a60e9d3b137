/*
 * Builds a bitmap font at runtime. AWT draws character codes 0 to 255 of the named font in white
 * into a 16 by 16 grid of 32-pixel cells on a 512-pixel square image, which is flipped vertically
 * and uploaded as one texture. Each code then gets a compiled display list that draws its quad and
 * moves the pen right. glPrint writes a string by calling those lists in turn inside a pushed
 * matrix. buildFont needs a current GL context, and destroy releases the texture and the 256
 * lists.
 */
package mako5.gfx;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Bitmap font rendered into an OpenGL texture with one display list
 * per character.
 */
public class OGLFont
{
	private static final java.awt.Color OPAQUE_WHITE = new java.awt.Color(0xFFFFFFFF,true);
	private static final java.awt.Color TRANSPARENT_BLACK = new java.awt.Color(0x00000000,true);
	 
    /** <p>Start of the display list count for this font</p> */ 
    private int base; 
    
    /** <p> Font texture index</p> */ 
    private int texture;
    
    /** Font flag for OGLFont(...) */
    public final static int BOLD = 1;
    /** Font flag for OGLFont(...) */
    public final static int ITALIC = 2;
    /** Font flag for OGLFont(...) */
    public final static int PLAIN = 0;
    
    /**
     * Default constructor -- Empty
     */
    public OGLFont() {
    	
    }
    
    /**
     * Constructor for OpenGL font loading with LWJGL
     */
    public OGLFont(String sType, int size, int flags)
    {
    	this();
    	
    	buildFont(sType, size, flags);
    }
    
    /**
     * 
     * @param msg
     * @param x
     * @param y
     */
    public void glPrint(String msg, float x, float y)
    {
        // Blending by source alpha lets the transparent cell background show what lies behind;
        // blending is switched off at the end whatever its state was before.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_BLEND);
        
        // Pushes the Matrix 
        GL11.glPushMatrix();

        // Position The Text On The Screen 
        GL11.glTranslatef(x, y, 0);
        
        if ( msg != null )
        {
            GL11.glBindTexture( GL11.GL_TEXTURE_2D, texture );
            
            // Each character selects list base plus its code; buildFont builds lists only for
            // codes 0 to 255.
            for( int i = 0; i < msg.length(); ++i )
                GL11.glCallList( base + msg.charAt(i) );
        
        }
        // Pops the Matrix 
        GL11.glPopMatrix();
        
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Builds the font with OpenGL.
     */
    public void buildFont( String fontName, int fontSize, int fontFlags )
    {
    	
        // The requested size is only a starting point. It moves in steps of 2 until a 16-cell row
        // crosses 512 pixels, and ends on a size whose row fits.
        int bitmapSize = 512;
        boolean sizeFound = false;
        boolean directionSet = false;
        int delta = 0;
        // Suppose 16 times the larger of the W width and the line height is 384: delta is +2, and
        // the size grows while the row stays under 512, then the first size reaching 512 or more
        // is stepped back by 2. If the first row measures 600, delta is -2 and the size shrinks
        // until the row is 512 or less.
        while( !sizeFound ) {
        	
            Font font = new Font( fontName, fontFlags, fontSize );
            BufferedImage fontImage = new BufferedImage( bitmapSize, bitmapSize, BufferedImage.TYPE_4BYTE_ABGR );
            Graphics2D g = (Graphics2D) fontImage.getGraphics();
            g.setFont(font);
            FontMetrics fm = g.getFontMetrics();
            int width = fm.stringWidth("W");
            int height = fm.getHeight();
            int lineWidth = ((width>height) ? (width*16) : (height*16));
            if( !directionSet )
            {
                if( lineWidth > bitmapSize )
                    delta = -2;
                else
                    delta = 2;
                directionSet = true;
            }
            
            if( delta > 0 )
            {
                if( lineWidth < bitmapSize )
                    fontSize += delta;
                else
                {
                    sizeFound = true;
                    fontSize -= delta;
                }
            }
            else if( delta < 0 )
            {
                if( lineWidth > bitmapSize )
                    fontSize += delta;
                else
                    sizeFound = true;
            }
        }
        
        Font font = new Font( fontName, fontFlags, fontSize );
        BufferedImage fontImage = new BufferedImage( bitmapSize, bitmapSize, BufferedImage.TYPE_4BYTE_ABGR );
        Graphics2D g = (Graphics2D) fontImage.getGraphics( );
        g.setFont(font);
        
        RenderingHints HINTS = new RenderingHints( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY );
        HINTS.put( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
        HINTS.put( RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR );
        HINTS.put( RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY );
        
        g.setRenderingHints( HINTS );
        g.setColor( OPAQUE_WHITE );
        g.setBackground( TRANSPARENT_BLACK );

        FontMetrics fm = g.getFontMetrics( );
        
        // Code i goes to column i % 16 and row i / 16, one pixel in from the cell's left edge with
        // its baseline one ascent below the cell top; code 65 lands at x 33 and y 128 plus the
        // ascent.
        for( int i=0; i<256; i++)
        {
            int x = i % 16; // current column from left
            int y = i / 16; // current row from top
            
            char[] ch = new char[1];
            ch[0] = (char) i;
            String temp = new String(ch);
            g.drawString( temp, x * 32 + 1, y * 32 + fm.getAscent( ) );
        }

        // Scaling y by -1 and shifting by the image height turns the image upside down, because GL
        // takes the first uploaded row as the bottom of the texture; the top grid row thus lands
        // near v = 1.
        AffineTransform tx = AffineTransform.getScaleInstance(1,-1);
        tx.translate(0, -fontImage.getHeight(null));
        AffineTransformOp op = new AffineTransformOp( tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR );
        fontImage = op.filter( fontImage, null );
        
        ByteBuffer scratch = ByteBuffer.allocateDirect( 4 * fontImage.getWidth() * fontImage.getHeight() ); 
        // The raster's bytes are copied unchanged into a direct buffer sized at four bytes per
        // pixel for the upload.
        byte[] data = ( byte[] ) fontImage.getRaster().getDataElements( 0, 0, fontImage.getWidth(), fontImage.getHeight(), null );
        
        scratch.clear( );
        scratch.put( data );
        scratch.rewind( );

        IntBuffer buf = ByteBuffer.allocateDirect( 4 ).order( ByteOrder.nativeOrder() ).asIntBuffer();
        
        GL11.glGenTextures( buf );
                        
        GL11.glBindTexture( GL11.GL_TEXTURE_2D, buf.get(0) );
        
        // linear filtering
        GL11.glTexParameteri( GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR );
        GL11.glTexParameteri( GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR );
        
        GL11.glTexImage2D(
            GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA,
            fontImage.getWidth(), fontImage.getHeight(),
            0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, scratch );
        
        // store the texture ID
        texture = buf.get(0);
        
        // Reserves 256 consecutive list names from base, one per character code, matching the
        // lists glPrint calls and destroy deletes.
        base = GL11.glGenLists( 256 );

        float textureDelta = 1.0f / 16.0f;
        
        for( int i=0; i<256; i++)
        {
        
            // u is the column's left edge and v the row's top edge, counted down from 1 because of
            // the flip; code 65 gives u 0.0625 and v 0.75, so its cell spans v 0.6875 to 0.75.
            float u = ( i % 16 ) / 16.0f;
            float v = 1.0f - (( i / 16 ) /16.0f);
            
            // GL_COMPILE records the commands without running them, so the pen translation does
            // not move the matrix while the font is built.
            GL11.glNewList(base+i, GL11.GL_COMPILE);
            
            // The quad hangs downward by the line height from the pen, and samples the glyph's own
            // width of its cell, so it is drawn at its own size.
            float uRight = u + fm.charWidth( (char) i ) / (float) bitmapSize;
            GL11.glBegin(GL11.GL_QUADS);
                GL11.glTexCoord2f( u, v - textureDelta );
                GL11.glVertex2f( 0, -fm.getHeight( ) );
                
                GL11.glTexCoord2f( u, v );
                GL11.glVertex2f( 0, 0 );
                
                GL11.glTexCoord2f( uRight, v );
                GL11.glVertex2f( fm.charWidth( (char) i ), 0 );
            
                GL11.glTexCoord2f( uRight, v - textureDelta );
                GL11.glVertex2f( fm.charWidth( (char) i ), -fm.getHeight( ) );
            
            GL11.glEnd();
        
            // Each list ends by moving the pen right by the glyph width less 3, so successive
            // calls in glPrint place characters side by side, overlapping by 3 units; the pushed
            // matrix in glPrint undoes the total.
            GL11.glTranslatef( fm.charWidth( (char) i) - 3, 0, 0);
            GL11.glEndList( );
        }
        
    }
    
    public void destroy() {

        IntBuffer cleanupList = BufferUtils.createIntBuffer(1);
        cleanupList.put(texture).flip();
        
        GL11.glDeleteTextures( cleanupList );
        GL11.glDeleteLists( base, 256 );
        
    }
    
}

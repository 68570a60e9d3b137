/*
 * Loads images through ImageIcon, redraws them into BufferedImages, and uploads a BufferedImage as
 * an OpenGL texture. The texture path flips the image vertically, copies its raster bytes into a
 * direct buffer and hands them to glTexImage2D, returning the new texture name.
 */
package mako5.gfx.j2d;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.swing.ImageIcon;

import org.lwjgl.opengl.GL11;

/** The JImageUtils class is to provide image loading help
 * for th Java graphics API.
 */
public final class JImageUtils {

	protected JImageUtils() {}

	/** Provides a method for loading an image from a file.
	 * 
	 * @param rSource_
	 * 				is the {@link String} containing the path
	 * 				to the image file to load.
	 * @return {@link Image} containing the loaded image file.
	 */
	public static Image load(String rSource_) {
		Image image = null;
		
		try {
			// A path that cannot form a URL prints the stack trace and leaves the result null.
			image = load(new File(rSource_).toURL());
		} catch (MalformedURLException excp) {
			excp.printStackTrace();
		}
		
		return image;
	}
	
	public static Image load(URL rSource_) {
		ImageIcon icon = new ImageIcon(rSource_);
		
		return icon.getImage();
	}
	
	public static BufferedImage convertToBufferedImage(Image rImage_,
													   int iType_) {
		final int WIDTH = rImage_.getWidth( null );
		final int HEIGHT = rImage_.getHeight( null );
		
		BufferedImage bi = new BufferedImage( WIDTH, HEIGHT, iType_ );
		
		copyImage(rImage_, bi);
		
		return bi;
	}
	
	public static BufferedImage copyImage(Image rImage_, BufferedImage rDest_) {
		Graphics2D g = rDest_.createGraphics();
		
		g.drawImage(rImage_, 0, 0, null);
		g.dispose();

		rDest_.flush();
		return rDest_;
	}
	@SuppressWarnings("deprecation")
	public static int convertToOpenGL(BufferedImage rImage_) {
		BufferedImage in = rImage_;
		// Scaling y by -1 and then translating by -height maps a row y to height - y, so the top
		// row ends up at the bottom, where OpenGL texture rows start.
		AffineTransform tx = AffineTransform.getScaleInstance(1, -1);
		tx.translate(0, -in.getHeight(null));
		AffineTransformOp op = new AffineTransformOp(tx,
		    AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
		in = op.filter(in, null);
		
		// Four bytes per pixel; the raster must store its pixels as byte elements, four per pixel,
		// or the cast or the put below fails.
		ByteBuffer scratch = ByteBuffer.allocateDirect(4 * in.getWidth()
							   * in.getHeight());
		
		byte[] data = (byte[]) in.getRaster().
									getDataElements(0, 0,
									 in.getWidth(), in.getHeight(), null);
		scratch.clear();
		scratch.put(data);
		// Rewinding puts the position back at zero so glTexImage2D reads from the first byte.
		scratch.rewind();
		
		IntBuffer buf = ByteBuffer.allocateDirect(4)
			.order(ByteOrder.nativeOrder()).asIntBuffer();
		// Needs a current OpenGL context; the one-int buffer receives the generated texture name.
		GL11.glGenTextures(buf);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, buf.get(0));
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, in.getWidth(), in.getHeight(), 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, scratch);
		
		return buf.get(0);
	}
	
}

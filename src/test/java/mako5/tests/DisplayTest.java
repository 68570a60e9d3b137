package mako5.tests;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.imageio.ImageIO;

import mako5.ctrl.GameState;
import mako5.ctrl.GameStateMachine;
import mako5.ctrl.Screen;
import mako5.gfx.Color;
import mako5.gfx.DefaultImage;
import mako5.gfx.Image;
import mako5.gfx.ImageLoader;
import mako5.gfx.MaskedImage;
import mako5.gfx.OGLFont;
import mako5.math.Angle;

import org.junit.Assert;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * Needs a display: the README's test command runs under Xvfb, where Mesa gives real OpenGL. One
 * GameStateMachine run holds every check that needs the GL context.
 */
public class DisplayTest {
	/**
	 * Written as 0xRRGGBB, the same form that pixel returns.
	 */
	private static final int RED=0xFF0000;
	private static final int GREEN=0x00FF00;
	private static final int BLUE=0x0000FF;

	/** Writes an 8 by 8 PNG of two colours, split into top and bottom or left and right halves. */
	private static String writeImage(int iFirst_, int iSecond_, boolean bTopBottom_) throws Exception {
		// An RGB image with no alpha channel, so every pixel is opaque.
		BufferedImage image=new BufferedImage(8,8,BufferedImage.TYPE_INT_RGB);
		for (int x=0; x<8; x++)
			for (int y=0; y<8; y++)
				image.setRGB(x,y,((bTopBottom_ ? y : x)<4) ? iFirst_ : iSecond_);
		// The file is removed when the JVM exits.
		File file=File.createTempFile("mako5",".png");
		file.deleteOnExit();
		ImageIO.write(image,"png",file);
		return file.getPath();
	}

	/** Reads the colour of one pixel of the frame being drawn, as 0xRRGGBB. */
	private static int pixel(int iX_, int iY_) {
		// Three bytes hold one RGB pixel.
		ByteBuffer rgb=BufferUtils.createByteBuffer(3);
		// glReadPixels counts from the bottom left of the window.
		GL11.glReadPixels(iX_,iY_,1,1,GL11.GL_RGB,GL11.GL_UNSIGNED_BYTE,rgb);
		// Java bytes are signed, so each one is masked to 0..255 before shifting.
		return ((rgb.get(0)&0xFF)<<16)|((rgb.get(1)&0xFF)<<8)|(rgb.get(2)&0xFF);
	}

	/** Draws the images and text of the library and reads them back. */
	private static void checkDrawing() throws Exception {
		Screen.setup2D(Display.getDisplayMode().getWidth(),Display.getDisplayMode().getHeight());
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		// Clearing first means only this frame's drawing is read back.
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
		// A white colour leaves texels unchanged under the default GL_MODULATE environment.
		new Color(1,1,1).glApply();

		String picture=writeImage(RED,BLUE,true);
		DefaultImage image=ImageLoader.loadDefaultImage(picture);
		// With the origin at the bottom left, the image's top row is drawn highest.
		image.render(10,10);
		// The image at (10,10) covers 10..17, so y 16 is in its top half and y 11 in its bottom
		// half.
		Assert.assertEquals(RED,pixel(12,16));
		Assert.assertEquals(BLUE,pixel(12,11));
		// destroy answers true the first time and false once already destroyed.
		Assert.assertTrue(image.destroy());
		Assert.assertFalse(image.destroy());

		// The sprite is green on its left half and black where its mask is white.
		Image under=ImageLoader.load(picture);
		MaskedImage sprite=ImageLoader.loadMaskedImage(writeImage(GREEN,0,false),writeImage(0,0xFFFFFF,false));
		under.render(20,20);
		// The sprite is centred at (24,24), covering 20..27 like the picture drawn under it; at
		// (26,26) the picture's red top half shows through.
		sprite.renderAt(24,24);
		Assert.assertEquals(GREEN,pixel(21,25));
		Assert.assertEquals(RED,pixel(26,26));
		Assert.assertTrue(under.destroy());
		Assert.assertTrue(sprite.destroy());
		Assert.assertFalse(sprite.destroy());

		// A missing mask makes the masked loader answer null as well.
		Assert.assertNull(ImageLoader.loadDefaultImage("no-such-file.png"));
		Assert.assertNull(ImageLoader.loadMaskedImage(picture,"no-such-file.png"));

		OGLFont font=new OGLFont("SansSerif",16,OGLFont.PLAIN);
		new Color(1,0,1).glApply();
		font.glPrint("l",100,200);
		font.destroy();
		// A thin glyph drawn at its own width lights a full stroke in the applied colour.
		ByteBuffer rgb=BufferUtils.createByteBuffer(40*40*3);
		// Reads a 40 by 40 box covering x 100..139 and y 160..199.
		GL11.glReadPixels(100,160,40,40,GL11.GL_RGB,GL11.GL_UNSIGNED_BYTE,rgb);
		int lit=0;
		for (int i=0; i<40*40*3; i+=3)
			if ((rgb.get(i)&0xFF)>128 && rgb.get(i+1)==0 && (rgb.get(i+2)&0xFF)>128)
				lit++;
		Assert.assertTrue(lit>=20);
		// A size too big for the 512-pixel bitmap shrinks until a glyph's quad fits its 32-pixel
		// cell; drawn untextured, the quad's height shows the size chosen.
		OGLFont big=new OGLFont("Monospaced",48,OGLFont.PLAIN);
		// With texturing off, each glyph's quad is drawn solid, so its height can be measured.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		big.glPrint("W",300,300);
		big.destroy();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		int height=0;
		// Counts the non-black pixels in column 301 from y 250 to 299.
		for (int y=250; y<300; y++)
			if (pixel(301,y)!=0)
				height++;
		Assert.assertTrue(height>20 && height<=32);

		// A positive rotation about z turns the x axis towards y.
		FloatBuffer matrix=BufferUtils.createFloatBuffer(16);
		Angle.glRotate(new Angle(Angle.HALF_PI),0,0,1);
		GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX,matrix);
		// Index 1 in the column-major matrix is the y part of the transformed x axis, which is the
		// sine of the angle.
		Assert.assertEquals(1f,matrix.get(1),1e-6f);
		// Reset so the next check and later drawing start unrotated.
		GL11.glLoadIdentity();
		Angle.glNegRotate(new Angle(Angle.HALF_PI),0,0,1);
		GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX,matrix);
		Assert.assertEquals(-1f,matrix.get(1),1e-6f);
		GL11.glLoadIdentity();
	}

	@Test
	public final void testGameStateMachineRun() {
		final StringBuilder events=new StringBuilder();
		// final so that the anonymous states can call it.
		final GameStateMachine machine=new GameStateMachine();
		GameState first=new GameState() {
			private int m_iFrames=0;
			public void refresh() { events.append("refresh1 "); }
			public void store() { events.append("store1 "); }
			public void cleanup() { events.append("cleanup1 "); }
			public void render() { events.append("render1 "); }
			public void update(float fMSDelta_) {
				events.append("update1 ");
				// The second frame hands over to the second state.
				if (++m_iFrames==2)
					machine.setCurrent(1);
			}
		};
		GameState second=new GameState() {
			public void refresh() {
				events.append("refresh2 ");
				try {
					// Run from refresh because the GL context exists then; refresh cannot throw
					// checked exceptions, so they are wrapped.
					checkDrawing();
				} catch (Exception excp) {
					throw new RuntimeException(excp);
				}
			}
			public void cleanup() { events.append("cleanup2 "); }
			public void render() { events.append("render2 "); }
			public void update(float fMSDelta_) {
				events.append("update2 ");
				exit();
			}
		};
		machine.add(first);
		machine.add(second);
		// The first state added becomes current.
		Assert.assertSame(first,machine.getCurrent());
		machine.run();
		// exit ends the loop after the frame it is called in, so render runs once more.
		Assert.assertEquals("refresh1 update1 render1 update1 store1 cleanup1 refresh2 render2 "
			+"update2 cleanup2 render2 ",events.toString());
		Assert.assertSame(second,machine.getCurrent());
	}

}

package mako5.ctrl;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

/** Screen is a class that contains only basic 2D set up functions.
 */
public class Screen {

    /** Sets up orthographic viewing for a display with
     *  iWidth_ x iHeight_ dimensions of a window.
     */
    public static void setup2D(int iWidth_, int iHeight_) {
          
        GL11.glMatrixMode (GL11.GL_PROJECTION);  // Select The Projection Matrix
        GL11.glLoadIdentity ();
        // Origin is bottom-left with y growing upward; one unit is one pixel when the sizes match
        // the window.
        GLU.gluOrtho2D(0, iWidth_, 0, iHeight_);    
        GL11.glMatrixMode (GL11.GL_MODELVIEW);   // Select the Modelview Matrix
        // Discards any earlier modelview transforms.
        GL11.glLoadIdentity ();

    }
    
}

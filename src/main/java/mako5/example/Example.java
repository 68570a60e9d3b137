package mako5.example;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

import mako5.ctrl.GameState;
import mako5.ctrl.GameStateMachine;
import mako5.ctrl.Screen;
import mako5.evnt.TimeGnome;
import mako5.gfx.Color;
import mako5.gfx.DefaultImage;
import mako5.gfx.ImageLoader;
import mako5.gfx.MaskedImage;
import mako5.gfx.OGLFont;

/**
 * The library's one short example: a state that draws a picture, a sprite cut out by its mask and
 * a line of text until Escape is pressed. The arguments name the picture, the sprite and the mask.
 */
public class Example extends GameState {

    private static final Color WHITE = new Color(1.0f, 1.0f, 1.0f);
    
    private String[] m_sFiles;
    private DefaultImage m_rPicture;
    private MaskedImage m_rSprite;
    private OGLFont m_rFont;
    private TimeGnome m_rGnome = new TimeGnome();
    
    public Example(String[] sFiles_) { m_sFiles = sFiles_; }
    
    public void refresh() {
        
        // refresh runs each time this state becomes current, as the event order in DisplayTest
        // shows, so the projection and GL flags are set here and not in the constructor.
        Screen.setup2D(Display.getDisplayMode().getWidth(), Display.getDisplayMode().getHeight());
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        
        // At least three arguments are needed; with fewer, this indexing throws before any message
        // is printed.
        m_rPicture = ImageLoader.loadDefaultImage(m_sFiles[0]);
        m_rSprite = ImageLoader.loadMaskedImage(m_sFiles[1], m_sFiles[2]);
        
        // The loaders answer null for a file they cannot read.
        if (m_rPicture == null || m_rSprite == null) {
            
            // Names the picture if it failed, otherwise the sprite and its mask.
            System.err.println("Cannot load the image "
                + (m_rPicture == null ? m_sFiles[0] : m_sFiles[1] + " with the mask " + m_sFiles[2]));
            // The machine is cleaned up first, since System.exit does not return.
            getMachine().cleanup();
            System.exit(1);
            
        }
        
        m_rFont = new OGLFont("Monospaced", 16, OGLFont.PLAIN);
        // Resetting after loading keeps the load time out of the frame timing.
        m_rGnome.reset();
        
    }
    
    public void update(float fMSDelta_) {
        
        m_rGnome.update();
        
        if (Keyboard.isKeyDown(Keyboard.KEY_ESCAPE))
            exit();
        
    }
    
    public void render() {
        
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        
        // Integer division, so an odd width rounds down: 801 gives 400.
        int iCenterX = Display.getDisplayMode().getWidth() / 2;
        int iCenterY = Display.getDisplayMode().getHeight() / 2;
        
        // The picture's corner is at the sprite's centre, so the mask shows against both.
        WHITE.glApply();
        m_rPicture.render(iCenterX, iCenterY);
        m_rSprite.renderAt(iCenterX, iCenterY);
        
        Color.YELLOW.glApply();
        // The origin is at the bottom left, so the text sits 64 pixels in from the left and 64
        // down from the top.
        m_rFont.glPrint(m_rGnome.getMSPF() + " ms per frame", 64, Display.getDisplayMode().getHeight() - 64);
        
    }
    
    public void cleanup() {
        
        m_rPicture.destroy();
        m_rSprite.destroy();
        m_rFont.destroy();
        
    }
    
    public static void main(String[] args) {
        
        GameStateMachine machine = new GameStateMachine();
        machine.add(new Example(args));
        machine.run();
        
    }
    
}

/*
 * Drives a set of GameState objects. add registers each state and links it back to this machine,
 * and the first state added becomes current. run opens a fullscreen display, keyboard and mouse,
 * and sets up GL. It then calls the loadStates and loadResources hooks and loops update, render
 * and Display.update on the current state until exit sets done, after which cleanup releases the
 * devices. setCurrent stores and cleans up the outgoing state before refreshing the new one, and
 * getData gives all states one shared map.
 */
package mako5.ctrl;

import java.util.ArrayList;
import java.util.HashMap;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class GameStateMachine {

    private GameState                current = null;
    private ArrayList<GameState>     gameStates = new ArrayList<GameState>();
    private HashMap                  data = new HashMap();
    
    private boolean                  done;

    public void add(GameState state)
    {
        // Adding a state twice is ignored, so it is linked and counted once.
        if ( !gameStates.contains(state) )
        {
            gameStates.add(state);
            state.setMachine( this );
            if ( gameStates.size() == 1 )
                current = gameStates.get(0);
        }
    }

    public GameState getCurrent() { return current; }
    
    /** Sets the current state to the 'index' in the array list. */
    public void setCurrent(int index)
    {
        // Requires that a state is already current and that index lies within the added states;
        // choosing the current index again still stores, cleans up and refreshes that state.
        current.store();
        current.cleanup();
        
        current = gameStates.get(index);
        
        current.refresh();
    }

    public HashMap getData() { return data; }
    
    protected boolean createWindow() {
        
        try {
            
            Display.create();
            Display.setFullscreen(true);
            
            return true;
        }
        catch (LWJGLException e) {
            
            return false;
        }
        
    }
    
    protected boolean initInput() {
        
        try {
            
            Keyboard.create();
            Mouse.create();
        
        }
        catch (LWJGLException e) {
            
            return false;
            
        }
        
        return true;
        
    }
    
    protected boolean initGL() {
        
        // enable smooth shading
        GL11.glShadeModel (GL11.GL_SMOOTH);
        // black Background
        GL11.glClearColor(0.0f,0.0f,0.0f,0.0f);
        // depth buffer setup
        GL11.glClearDepth(1.0f);
        // enables depth testing
        GL11.glEnable (GL11.GL_DEPTH_TEST);
        // the type of depth testing to do
        GL11.glDepthFunc (GL11.GL_LEQUAL);
        GL11.glMatrixMode ( GL11.GL_PROJECTION );	// selects the projection matrix
        GL11.glLoadIdentity ( );				    // resets the projection matrix

        // The aspect is the constant 1600/1000 = 1.6 rather than a value read from the display.
        GLU.gluPerspective ( 45.0f, 1600.0f/1000.0f, 0.1f, 10000.0f ); // calculate the aspect ratio of the window
        GL11.glMatrixMode ( GL11.GL_MODELVIEW );

        // sets up the best perspective and texturing hint
        GL11.glHint (  GL11.GL_PERSPECTIVE_CORRECTION_HINT,  GL11.GL_NICEST );
        GL11.glShadeModel (  GL11.GL_SMOOTH );
        GL11.glHint (  GL11.GL_POINT_SMOOTH_HINT,  GL11.GL_NICEST );
        
        return true;
        
    }

    protected void initAll() {
        
        // The && chain stops at the first failure, so input is only created after the window
        // succeeds and GL only after input; any failure releases the devices and ends the process.
        if (!(createWindow() && initInput() && initGL())) {
            cleanup();
            done = true;
            System.exit(0);
            
        }
        
    }
    
    /**
     * Only the current state is cleaned up here; the loop in run sees done on its next check and
     * then releases the devices.
     */
    public void exit() {
        
        current.cleanup();
        done = true;
        
    }
    
    public void cleanup() {
        
        Display.destroy();
        Keyboard.destroy();
        
        if (Mouse.isGrabbed())
            Mouse.setGrabbed(false);
        
        Mouse.destroy();
        
    }

    public void loadStates() {}

    public void loadResources() {}
    
    public void run() {

        done = false;
        
        initAll();
        
        loadStates();
        
        loadResources();
                        
        // The assert only fires with assertions enabled; without it a machine holding no states
        // fails at refresh.
        if ( current == null && gameStates.size() > 0 )
            current = gameStates.get(0);
        
        assert(current != null);
        
        current.refresh();
        
        long last, elapsed;
        last = elapsed = System.currentTimeMillis();
        
        while (!done) {

            // Advancing last by exactly elapsed measures each frame's delta from the previous
            // frame's reading, e.g. last 1000 and a reading of 1016 give elapsed 16 and last 1016.
            elapsed = System.currentTimeMillis() - last;
            last += elapsed;
            
            
            current.update(elapsed);
            current.render();
            
            Display.update();

        }
        
        cleanup();
    }
    
    
}

package mako5.ctrl;

import mako5.evnt.RealTime;
import mako5.gfx.Render;

/**
 * Base state whose hooks all do nothing. The machine calls refresh when the state becomes active,
 * and store then cleanup when it is left.
 */
public class GameState implements Render, RealTime {

    private GameStateMachine m_rCallingMachine;

    public GameStateMachine getMachine() { return m_rCallingMachine; }
    
    // friend-method of GameStateMachine only
    public void setMachine(GameStateMachine rMachine_) { m_rCallingMachine = rMachine_; }

    public void render() {}
    
    /** If the state needs to refresh any textures when it is 
     * set active, this will perform that functionality. */
    public void refresh() {}
    
    /** Stores the state to active memory. */
    public void store() {}
    
    public void update(float fMSDelta_) {}
    
    public void cleanup() {}    // Destroy everything in here.
    
    /**
     * Needs setMachine to have run first, which GameStateMachine.add does; before that getMachine
     * is null and this throws.
     */
    public void exit() {
        
        getMachine().exit();
        
    }
    
}

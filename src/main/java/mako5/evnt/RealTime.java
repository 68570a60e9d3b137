/*
 * Advanced by elapsed time; GameStateMachine passes each frame's milliseconds.
 */
package mako5.evnt;

public interface RealTime {

    public void update(float fMSDelta_);

}

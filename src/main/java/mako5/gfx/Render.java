/*
 * Draws once per frame; GameStateMachine calls it after update.
 */
package mako5.gfx;

public interface Render {

    void render();

}

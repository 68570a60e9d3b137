/*
 * Lets an owner poll whether an object should now be removed.
 */
package mako5.evnt;

public interface Controller {
    
    boolean needsRemoval ( );
    
}

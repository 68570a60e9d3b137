/*
 * Holds one build stamp constant and nothing else.
 */
package mako5;

public class Mako5 {

    public final static long BUILD_DATE = 20060816;
    
}

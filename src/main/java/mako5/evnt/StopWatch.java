package mako5.evnt;

public class StopWatch {

    private long start;
    private long end;
    
    public StopWatch() {

        start = end = System.currentTimeMillis();
        
    }
    
    /** Sets the watch to the current system time, beginning the
     * measuring process. */
    public void reset() { start = System.currentTimeMillis(); }
    
    /**
     * Returns the number of milliseconds that have passed since the
     * watch was last reset.
     */
    public long mark() {

        // Does not reset, so repeated marks all measure from the same start.
        end = System.currentTimeMillis();
        
        return end - start;
        
    }
    
}

package mako5.evnt;

/**
 * A simple utility for calculating frames per second
 * (technically milliseconds per frame).
 */
public class TimeGnome {

    private long now = 0;
    private long elapsed = 0;
    /**
     * Frames since the last reset; update counts one before dividing, so calcMSPF never divides
     * by zero.
     */
    private long frames = 0;
    private float mspf = 0;
    private long framesTilReset;
    
    /**
     * A value of 0 or less never resets, so the average covers every frame since the last reset.
     * Call reset before the first update, because now starts at 0.
     */
    public TimeGnome() { framesTilReset = -1; }
    public TimeGnome(long resetFrames) { framesTilReset = resetFrames; }

    public void reset() {
        
        // Backdating by 1 ms keeps the first measured interval from being zero.
        now = System.currentTimeMillis() - 1;

        frames = 0;

        elapsed = 0;
        
    }
    
    /** Calculates milliseconds per frames that have passed. For example,
     * 2 seconds has passed over 60 frames, therefore 2000 / 60 = 33 ms p/f. */
    protected void calcMSPF() { mspf = elapsed / frames; }

    /** Adds to the elapsed time by fetching current time - 'now' time. 
     * Doesn't update to fps (ms per frame). */
    protected void clockNext() {
        
       long current = System.currentTimeMillis();
       
       elapsed += (current - now);

       now = current;
       
    }
    
    /* Counts a new frame, adds the time passed since the last update
     * and recalculates the milliseconds per frame.
     */
    public void update() {
        
    	// Increases the frame count (frames passed)
        frames++;
        // The frame count is raised before the clock and the average are updated.
        clockNext();
        // Long division happens before the float store, so 2000 ms over 60 frames gives 33, not
        // 33.33.
        calcMSPF();
        
        // If a reset count greater than 0 was given and the frame count
        //  exceeds it, start measuring again.
        if ( framesTilReset > 0 && frames > framesTilReset )
            reset();            
        
    }
    
    public float getMSPF() { return mspf; }
    
}

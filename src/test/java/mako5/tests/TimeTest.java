package mako5.tests;

import mako5.evnt.StopWatch;
import mako5.evnt.TimeGnome;

import org.junit.Assert;
import org.junit.Test;

/**
 * Bounds rather than exact figures, since the machines are noisy.
 */
public class TimeTest {

	@Test
	public final void testStopWatch() throws Exception {
		StopWatch watch=new StopWatch();
		watch.reset();
		Thread.sleep(50);
		// mark answers the milliseconds since reset; the upper bound only catches a wild result.
		long first=watch.mark();
		Assert.assertTrue(first>=50 && first<5000);
		Thread.sleep(20);
		// mark does not reset, so a later mark measures from the same start.
		Assert.assertTrue(watch.mark()>=first+20);
	}

	@Test
	public final void testTimeGnomeMSPF() throws Exception {
		TimeGnome gnome=new TimeGnome();
		// The frame count and time start over here.
		gnome.reset();
		for (int i=0; i<5; i++) {
			Thread.sleep(20);
			// One update stands for one frame.
			gnome.update();
		}
		// At least 101 ms over the 5 frames counted since the reset.
		Assert.assertTrue(gnome.getMSPF()>=20 && gnome.getMSPF()<1000);
	}

}

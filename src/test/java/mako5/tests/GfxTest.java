/*
 * Checks two behaviours that need no GL context: Color pins each component into the range 0 to 1,
 * both on construction and on set, and ViewGroup draws its members in the order they were added
 * and skips any that were removed.
 */
package mako5.tests;

import java.util.ArrayList;

import mako5.gfx.Color;
import mako5.gfx.Render;
import mako5.gfx.d2d.grph.ViewGroup;

import org.junit.Assert;
import org.junit.Test;

/**
 * The parts of mako5.gfx that need no display.
 */
public class GfxTest {

	@Test
	public final void testColorClampsAndSets() {
		Color c=new Color(1.5f,-0.2f,0.5f);
		Assert.assertEquals(c.getRed(),1f);
		Assert.assertEquals(c.getGreen(),0f);
		Assert.assertEquals(c.getBlue(),0.5f);
		c.set(-1f,2f,0.25f,1f);
		Assert.assertEquals(c.getRed(),0f);
		Assert.assertEquals(c.getGreen(),1f);
		// Copying YELLOW overwrites the blue of 0.25 set just before with 0.
		c.set(Color.YELLOW);
		Assert.assertEquals(c.getBlue(),0f);
	}

	@Test
	public final void testViewGroupRendersInOrder() {
		final StringBuilder drawn=new StringBuilder();
		Render a=new Render() { public void render() { drawn.append('a'); } };
		Render b=new Render() { public void render() { drawn.append('b'); } };
		ViewGroup group=new ViewGroup(new ArrayList<Render>());
		group.add(b);
		group.add(a);
		group.render();
		Assert.assertEquals("ba",drawn.toString());
		// Once b is removed only a draws, adding one 'a'; once cleared, nothing is added.
		group.remove(b);
		group.render();
		Assert.assertEquals("baa",drawn.toString());
		group.clear();
		group.render();
		Assert.assertEquals("baa",drawn.toString());
	}

}

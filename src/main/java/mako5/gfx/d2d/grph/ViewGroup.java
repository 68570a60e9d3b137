/*
 * Renders every object in the held list, in list order, as one Render.
 */
package mako5.gfx.d2d.grph;

import java.util.List;

import mako5.gfx.Render;

public class ViewGroup implements Render {

	private List<Render> m_rObjects;

	public ViewGroup(List<Render> rList_) {
		// The caller's list is kept, not copied, so add, remove and clear change that same list.
		m_rObjects = rList_;
	}

	public void add(Render rObject_) {
		m_rObjects.add(rObject_);
	}

	public void remove(Render rObject_) {
		m_rObjects.remove(rObject_);
	}

	public void clear() {
		m_rObjects.clear();
	}

	@Override
	public void render() {
		for (Render r : m_rObjects)
			r.render();
	}

}

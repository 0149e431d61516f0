package org.freehep.j3d.plot;

import javax.vecmath.Point3f;

/** The y axis, along the right edge of the box floor. */
public class ExtendedYAxisBuilder extends ExtendedAxisBuilder {
	@Override
	protected Point3f position(float t, float offset) {
		return new Point3f(0.5f + offset, t - 0.5f, 0f);
	}
}

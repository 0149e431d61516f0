package org.freehep.j3d.plot;

import javax.vecmath.Point3f;

/** The x axis, along the front edge of the box floor. */
public class ExtendedXAxisBuilder extends ExtendedAxisBuilder {
	@Override
	protected Point3f position(float t, float offset) {
		return new Point3f(t - 0.5f, -0.5f - offset, 0f);
	}
}

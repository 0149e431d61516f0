package org.freehep.j3d.plot;

import javax.vecmath.Point3f;

/** The z axis, up the front left edge of the box. */
public class ExtendedZAxisBuilder extends ExtendedAxisBuilder {
	@Override
	protected Point3f position(float t, float offset) {
		return new Point3f(-0.5f - offset, -0.5f - offset, t);
	}
}

// Stand-in for FreeHEP's org.freehep.j3d.plot.Rainbow, which no registry here serves: only the members this project calls.
package org.freehep.j3d.plot;

import java.awt.Color;

import javax.vecmath.Color3b;

/** Colours values from blue at the minimum through green to red at the maximum. */
public class Rainbow {
	private final double min;
	private final double max;

	public Rainbow(double min, double max) {
		this.min = min;
		this.max = max;
	}

	public Color3b colorFor(double value) {
		double t = max > min ? Math.min(1, Math.max(0, (value - min) / (max - min))) : 0;
		return new Color3b(new Color(Color.HSBtoRGB((float) (2 * (1 - t) / 3), 1f, 1f)));
	}
}

// Stand-in for FreeHEP's org.freehep.j3d.plot.NormalizedBinned2DData, which no registry here serves: only the members this project calls.
package org.freehep.j3d.plot;

import javax.vecmath.Color3b;

/** Binned data whose values are scaled to 0..1, the height of the plot box. */
public class NormalizedBinned2DData {
	private final Binned2DData data;

	public NormalizedBinned2DData(Binned2DData data) {
		this.data = data;
	}

	public int xBins() {
		return data.xBins();
	}

	public int yBins() {
		return data.yBins();
	}

	public float zAt(int xIndex, int yIndex) {
		float range = data.zMax() - data.zMin();
		return range > 0 ? (data.zAt(xIndex, yIndex) - data.zMin()) / range : 0;
	}

	public Color3b colorAt(int xIndex, int yIndex) {
		return data.colorAt(xIndex, yIndex);
	}
}

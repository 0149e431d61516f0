/*
 * Checks the data classes and an axis builder without a window: ranges, points, colours and active
 * flags of unbinned data, the mapping of plot box points back to data values, and the tick labels
 * an axis builds.
 */
package org.freehep.j3d.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.vecmath.Color3b;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;

import org.junit.Test;

public class PlotDataTest {

	@Test
	public void unbinnedDataGivesRangesPointsColoursAndActiveFlags() {
		// The y array is one value short, and the test expects point 2 to read its y as 0 and yMin
		// to be 0.
		ViewUnbinned3DData data = new ViewUnbinned3DData(new double[] { 1, -2, 3 }, new double[] { 4, 5 }, new double[] { 0, 10, 5 });
		assertEquals(-2f, data.xMin(), 0);
		assertEquals(3f, data.xMax(), 0);
		assertEquals(0f, data.yMin(), 0);
		assertEquals(10f, data.zMax(), 0);
		assertEquals(3, data.getNPoints());
		assertEquals(new Point3f(3, 0, 5), data.pointAt(2));
		assertEquals(new Color3b((byte) 0, (byte) 0, (byte) 255), data.colorAt(0));
		assertEquals(new Color3b((byte) 255, (byte) 0, (byte) 0), data.colorAt(1));
		assertTrue(data.getActiveAt(2));

		ViewUnbinned3DData flagged = new ViewUnbinned3DData(new double[] { 1, 2 }, new double[] { 1, 2 }, new double[] { 1, 2 }, new boolean[] { true, false });
		assertFalse(flagged.getActiveAt(1));
		assertTrue(flagged.getActiveAt(5));
	}

	@Test
	public void plotPointsMapBackToTheDataRanges() {
		OutputInferBinned2DData data = new OutputInferBinned2DData(0, 10, -1, 1, new double[][] { { 2, 4 }, { 6, 8 } });
		assertEquals(new Point3f(0, -1, 2), data.localPointToInferedPoint(new Point3d(-0.5, -0.5, 0)));
		// Traced: x is 0 + (0.25 + 0.5) * 10 = 7.5, y is -1 + 1 * 2 = 1, z is 2 + 0.5 * (8 - 2) =
		// 5.
		assertEquals(new Point3f(7.5f, 1, 5), data.localPointToInferedPoint(new Point3d(0.25, 0.5, 0.5)));
		assertEquals(new Color3b((byte) 255, (byte) 0, (byte) 0), data.colorAt(1, 1));
	}

	@Test
	public void axisOfAnEmptyRangeHasOneTick() {
		ExtendedAxisBuilder axis = new ExtendedZAxisBuilder();
		// Min equals max, so the range is not positive and one tick is made at 0, labelled by
		// String.valueOf(3f).
		axis.createLabelsNTicks(3, 3);
		axis.setLabel("z");
		axis.apply();
		assertEquals(Arrays.asList("3.0", "z"), SurfacePlot2Test.texts(axis.getNode()));

		// Range 0.79: 0.158 gives step 0.1, n = 1.58 doubles it to 0.2 with one decimal, ticks run
		// from ceil(0.65) = 1 to floor(4.6) = 4 steps, and apply replaces the former labels.
		axis.createLabelsNTicks(0.13, 0.92);
		axis.apply();
		assertEquals(Arrays.asList("0.2", "0.4", "0.6", "0.8", "z"), SurfacePlot2Test.texts(axis.getNode()));
	}
}

/*
 * Shows a SurfacePlot2 in a window and checks it through its scene graph: axis texts, content
 * vertex counts, lights, the default-zone and section planes, and the hooks called on mouse moves
 * and clicks. Each test starts from a new plot of a 5 x 4 grid with z = i * j in a 400 x 400
 * frame, and private fields are read by reflection.
 */
package org.freehep.j3d.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.j3d.utils.picking.PickResult;

import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.media.j3d.DirectionalLight;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Group;
import javax.media.j3d.Node;
import javax.media.j3d.OrientedShape3D;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.swing.JFrame;
import javax.vecmath.Point3f;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SurfacePlot2Test {
	private JFrame frame;
	private PickedPlot plot;

	/** A plot that keeps what its picking hooks are given. */
	static class PickedPlot extends SurfacePlot2 {
		PickResult picked;
		String hook;

		PickedPlot(String[] labs) { super(labs); }
		@Override public void processIntersection(PickResult pr) { picked = pr; hook = "intersection"; }
		@Override public void processNoIntersection() { picked = null; hook = "none"; }
		@Override public void processLeftClick(PickResult pr) { hook = "left"; }
		@Override public void processRightClick(PickResult pr) { hook = "right"; }
		@Override public void processCenterClick(PickResult pr) { hook = "center"; }
		@Override public void processLeftDoubleClick(PickResult pr) { hook = "double"; }
	}

	/** @return z = x index times y index on a 5 x 4 grid over the ranges */
	static OutputInferBinned2DData data(double xmin, double xmax, double ymin, double ymax) {
		double[][] z = new double[5][4];
		for (int i = 0; i < 5; i++) for (int j = 0; j < 4; j++) z[i][j] = i * j;
		return new OutputInferBinned2DData(xmin, xmax, ymin, ymax, z);
	}

	@Before
	public void show() {
		plot = new PickedPlot(new String[] { "a", "b", "c" });
		// Adding the plot to a shown frame runs addNotify, which builds the scene and sets init.
		plot.setData(data(0, 10, -1, 1), null, false);
		frame = new JFrame();
		frame.add(plot);
		frame.setSize(400, 400);
		frame.setVisible(true);
	}

	@After
	public void close() {
		frame.dispose();
	}

	private Object field(String name) throws Exception {
		Field field = SurfacePlot2.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(plot);
	}

	/** @return the texts under the node of an axis */
	private List<String> axisTexts(String axis) throws Exception {
		return texts(((ExtendedAxisBuilder) field(axis)).getNode());
	}

	static List<String> texts(Node node) {
		List<String> texts = new ArrayList<String>();
		// Axis labels are OrientedShape3D nodes whose user data is their text; the depth-first
		// walk gives them in child order, so tick labels first and the axis name last.
		if (node instanceof OrientedShape3D) texts.add((String) node.getUserData());
		if (node instanceof Group) {
			for (Enumeration<?> children = ((Group) node).getAllChildren(); children.hasMoreElements();) {
				texts.addAll(texts((Node) children.nextElement()));
			}
		}
		return texts;
	}

	private int contentVertices() {
		// Counts the vertices of the first shape under the first child of the plot node.
		Group content = (Group) ((Group) plot.plot).getChild(0);
		return ((GeometryArray) ((Shape3D) content.getChild(0)).getGeometry()).getVertexCount();
	}

	private boolean extraLightsOn() throws Exception {
		return ((DirectionalLight) ((Group) field("extraLightsGroup")).getChild(0)).getEnable();
	}

	@Test
	public void showsTheSurfaceWithAxesNamedAndTicked() throws Exception {
		assertTrue(plot.init);
		// Five by four bins give 4 x 3 surface cells between bin centres, each a quad of four
		// vertices.
		assertEquals(4 * 3 * 4, contentVertices());
		// For x 0..10, range / 5 = 2 gives step 1 and n = 2 makes it 2 with no decimals; y -1..1
		// gives step 0.5 with one decimal; z runs 0 to 4 * 3 = 12 in steps of 2.
		assertEquals(Arrays.asList("0", "2", "4", "6", "8", "10", "a"), axisTexts("xAxis"));
		assertEquals(Arrays.asList("-1.0", "-0.5", "0.0", "0.5", "1.0", "b"), axisTexts("yAxis"));
		assertEquals(Arrays.asList("0", "2", "4", "6", "8", "10", "12", "c"), axisTexts("zAxis"));

		plot.setZAxisLabel("height");
		assertTrue(axisTexts("zAxis").contains("height"));
	}

	@Test
	public void setDataRedrawsAndReRangesTheAxes() throws Exception {
		Node before = ((Group) plot.plot).getChild(0);
		plot.setAxes(new String[] { "p", "q", "r" });
		plot.setData(data(100, 200, -1, 1), null, false);
		assertNotSame(before, ((Group) plot.plot).getChild(0));
		// Range 100: 20 gives step 10 and n = 2 makes it 20, so six ticks from 100 to 200.
		assertEquals(Arrays.asList("100", "120", "140", "160", "180", "200", "p"), axisTexts("xAxis"));
		assertTrue(axisTexts("yAxis").contains("q"));

		// With the last argument true the test expects the axes to keep their ticks and names,
		// though new names are given.
		plot.setData(data(0, 1, -1, 1), new String[] { "x", "y", "z" }, true);
		assertEquals(Arrays.asList("100", "120", "140", "160", "180", "200", "p"), axisTexts("xAxis"));
	}

	@Test
	public void drawSurfaceFalseDrawsBoxesWithTheExtraLights() throws Exception {
		assertEquals(false, extraLightsOn());
		plot.setDrawSurface(false);
		// Each box is four sides and a top of four vertices each, 20 in all, for every one of the
		// 20 bins.
		assertEquals(5 * 4 * 20, contentVertices());
		assertEquals(true, extraLightsOn());

		plot.setDrawSurface(true);
		assertEquals(4 * 3 * 4, contentVertices());
		assertEquals(false, extraLightsOn());
		// A single row of three bins has no surface cell, so boxes are drawn even with the surface
		// on: 3 x 20 vertices.
		plot.setData(new OutputInferBinned2DData(0, 1, 0, 1, new double[][] { { 1, 2, 3 } }), null, true);
		assertEquals(3 * 20, contentVertices());
	}

	@Test
	public void defaultZonePlaneMovesAndIndicatorIsAdded() throws Exception {
		Point3f corner = new Point3f();
		plot.setDefaultzoneCoordinates(0.3f);
		((QuadArray) field("CarreDefaut")).getCoordinate(2, corner);
		assertEquals(new Point3f(0.5f, 0.5f, 0.3f), corner);

		plot.addDefaultValueIndicator(0);
		assertEquals(2, ((Group) plot.plot).numChildren());
	}

	@Test
	public void sectionPlaneMovesAndIsFilledWhenVisible() throws Exception {
		Point3f corner = new Point3f();
		plot.setSectionCoordinates(0.2f, 0);
		((QuadArray) field("CarreSection")).getCoordinate(2, corner);
		// Axis 0 puts the section plane at y = 0.2, axis 1 at x = -0.1, both reaching z = 1.
		assertEquals(new Point3f(0.5f, 0.2f, 1f), corner);
		plot.setSectionCoordinates(-0.1f, 1);
		((QuadArray) field("CarreSection")).getCoordinate(2, corner);
		assertEquals(new Point3f(-0.1f, 0.5f, 1f), corner);

		plot.setSectionVisible(true);
		assertTrue(plot.isSectionVisible());
		assertEquals(PolygonAttributes.POLYGON_FILL, ((PolygonAttributes) field("polyAttrib1")).getPolygonMode());
		plot.setSectionVisible(false);
		assertEquals(PolygonAttributes.POLYGON_LINE, ((PolygonAttributes) field("polyAttrib1")).getPolygonMode());
	}

	private void mouse(int id, int x, int y, int button, int clicks) {
		// dispatchEvent hands the event straight to the picking listeners set up by the
		// ExtendedPlot3D constructor.
		plot.dispatchEvent(new MouseEvent(plot, id, System.currentTimeMillis(), 0, x, y, clicks, false, button));
	}

	@Test
	public void picksThePlotUnderTheMouseInDataCoordinates() throws Exception {
		// The move is repeated every 100 ms, up to 100 times, until a pick hits the shown plot.
		for (int tries = 0; tries < 100 && plot.picked == null; tries++) {
			Thread.sleep(100);
			mouse(MouseEvent.MOUSE_MOVED, 200, 200, MouseEvent.NOBUTTON, 0);
		}
		assertNotNull(plot.picked);
		Point3f point = plot.getPickIntersectionPoint(plot.picked);
		// The hit maps back into the data ranges: x in 0..10, y in -1..1, z in 0..12.
		assertTrue(point.toString(), point.x >= 0 && point.x <= 10 && point.y >= -1 && point.y <= 1 && point.z >= 0 && point.z <= 12);

		mouse(MouseEvent.MOUSE_CLICKED, 200, 200, MouseEvent.BUTTON1, 1);
		assertEquals("left", plot.hook);
		// A click count of 2 with the left button goes to the double-click hook instead of the
		// left-click one.
		mouse(MouseEvent.MOUSE_CLICKED, 200, 200, MouseEvent.BUTTON1, 2);
		assertEquals("double", plot.hook);
		mouse(MouseEvent.MOUSE_CLICKED, 200, 200, MouseEvent.BUTTON3, 1);
		assertEquals("right", plot.hook);
		// The canvas corner misses the plot, so the move calls processNoIntersection; a click
		// there picks nothing and calls no hook, leaving "none".
		mouse(MouseEvent.MOUSE_MOVED, 2, 2, MouseEvent.NOBUTTON, 0);
		assertEquals("none", plot.hook);
		mouse(MouseEvent.MOUSE_CLICKED, 2, 2, MouseEvent.BUTTON2, 1);
		assertEquals("none", plot.hook);
	}
}

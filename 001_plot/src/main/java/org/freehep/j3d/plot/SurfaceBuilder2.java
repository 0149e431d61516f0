package org.freehep.j3d.plot;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;
import com.sun.j3d.utils.picking.PickTool;

import java.util.ArrayList;
import java.util.List;

import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Group;
import javax.media.j3d.LineArray;
import javax.media.j3d.Material;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3b;
import javax.vecmath.Point3f;

/** Builds the box of a SurfacePlot2, x and y in -0.5..0.5 and z in 0..1, and its content:
 * a surface through the bin centres, or one box a bin (also for a single row or column, where no surface cell lies). */
public class SurfaceBuilder2 {
	/**
	 * Corners in order around the floor; corner i joins corner (i + 1) % 4.
	 */
	private static final float[][] FLOOR = { { -0.5f, -0.5f }, { 0.5f, -0.5f }, { 0.5f, 0.5f }, { -0.5f, 0.5f } };
	private Group content;
	private boolean drawSurface = true;

	/** @return the twelve edges of the plot box */
	public Shape3D buildOutsideBox() {
		// 12 edges of 2 vertices each. Each corner adds its floor edge, its top edge and its
		// upright: 6 vertices, 24 in all.
		LineArray edges = new LineArray(24, LineArray.COORDINATES);
		for (int i = 0; i < 4; i++) {
			float[] a = FLOOR[i], b = FLOOR[(i + 1) % 4];
			edges.setCoordinate(6 * i, new Point3f(a[0], a[1], 0f));
			edges.setCoordinate(6 * i + 1, new Point3f(b[0], b[1], 0f));
			edges.setCoordinate(6 * i + 2, new Point3f(a[0], a[1], 1f));
			edges.setCoordinate(6 * i + 3, new Point3f(b[0], b[1], 1f));
			edges.setCoordinate(6 * i + 4, new Point3f(a[0], a[1], 0f));
			edges.setCoordinate(6 * i + 5, new Point3f(a[0], a[1], 1f));
		}
		return new Shape3D(edges);
	}

	/** @return the group of the content, which updatePlot replaces */
	public Group buildContent(NormalizedBinned2DData data) {
		// updatePlot replaces child 0 of this group, so buildContent must run first.
		content = new Group();
		content.addChild(build(data));
		return content;
	}

	/** Replaces the content, also on a shown plot. */
	public void updatePlot(NormalizedBinned2DData data) {
		// The old branch can be detached from a live group because build sets ALLOW_DETACH on it.
		content.setChild(build(data), 0);
	}

	/** @param value true to build a surface, false one box a bin */
	public void setDrawSurface(boolean value) {
		drawSurface = value;
	}

	private BranchGroup build(NormalizedBinned2DData data) {
		int nx = data.xBins(), ny = data.yBins();
		List<Point3f> points = new ArrayList<Point3f>();
		List<Color3b> colors = new ArrayList<Color3b>();
		for (int i = 0; i < nx; i++) {
			for (int j = 0; j < ny; j++) {
				// A surface needs at least 2 bins each way. Bin i of nx spans -0.5 + i/nx .. -0.5
				// + (i+1)/nx; for nx = 5 and i = 1 that is -0.3..-0.1.
				if (!drawSurface || nx < 2 || ny < 2) {
					addBox(points, colors, -0.5f + (float) i / nx, -0.5f + (float) (i + 1) / nx, -0.5f + (float) j / ny, -0.5f + (float) (j + 1) / ny, data.zAt(i, j), data.colorAt(i, j));
				} else if (i + 1 < nx && j + 1 < ny) {
					addCentre(points, colors, data, i, j);
					addCentre(points, colors, data, i + 1, j);
					addCentre(points, colors, data, i + 1, j + 1);
					addCentre(points, colors, data, i, j + 1);
				}
			}
		}
		// QUAD_ARRAY takes every 4 consecutive points as one quad. The points and colours lists
		// grow together, so they keep the same length.
		GeometryInfo geometry = new GeometryInfo(GeometryInfo.QUAD_ARRAY);
		geometry.setCoordinates(points.toArray(new Point3f[points.size()]));
		geometry.setColors(colors.toArray(new Color3b[colors.size()]));
		// The Material lights the shape, so the geometry needs normals.
		new NormalGenerator().generateNormals(geometry);

		Appearance appearance = new Appearance();
		Material material = new Material();
		material.setSpecularColor(0.2f, 0.2f, 0.2f);
		appearance.setMaterial(material);
		PolygonAttributes polygons = new PolygonAttributes();
		polygons.setCullFace(PolygonAttributes.CULL_NONE);
		// Both faces are drawn. Flipping the normals lets the underside be lit too.
		polygons.setBackFaceNormalFlip(true);
		appearance.setPolygonAttributes(polygons);
		Shape3D shape = new Shape3D(geometry.getGeometryArray(), appearance);
		PickTool.setCapabilities(shape, PickTool.INTERSECT_FULL);

		BranchGroup group = new BranchGroup();
		// ALLOW_DETACH lets updatePlot swap this branch out of a live scene.
		group.setCapability(BranchGroup.ALLOW_DETACH);
		group.setCapability(Group.ALLOW_CHILDREN_READ);
		group.addChild(shape);
		return group;
	}

	private static void addCentre(List<Point3f> points, List<Color3b> colors, NormalizedBinned2DData data, int i, int j) {
		// The centre of bin i is -0.5 + (i + 0.5)/nx; for nx = 5 and i = 0 it is -0.4.
		points.add(new Point3f(-0.5f + (i + 0.5f) / data.xBins(), -0.5f + (j + 0.5f) / data.yBins(), data.zAt(i, j)));
		colors.add(data.colorAt(i, j));
	}

	/** Adds the top and the four sides of the box over x0..x1, y0..y1 up to z. */
	private static void addBox(List<Point3f> points, List<Color3b> colors, float x0, float x1, float y0, float y1, float z, Color3b color) {
		float[][] corners = { { x0, y0 }, { x1, y0 }, { x1, y1 }, { x0, y1 } };
		// Four side quads from the floor up to z, then the top quad: 20 vertices with no floor.
		for (int k = 0; k < 4; k++) {
			float[] a = corners[k], b = corners[(k + 1) % 4];
			points.add(new Point3f(a[0], a[1], 0f));
			points.add(new Point3f(b[0], b[1], 0f));
			points.add(new Point3f(b[0], b[1], z));
			points.add(new Point3f(a[0], a[1], z));
		}
		for (float[] corner : corners) {
			points.add(new Point3f(corner[0], corner[1], z));
		}
		// 20 colours, one for each vertex added above.
		for (int k = 0; k < 20; k++) {
			colors.add(color);
		}
	}
}

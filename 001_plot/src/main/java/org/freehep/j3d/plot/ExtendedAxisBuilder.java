package org.freehep.j3d.plot;

import com.sun.j3d.utils.geometry.Text2D;

import java.awt.Font;

import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.Group;
import javax.media.j3d.LineArray;
import javax.media.j3d.Node;
import javax.media.j3d.OrientedShape3D;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/** An axis of the plot box: its line, ticks, tick labels and name, built anew in its node by apply(), also on a shown plot. */
public abstract class ExtendedAxisBuilder {
	private static final float TICK = 0.03f;
	private static final Color3f BLACK = new Color3f(0f, 0f, 0f);
	private Group node = new Group();
	private String label = "";
	private float[] ticks = {};
	private String[] tickLabels = {};

	public ExtendedAxisBuilder() {
		node.setCapability(Group.ALLOW_CHILDREN_READ);
		node.setCapability(Group.ALLOW_CHILDREN_WRITE);
		node.setCapability(Group.ALLOW_CHILDREN_EXTEND);
	}

	/** @return the point at the fraction t of the axis, moved out of the box by offset */
	protected abstract Point3f position(float t, float offset);

	public void setLabel(String label) {
		this.label = label;
	}

	/** Places the ticks at round values between min and max: about five, one step of 1, 2 or 5 times a power of ten apart. */
	public void createLabelsNTicks(double min, double max) {
		double range = max - min;
		if (!(range > 0)) {
			ticks = new float[] { 0f };
			tickLabels = new String[] { String.valueOf((float) min) };
			return;
		}
		double step = Math.pow(10, Math.floor(Math.log10(range / 5)));
		double n = range / 5 / step;
		step *= n < 1.5 ? 1 : n < 3.5 ? 2 : n < 7.5 ? 5 : 10;
		int decimals = Math.max(0, (int) -Math.floor(Math.log10(step)));
		long first = (long) Math.ceil(min / step - 1e-9);
		int count = (int) ((long) Math.floor(max / step + 1e-9) - first + 1);
		ticks = new float[count];
		tickLabels = new String[count];
		for (int i = 0; i < count; i++) {
			double value = (first + i) * step;
			ticks[i] = (float) ((value - min) / range);
			tickLabels[i] = String.format("%." + decimals + "f", value);
		}
	}

	public void setAxisNonPickable() {
		node.setPickable(false);
	}

	public Node getNode() {
		return node;
	}

	/** Builds the axis line, its ticks and their labels and its name into the node, in place of the former ones. */
	public void apply() {
		BranchGroup axis = new BranchGroup();
		axis.setCapability(BranchGroup.ALLOW_DETACH);
		axis.setCapability(Group.ALLOW_CHILDREN_READ);
		LineArray lines = new LineArray(2 + 2 * ticks.length, LineArray.COORDINATES);
		lines.setCoordinate(0, position(0f, 0f));
		lines.setCoordinate(1, position(1f, 0f));
		for (int i = 0; i < ticks.length; i++) {
			lines.setCoordinate(2 + 2 * i, position(ticks[i], 0f));
			lines.setCoordinate(3 + 2 * i, position(ticks[i], TICK));
			axis.addChild(text(tickLabels[i], position(ticks[i], 2 * TICK)));
		}
		Appearance black = new Appearance();
		black.setColoringAttributes(new ColoringAttributes(BLACK, ColoringAttributes.SHADE_FLAT));
		axis.addChild(new Shape3D(lines, black));
		axis.addChild(text(label, position(0.5f, 8 * TICK)));
		if (node.numChildren() == 0) node.addChild(axis);
		else node.setChild(axis, 0);
	}

	/** @return the text at the point, turned to face the viewer; the text is its user data */
	private static Node text(String text, Point3f at) {
		Text2D text2D = new Text2D(text, BLACK, "SansSerif", 36, Font.PLAIN);
		text2D.setRectangleScaleFactor(1f / 720);
		OrientedShape3D shape = new OrientedShape3D(text2D.getGeometry(), text2D.getAppearance(), OrientedShape3D.ROTATE_ABOUT_POINT, new Point3f());
		shape.setUserData(text);
		Transform3D move = new Transform3D();
		move.setTranslation(new Vector3f(at));
		TransformGroup place = new TransformGroup(move);
		place.setCapability(Group.ALLOW_CHILDREN_READ);
		place.addChild(shape);
		return place;
	}
}

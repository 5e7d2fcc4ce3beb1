/*
 * Panel holding an angle and a distance, each shown as a CondyleGapView slider plus a text input,
 * with a needle box and eight radio ticks at 45° steps placed around it. prepare must run before
 * draw each frame: it lays out the children, turns a consumed tick click into a new angle, marks
 * the matching tick and applies confirmed typed values to their sliders. draw paints the backdrop
 * and the socket icon in the CONTENT phase, then passes every layer to the children.
 */
import java.util.ArrayList;

import processing.core.PVector;

final class CompassDial extends SimpleBar {
	final TextInput angleInput;
	final TextInput distanceInput;
	final CondyleGapView angleSlider;
	final CondyleGapView distanceSlider;

	private BoundsRect needle;
	/**
	 * Holds RadioItem entries only; index q stands for angle q * 45, from 0 to 315.
	 */
	final ArrayList ticks = new ArrayList();
	private final ArticulatorSetInterface binder;
	private DynaSimAxis axisRef;

	CompassDial(DynaSimAxis ax0, AppContext app0, LicenseManager lic0, DataSeries series0, ArticulatorSetInterface binder0) {
		super(ax0, lic0, series0, app0.strings().axisErrorPositionTitle().toUpperCase(), app0.strings().combinedAxisErrorMessage(), 0xffff7f00);
		axisRef = ax0;
		binder = binder0;
		needle = new BoundsRect(ax0);
		angleInput = new InputField(ax0, lic0, "[0-9\\-\\+\\.,]", app0.strings().axisErrorPositionTitle(), "°", new PVector());
		distanceInput = new InputField(ax0, lic0, "[0-9\\-\\+\\.,]", app0.strings().axisErrorPositionTitle(), "mm", new PVector());
		angleSlider = new CondyleGapView(ax0, new BoundsRect(ax0), 0F, 0F, 0F, 0, "°", "", 0xffff7f00);
		distanceSlider = new CondyleGapView(ax0, new BoundsRect(ax0), 0F, 0F, 0F, 0, "mm", "", 0xffff7f00);

		for(int q = 0; q < 360; q += 45)
			ticks.add(new RadioItem(ax0, String.format(app0.strings().setAngleFormat(), Integer.valueOf(q))));

	}

	@Override
	public final void prepare(RenderContext ctx0) {
		// outerBar is assigned before super.prepare, and innerBar is read only after it.
		outerBar = layout.barBounds(ctx0);
		super.prepare(ctx0);
		float labelwidth = 0.7F * outerBar.width;
		float gapheight = layout.sliderRowHeight(ctx0);
		// Needle is 45% of bar height and 2.25 times as wide as tall: a 200-high bar gives a 90 by
		// 202.5 box.
		float needleHeight = needle.height = outerBar.height * 0.45F;
		needle.width = needleHeight * 2.25F;
		needle.origin.x = innerBar.origin.x + 0.5F * (outerBar.width - needle.width);
		// Leftover height after inner bar, two slider rows and needle, split 1/4, 1/8, 1/8: e.g.
		// 200 - 40 - 2*20 - 90 = 30 gives gaps 7.5, 3.75 and 3.75; a short bar makes it negative.
		float freeHeight = outerBar.height - innerBar.height - 2F * gapheight - needleHeight;
		float needleGap = 0.25F * freeHeight;
		float degreeGap = 0.125F * freeHeight;
		float valueGap = 0.125F * freeHeight;
		needle.origin.y = innerBar.getBottom() + needleGap;
		int loopcount = ticks.size();

		// A click on any tick moves the angle slider to its angle; if several ticks were clicked
		// since the last frame, the highest angle wins because later calls overwrite.
		int q = 0;
		do {
			if(q >= loopcount)
				break;
			int tangle = q * 45;
			if(((RadioItem) ticks.get(q)).selection.consume())
				setNeedleAngle(tangle);
			q++;
		} while(true);

		for(q = 0; q < loopcount; q++) {
			int tangle = q * 45;
			// Only the tick equal to the slider value after roundTo(…, 3) is marked; a value such
			// as 30 marks none.
			RadioItem tick; (tick = (RadioItem) ticks.get(q)).setSelected(DynaSimAxis.roundTo(angleSlider.value, 3) == tangle);
			// Ticks sit on the needle box outline: 0 left centre, 45 bottom left, 90 bottom
			// centre, 135 bottom right, 180 right centre, 225 top right, 270 top centre, 315 top
			// left.
			tick.position = switch(tangle) {
				case 0 -> needle.getLeftCenter();
				case 135 -> needle.getBottomRight();
				case 45 -> new PVector(needle.origin.x, needle.getBottom());
				case 90 -> new PVector(needle.getCenterX(), needle.getBottom());
				case 180 -> needle.getRightCenter();
				case 225 -> new PVector(needle.getRight(), needle.origin.y);
				case 270 -> new PVector(needle.getCenterX(), needle.origin.y);
				case 315 -> needle.getTopLeft();
				default -> throw new IllegalArgumentException("Unexpected angle!");
			};
			tick.diameter = needle.height * 0.075F;
			tick.prepare(ctx0);
		}

		// Distance slider sits at the bar's bottom right, 70% of bar width, raised by valueGap;
		// the angle slider goes one row plus degreeGap above it.
		distanceSlider.geometry = new BoundsRect(axisRef, outerBar.getRight() - labelwidth, (outerBar.getBottom() - gapheight) - valueGap, labelwidth, gapheight);
		distanceSlider.prepare(ctx0);
		angleSlider.geometry = new BoundsRect(axisRef, distanceSlider.geometry.origin.x, (distanceSlider.geometry.origin.y - gapheight) - degreeGap, labelwidth, gapheight);
		angleSlider.prepare(ctx0);
		// Inputs get the width left of the sliders minus a 2% margin each side: width 300 gives
		// 300 - 210 - 12 = 78.
		float labelx = 0.02F * outerBar.width;
		float maxwidth = (outerBar.width - labelwidth) - (labelx * 2F);
		angleInput.position.x = (0.5F * outerBar.origin.x) + (0.5F * angleSlider.geometry.origin.x);
		angleInput.position.y = angleSlider.geometry.getCenterY();

		// Text is left alone while focused; afterwards a confirmed entry goes into the slider and
		// the text is rewritten from the slider value.
		if (!angleInput.focus.flag) 
		{
			if(angleInput.confirmed)
				setNeedleAngle(angleInput.takeValue(angleSlider.value));
			angleInput.setText(DynaSimAxis.formatNumber(angleSlider.value, angleSlider.decimals, ""));
		}
		
		angleInput.layout(ctx0, maxwidth, -1F, -1F);
		distanceInput.position.x = angleInput.position.x;
		distanceInput.position.y = distanceSlider.geometry.getCenterY();
		if (!distanceInput.focus.flag) 
		{
			if(distanceInput.confirmed)
				setValueAngle(distanceInput.takeValue(distanceSlider.value));
			distanceInput.setText(DynaSimAxis.formatNumber(distanceSlider.value, distanceSlider.decimals, ""));
		}
		distanceInput.layout(ctx0, maxwidth, -1F, -1F);
	}

	@Override
	public final void draw(RenderContext ctx0, int layer) {
		super.draw(ctx0, layer);

		if(layer == DrawPhase.CONTENT) {
			ctx0.graphics.pushStyle();
			float startx = angleSlider.geometry.origin.x;
			// Backdrop top lies three quarters of the way from the needle bottom to the angle
			// slider top, e.g. 100 and 140 give 130; only its bottom-right corner is rounded.
			float centery = 0.75F * angleSlider.geometry.origin.y + 0.25F * needle.getBottom();
			float shrinkage = 0.5F;
			float totalwidth = angleSlider.geometry.width - shrinkage;
			float needleheight = (outerBar.getBottom() - centery) - shrinkage;
			ctx0.graphics.fill(0xffb2b2b2);
			ctx0.graphics.noStroke();
			ctx0.graphics.rect(startx, centery, totalwidth, needleheight, 0F, 0F, cornerRadius - shrinkage, 0F);
			ctx0.graphics.noFill();
			ctx0.graphics.stroke(0xff353839);
			ctx0.graphics.line(outerBar.origin.x, centery, outerBar.getRight(), centery);
			ctx0.graphics.popStyle();
		}
		
		if(layer == DrawPhase.CONTENT) {
			ctx0.graphics.pushStyle();
			ctx0.graphics.noStroke();
			ctx0.graphics.fill(0x33999999);
			ctx0.graphics.rect(needle.origin.x, needle.origin.y, needle.width, needle.height);
			float needlehalf_width = 0.5F * needle.width;
			float needlehalf_height = 0.5F * needle.height;
			ctx0.graphics.fill(0x66999999);
			ctx0.graphics.rect(needle.origin.x, needle.origin.y, needlehalf_width, needlehalf_height);
			ctx0.graphics.rect(needle.origin.x + needlehalf_width, needle.origin.y + needlehalf_height, needlehalf_width, needlehalf_height);
			ctx0.graphics.clip(needle.origin.x, needle.origin.y, needle.width, 0.85F * needle.height);
			float iconheight = binder.getArticSocket().shape.height;
			float iconSize = 1.5F * needle.height;
			// Scale maps icon height to 1.5 times needle height: needle 90 and icon 60 give 2.25,
			// so the icon overflows the box and is cut by the clip to its top 85%.
			float needle_scale = iconSize / iconheight;
			ShapeIcon icon = binder.getArticSocket();
			PVector pos = needle.getCenter();
			// icon centred in the needle box, scaled to the box height only
			icon.shape.enableStyle();
			ctx0.graphics.pushMatrix();
			ctx0.graphics.translate(pos.x, pos.y);
			ctx0.graphics.scale(needle_scale, needle_scale);
			ctx0.graphics.translate(-icon.center.x, -icon.center.y);
			ctx0.graphics.shape(icon.shape);
			ctx0.graphics.popMatrix();
			ctx0.graphics.fill(0xff353839);
			ctx0.graphics.noStroke();
			float dotsize = 0.075F * iconSize;
			ctx0.graphics.circle(needle.getCenter().x, needle.getCenter().y, dotsize);
			ctx0.graphics.noClip();
			ctx0.graphics.popStyle();
		}
		
		angleSlider.draw(ctx0, layer); distanceSlider.draw(ctx0, layer);
		angleInput.draw(ctx0, layer); distanceInput.draw(ctx0, layer);

		for ( RadioItem tick : (ArrayList<RadioItem>) ticks ) 
		{
			tick.draw(ctx0, layer);
		}
	}

	public final void setNeedleAngle(float angle) {
		angleSlider.setValue(angle);
	}

	public final void setValueAngle(float value) {
		distanceSlider.setValue(value);
	}
}

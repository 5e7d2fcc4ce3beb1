import java.util.ArrayList;

import processing.core.PVector;

final class CompassDial extends SimpleBar {
	final TextInput northLabel;
	final TextInput eastLabel;
	final CondyleGapView degreeLabel;
	final CondyleGapView valueLabel;

	private BoundsRect needle;
	final ArrayList ticks = new ArrayList();
	private final ArticulatorSetInterface binder;
	private DynaSimAxis axisRef;

	CompassDial(DynaSimAxis ax0, AppContext app0, LicenseManager lic0, DataSeries series0, ArticulatorSetInterface binder0) {
		super(ax0, lic0, series0, app0.strings().axisErrorPositionTitle().toUpperCase(), app0.strings().combinedAxisErrorMessage(), 0xffff7f00);
		axisRef = ax0;
		binder = binder0;
		needle = new BoundsRect(ax0);
		northLabel = new InputField(ax0, lic0, "[0-9\\-\\+\\.,]", app0.strings().axisErrorPositionTitle(), "°", new PVector());
		eastLabel = new InputField(ax0, lic0, "[0-9\\-\\+\\.,]", app0.strings().axisErrorPositionTitle(), "mm", new PVector());
		degreeLabel = new CondyleGapView(ax0, new BoundsRect(ax0), 0F, 0F, 0F, 0, "°", "", 0xffff7f00);
		valueLabel = new CondyleGapView(ax0, new BoundsRect(ax0), 0F, 0F, 0F, 0, "mm", "", 0xffff7f00);

		for(int q = 0; q < 360; q += 45)
			ticks.add(new RadioItem(ax0, String.format(app0.strings().setAngleFormat(), Integer.valueOf(q))));

	}

	@Override
	public final void prepare(RenderContext ctx0) {
		outerBar = sizeProvider.barBounds(ctx0);
		super.prepare(ctx0);
		float labelwidth = 0.7F * outerBar.width;
		float gapheight = sizeProvider.gapHeight(ctx0);
		float needleHeight = needle.height = outerBar.height * 0.45F;
		needle.width = needleHeight * 2.25F;
		needle.origin.x = innerBar.origin.x + 0.5F * (outerBar.width - needle.width);
		float freeHeight = outerBar.height - innerBar.height - 2F * gapheight - needleHeight;
		float needleGap = 0.25F * freeHeight;
		float degreeGap = 0.125F * freeHeight;
		float valueGap = 0.125F * freeHeight;
		needle.origin.y = innerBar.getBottom() + needleGap;
		int loopcount = ticks.size();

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
			RadioItem tick; (tick = (RadioItem) ticks.get(q)).setSelected(DynaSimAxis.roundTo(degreeLabel.value, 3) == tangle);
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

		valueLabel.geometry = new BoundsRect(axisRef, outerBar.getRight() - labelwidth, (outerBar.getBottom() - gapheight) - valueGap, labelwidth, gapheight);
		valueLabel.prepare(ctx0);
		degreeLabel.geometry = new BoundsRect(axisRef, valueLabel.geometry.origin.x, (valueLabel.geometry.origin.y - gapheight) - degreeGap, labelwidth, gapheight);
		degreeLabel.prepare(ctx0);
		float labelx = 0.02F * outerBar.width;
		float maxwidth = (outerBar.width - labelwidth) - (labelx * 2F);
		northLabel.position.x = (0.5F * outerBar.origin.x) + (0.5F * degreeLabel.geometry.origin.x);
		northLabel.position.y = degreeLabel.geometry.getCenterY();

		if (!northLabel.focus.flag) 
		{
			if(northLabel.autoPlace)
				setNeedleAngle(northLabel.angleFor(degreeLabel.value));
			northLabel.setText(DynaSimAxis.formatNumber(degreeLabel.value, degreeLabel.decimals, ""));
		}
		
		northLabel.layout(ctx0, maxwidth, -1F, -1F);
		eastLabel.position.x = northLabel.position.x;
		eastLabel.position.y = valueLabel.geometry.getCenterY();
		if (!eastLabel.focus.flag) 
		{
			if(eastLabel.autoPlace)
				setValueAngle(eastLabel.angleFor(valueLabel.value));
			eastLabel.setText(DynaSimAxis.formatNumber(valueLabel.value, valueLabel.decimals, ""));
		}
		eastLabel.layout(ctx0, maxwidth, -1F, -1F);
	}

	@Override
	public final void draw(RenderContext ctx0, int layer) {
		super.draw(ctx0, layer);

		if(layer == DrawPhase.CONTENT) {
			ctx0.graphics.pushStyle();
			float startx = degreeLabel.geometry.origin.x;
			float centery = 0.75F * degreeLabel.geometry.origin.y + 0.25F * needle.getBottom();
			float shrinkage = 0.5F;
			float totalwidth = degreeLabel.geometry.width - shrinkage;
			float needleheight = (outerBar.getBottom() - centery) - shrinkage;
			ctx0.graphics.fill(0xffb2b2b2);
			ctx0.graphics.noStroke();
			ctx0.graphics.rect(startx, centery, totalwidth, needleheight, 0F, 0F, halfWidth - shrinkage, 0F);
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
		
		degreeLabel.draw(ctx0, layer); valueLabel.draw(ctx0, layer);
		northLabel.draw(ctx0, layer); eastLabel.draw(ctx0, layer);

		for ( RadioItem tick : (ArrayList<RadioItem>) ticks ) 
		{
			tick.draw(ctx0, layer);
		}
	}

	public final void setNeedleAngle(float angle) {
		degreeLabel.setValue(angle);
	}

	public final void setValueAngle(float value) {
		valueLabel.setValue(value);
	}
}

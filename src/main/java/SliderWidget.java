/*
 * Keeps a float value rounded to a fixed number of decimals and clamped between a minimum and a
 * maximum, and shows it as a horizontal track with a knob, an optional title label and two arrow
 * handles that step the value. Each prepare rebuilds the layout from the abstract getters, applies
 * at most one arrow click, refreshes the label text and places the knob. draw reads the track ends
 * that prepare sets, so prepare must run first.
 */
import processing.core.PConstants;
import processing.core.PVector;

abstract class SliderWidget implements Drawable {
  private PVector position;
  private String title;
  private AngleLabel label = null;
  FlaggedTrace knob;
  TriangleHandle leftArrow, rightArrow;
  float minValue, maxValue;
  int decimals;
  float stepSize;
  private String unit;
  private PVector leftEnd, rightEnd;
  float value;
  
  SliderWidget(DynaSimAxis axis, float min, float init, float max, int decimals, String unit, PVector position, String title, String tooltip, int color) {
    this(axis, min, init, max, decimals, unit, position, title, tooltip, color, (byte)0); 
  }
  
  // The trailing byte only gives this constructor its own signature
  private SliderWidget(DynaSimAxis axis, float min, float init, float max, int decimals, String unit, PVector position, String title, String tooltip, int color, byte dummy) {
    minValue = min;
    maxValue = max;
    this.decimals = decimals;
    // A negative stepSize makes the arrows step by one unit in the last shown decimal.
    stepSize = -1;
    this.position = position;
    this.title = title;
    this.unit = unit;
    // The label exists only for a non-empty title, so every later use checks it for null.
    if (!this.title.equals("")) {
      label = new AngleLabel(axis, "", tooltip, PConstants.CENTER, PConstants.CENTER, 3, new PVector(), -13289415, 16777215);
    }
    knob = new FlaggedTrace(axis, color, tooltip, false);
    leftArrow = new TriangleHandle(axis, new PVector(), new PVector(-1, 0), -13289415, tooltip, false);
    rightArrow = new TriangleHandle(axis, new PVector(), new PVector(1, 0), -13289415, tooltip, false);
    // The initial value goes through setValue, so it is rounded and clamped like any other write.
    setValue(init);        
  }
  
  @Override
  public void prepare(RenderContext context) {
    if (label != null) {
      (label.position = PVector.add(position, getOrigin())).y -= 7;
    }
    PVector origin = PVector.add(position, getOrigin());
    leftEnd = new PVector(origin.x - 0.5f*getSpan(), origin.y);
    rightEnd = new PVector(origin.x + 0.5f*getSpan(), origin.y);
    // Each arrow origin sits the gap plus one arrow length beyond its track end.
    leftArrow.origin = new PVector(leftEnd.x - getGap() - getArrowLength(), leftEnd.y);
    leftArrow.width = getArrowSize();
    leftArrow.length = getArrowLength();
    leftArrow.prepare(context);
    rightArrow.origin = new PVector(rightEnd.x + getGap() + getArrowLength(), rightEnd.y);
    rightArrow.width = getArrowSize();
    rightArrow.length = getArrowLength();
    rightArrow.prepare(context);
    // For example, decimals 2 with no stepSize set gives a step of 0.01.
    float step = stepSize >= 0 ? stepSize : 1/DynaSimAxis.pow(10.0f, decimals);
    // If the left arrow reports a click, the right arrow's consumeClick is not called in that
    // frame.
    if (leftArrow.consumeClick()) {
      setValue(value - step);
    } else if (rightArrow.consumeClick()) {
      setValue(value + step);
    } else {
      // Writing the unchanged value still re-rounds and re-clamps it, which covers direct writes
      // to the field or changed bounds.
      setValue(value);
    }
    if (label != null) {
      label.text = title + ": " + DynaSimAxis.formatNumber(value, decimals, unit);
      label.prepare(context);
    }
    float ratio = (value - minValue) / (maxValue - minValue);
    knob.position = PVector.add(position, getOrigin());
    // A ratio of 0 puts the knob at the left end and 1 at the right end; with a span of 200 and a
    // ratio of 0.75 the offset is +50.
    knob.position.x += 0.5f * getSpan() * (ratio*2 - 1);
    knob.prepare(context);
  }

  @Override
  public void draw(RenderContext context, int layer) {
    if (layer == DrawPhase.CONTENT) {
      context.graphics.pushStyle();
      context.graphics.noFill();
      context.graphics.stroke(leftArrow.color);
      context.graphics.strokeCap(PConstants.ROUND);
      context.graphics.strokeWeight(getStrokeWidth());
      context.graphics.line(leftEnd.x, leftEnd.y, rightEnd.x, rightEnd.y);
      context.graphics.popStyle();
    }
    knob.draw(context, layer);
    if (label != null) label.draw(context, layer);
    leftArrow.draw(context, layer);
    rightArrow.draw(context, layer);
  }

  public final void setValueFromPoint(PVector pointer) {
    PVector local = PVector.sub(knob.pointerTransform.mapPoint(pointer), PVector.add(position, getOrigin()));
    // The farther the pointer is from the track vertically, the less its sideways offset counts.
    // With a span of 200, |y| of 100 gives damping 0.5, so x of 100 selects 0.75 of the range
    // instead of 1.0.
    float damping = 1.0f / (1 + 2*DynaSimAxis.abs(local.y)/getSpan());
    float globalRatio = local.x/getSpan();
    setValue(minValue + (maxValue-minValue)*(0.5f + damping*globalRatio));
  }
      
  public final void setValue(float v) {
    // The value is rounded first and then clamped.
    value = DynaSimAxis.constrain(DynaSimAxis.roundTo(v, decimals), minValue, maxValue);
  }
  
  /**
   * These layout getters are read again on every prepare.
   */
  public abstract PVector getOrigin();
  public abstract float getSpan();
  public abstract float getStrokeWidth();
  public abstract float getArrowLength();
  public abstract float getGap();
  public abstract float getArrowSize();
}

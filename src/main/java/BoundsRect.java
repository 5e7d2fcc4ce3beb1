/*
 * Axis-aligned rectangle kept as a mutable top-left origin plus width and height, giving inclusive
 * hit tests, a shifted copy and anchor points.
 */
import processing.core.PVector;

final class BoundsRect
{
	final DynaSimAxis axis;

	PVector origin;
    float width;
    float height;

    BoundsRect(DynaSimAxis ax0)
    {
        this(ax0, 0F, 0F, 0F, 0F);
    }

    BoundsRect(DynaSimAxis ax0, PVector position0, float w0, float h0)
    {
        this(ax0, position0.x, position0.y, w0, h0);
    }

    BoundsRect(DynaSimAxis ax0, float x0, float y0, float w0, float h0)
    {
    	axis = ax0;
        origin = new PVector(x0, y0);
        width = w0;
        height = h0;
    }

    /**
     * Edges count as inside: for origin (0,0), width 10, height 5, point (10,5) is contained and
     * (10.1,0) is not; a negative width or height contains no point.
     */
    public final boolean contains(PVector v)
    {
        if(v.x >= origin.x && v.x <= origin.x + width)
        	if(v.y >= origin.y && v.y <= origin.y + height)
        		return true;
        return false;
    }

    /**
     * Returns a new rectangle moved along x only; this one is left unchanged.
     */
    public final BoundsRect shiftedBy(float shiftX) {
        return new BoundsRect(axis, origin.x + shiftX, origin.y, width, height);
    }

    @Override
    public final String toString()
    {
        return origin + ", w=" + width + ", h=" + height;
    }

    /**
     * Example: origin (2,4), width 10, height 6 gives centre (7,7).
     */
    public final PVector getCenter() {
        return new PVector(getCenterX(), getCenterY());
     }

    public final float getCenterX() {
    	return origin.x+0.5F*width;
    }

    public final float getCenterY() {
    	return origin.y+0.5F*height;
    }

    public final float getBottom() {
    	return origin.y+height;
    }

    public final float getRight() {
    	return origin.x+width;
    }

    public final PVector getLeftCenter() {
    	return new PVector(origin.x, getCenterY());
    }

    public final PVector getRightCenter() {
    	return new PVector(getRight(), getCenterY());
    }

    public final PVector getBottomRight() {
        return new PVector(getRight(), getBottom());
    }

    /**
     * Returns a fresh vector, so changing it does not move origin.
     */
    public final PVector getTopLeft() {
    	return new PVector(origin.x, origin.y);
    }

}

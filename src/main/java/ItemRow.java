/*
 * Lays five FeedbackStarIcon items out left to right and turns clicks into a rating in
 * selectedIndex, from 0 to 5. prepare reads pending clicks, updates highlights, then places each
 * star from position, advancing by its scaled width; draw shifts back by half the total width and
 * half itemSize, so position marks the row's centre.
 */
import java.util.ArrayList;
import java.util.Iterator;

import processing.core.PVector;

/**
 * Row of five star icons; clicking a star selects it together with all stars before it.
 */
final class ItemRow implements Drawable
{
    ArrayList items;
    float itemSize;
    PVector position;
    private float totalWidth;

    ItemRow(DynaSimAxis axis)
    {
    	items = new ArrayList();
    	position = new PVector();
        itemSize = 0.0F;
        selectedIndex = 0;
        for(int x = 0; x < 5; x++)
        	items.add(new FeedbackStarIcon(axis, itemSize));
    }

    @Override
    public final void prepare(RenderContext ctx)
    {
        PVector v = DynaSimAxis.copyVector(position);
        totalWidth = 0.0F;
    	int loopcount = 5, previous = selectedIndex;
    	for(int x = 0; x < loopcount; x++)
        {
        	// Star x sets the rating to x + 1, so a click on the third star gives 3; with several
        	// clicks the rightmost one wins.
        	if(((FeedbackStarIcon)items.get(x)).consumeSelection())
    		selectedIndex = x + 1;
        }
    	
    	// Highlights are rewritten only when a click changed the rating, so an outside write to
    	// selectedIndex is not shown until then.
    	if(selectedIndex != previous)
        for(int x = 0; x < loopcount; x++)
           ((FeedbackStarIcon)items.get(x)).highlighted = x < selectedIndex;

	Iterator iterator = items.iterator();
	while(iterator.hasNext()) {
	    FeedbackStarIcon star; (star = (FeedbackStarIcon) iterator.next()).size = itemSize;
	    star.position = DynaSimAxis.copyVector(v);
	    star.prepare(ctx);
	    v.x += star.scaledWidth();
	    totalWidth += star.scaledWidth();
	}
    }

    @Override
    public final void draw(RenderContext ctx, int layer)
    {
        ctx.graphics.pushMatrix();
        ctx.graphics.translate(-0.5F * totalWidth, -0.5F * itemSize);
        for(Iterator it = items.iterator(); it.hasNext();)
        {
            FeedbackStarIcon item = (FeedbackStarIcon)it.next();
            item.draw(ctx, layer);
        }

        ctx.graphics.popMatrix();
    }

    public final void setAllEnabled(boolean selected) {
        for ( FeedbackStarIcon item : (ArrayList<FeedbackStarIcon>) items ) {
	    item.setEnabled(selected);
	}
    }

    int selectedIndex;

}

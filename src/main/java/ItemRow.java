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

    ItemRow(DynaSimAxis ax0)
    {
    	items = new ArrayList();
    	position = new PVector();
        itemSize = 0.0F;
        selectedIndex = 0;
        for(int x = 0; x < 5; x++)
        	items.add(new FeedbackStarIcon(ax0, itemSize));
    }

    @Override
    public final void prepare(RenderContext ctx0)
    {
        PVector v = DynaSimAxis.copyVector(position);
        totalWidth = 0.0F;
    	int loopcount = 5, previous = selectedIndex;
    	for(int x = 0; x < loopcount; x++)
        {
        	if(((FeedbackStarIcon)items.get(x)).consumeSelection())
    		selectedIndex = x + 1;
        }
    	
    	if(selectedIndex != previous)
        for(int x = 0; x < loopcount; x++)
           ((FeedbackStarIcon)items.get(x)).highlighted = x < selectedIndex;

	Iterator iterator = items.iterator();
	while(iterator.hasNext()) {
	    FeedbackStarIcon v0; (v0 = (FeedbackStarIcon) iterator.next()).size = itemSize;
	    v0.position = DynaSimAxis.copyVector(v);
	    v0.prepare(ctx0);
	    v.x += v0.scaledWidth();
	    totalWidth += v0.scaledWidth();
	}
    }

    @Override
    public final void draw(RenderContext ctx0, int layer)
    {
        ctx0.graphics.pushMatrix();
        ctx0.graphics.translate(-0.5F * totalWidth, -0.5F * itemSize);
        for(Iterator it = items.iterator(); it.hasNext();)
        {
            FeedbackStarIcon item = (FeedbackStarIcon)it.next();
            item.draw(ctx0, layer);
        }

        ctx0.graphics.popMatrix();
    }

    public final void setAllSelected(boolean selected) {
        for ( FeedbackStarIcon item0 : (ArrayList<FeedbackStarIcon>) items ) {
	    item0.setEnabled(selected);
	}
    }

    int selectedIndex;

}

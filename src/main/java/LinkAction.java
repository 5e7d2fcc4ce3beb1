// Öffnet die hinterlegte Adresse im Browser
final class LinkAction extends ButtonLike {
	private String url;
  
	private DynaSimAxis axis;
  
	/**
	 * The short form uses 0x00ffffff, which is white with a zero alpha byte and so fully
	 * transparent, together with an empty title.
	 */
	LinkAction( DynaSimAxis axis, BoundsRect bounds, String url ) { this( axis, bounds, url, 0x00ffffff, "" );	}
  
	LinkAction( DynaSimAxis axis, BoundsRect bounds, String url, int color, String title ) {
		super( axis, bounds, title, color );
		this.axis = axis;
      
		this.url = url;
	}
  
	@Override
		public final void onClick() {
		// link is Processing's call for opening the address in the default browser.
		axis.link(url);
	}
};

import java.util.ArrayList;

// The zoom-in and zoom-out controls as one list
final class ControlPair extends ArrayList<Drawable> {
  ControlPair(
  ZoomInButton zoomIn,
  ZoomOutButton zoomOut
  ) {
    add(zoomIn.zoomInControl);
    add(zoomOut.zoomOutControl);
  }
}

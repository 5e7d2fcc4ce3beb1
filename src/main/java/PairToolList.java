/*
 * Starts as a raw list of two buttons, with the icon button at index 0.
 */
import java.util.ArrayList;

final class PairToolList extends ArrayList {
  PairToolList(ZoomButtonBase iconButton, ZoomButtonBase zoomButton) {
    this.add(iconButton);
    this.add(zoomButton);
  }
}

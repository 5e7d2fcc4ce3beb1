import java.util.ArrayList;

// The controls of the three tooltip-mode buttons as one list
final class ButtonTriple extends ArrayList<Drawable> {
  ButtonTriple(
  LeftModeButton left,
  CenterModeButton center,
  RightModeButton right
  ) {
    add(left.control);
    add(center.control);
    add(right.control);
  }
}

/*
 * Raw list seeded with the left, center and right mode buttons at indexes 0 to 2.
 */
import java.util.ArrayList;

final class ToolList extends ArrayList {
  ToolList(LeftModeButton firstTool, CenterModeButton secondTool, RightModeButton thirdTool) {
    this.add(firstTool);
    this.add(secondTool);
    this.add(thirdTool);
  }
}

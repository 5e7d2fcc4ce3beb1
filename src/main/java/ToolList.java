import java.util.ArrayList;

final class ToolList extends ArrayList {
  ToolList(FirstTool firstTool, SecondTool secondTool, ThirdTool thirdTool) {
    this.add(firstTool);
    this.add(secondTool);
    this.add(thirdTool);
  }
}

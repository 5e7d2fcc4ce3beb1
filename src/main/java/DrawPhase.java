/**
 * Integer codes for drawing passes; RectFrame draws only during CONTENT.
 */
public final class DrawPhase
{
  public static final int BACKGROUND = 1;
  public static final int GRID = 2;
  public static final int CONTENT = 3;
  public static final int OVERLAY = 4;
}

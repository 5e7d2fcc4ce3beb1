import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import processing.core.PApplet;

// Test helper: starts DynaSimAxis in its window, with a sketch folder of the test's own whose data/ is the
// project's, stops its loop and lets the test step it frame by frame and send it input as a user would.
final class Sketch
{
  /**
   * Creates the folder, links its data/ to the project's, starts the sketch and returns it stopped
   * with focus set and one frame drawn.
   */
  static DynaSimAxis start(Path folder) throws Exception
  {
    Files.createDirectories(folder);
    Path data = folder.resolve("data");
    if (!Files.exists(data))
    {
      // A link, not a copy, so the sketch reads the project's own data; it is made only when
      // absent because creating a link over an existing path throws.
      Files.createSymbolicLink(data, Paths.get("data").toAbsolutePath());
    }
    DynaSimAxis app = new DynaSimAxis();
    PApplet.runSketch(new String[] { "--sketch-path=" + folder, "DynaSimAxis" }, app);
    // Three drawn frames mean setup has run before the loop is stopped.
    waitFor(() -> app.frameCount >= 3);
    app.noLoop();
    // Set by hand: the sketch runs as if focused, and the focus test clears it to release hover
    // and press.
    app.focused = true;
    frames(app, 1);
    return app;
  }

  // Draws n more frames
  static void frames(DynaSimAxis app, int n)
  {
    for (int i = 0; i < n; i++)
    {
      int frame = app.frameCount;
      // redraw only requests a frame, so wait until the counter moves past the one read before.
      app.redraw();
      waitFor(() -> app.frameCount > frame);
    }
  }

  static void waitFor(BooleanSupplier condition)
  {
    // Twenty seconds without a new frame counts as a hung sketch.
    long end = System.currentTimeMillis() + 20000;
    while (!condition.getAsBoolean())
    {
      if (System.currentTimeMillis() > end)
      {
        throw new AssertionError("the sketch stopped drawing frames");
      }
      try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
  }

  static void move(DynaSimAxis app, float x, float y)
  {
    app.mouseX = Math.round(x);
    app.mouseY = Math.round(y);
    app.mouseMoved();
  }

  static void click(DynaSimAxis app, float x, float y)
  {
    move(app, x, y);
    app.mousePressed();
    app.mouseReleased();
    frames(app, 1);
  }

  static void drag(DynaSimAxis app, float x0, float y0, float x1, float y1, int steps)
  {
    move(app, x0, y0);
    app.mousePressed();
    for (int i = 1; i <= steps; i++)
    {
      // Starting at step 1 keeps the press point from repeating and lands the last step exactly on
      // (x1, y1).
      app.mouseX = Math.round(x0 + (x1 - x0) * i / steps);
      app.mouseY = Math.round(y0 + (y1 - y0) * i / steps);
      app.mouseDragged();
      frames(app, 1);
    }
    app.mouseReleased();
    frames(app, 1);
  }

  static void key(DynaSimAxis app, char key, int keyCode)
  {
    app.key = key;
    app.keyCode = keyCode;
    app.keyPressed();
    app.keyTyped();
    app.keyReleased();
    frames(app, 1);
  }
}

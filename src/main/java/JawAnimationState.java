/*
 * Saves the jaw animation state as a nested JSON object under "AnimationState" and reads it back.
 * Only jawState is written and read; isAnimating is never persisted.
 */
import processing.data.JSONObject;

final class JawAnimationState implements JsonPersistable {

  int jawState = 1;
  boolean isAnimating = false;

  @Override
  public final void save(JSONObject j) {
    // Jaw animation state snapshot
    JSONObject jaw =
      new JSONObject();
    jaw.setInt(
      "jawState",
      jawState
      );

    j.setJSONObject(
      "AnimationState",
      jaw
      );
  }

  @Override
  public final void load(JSONObject j) {
    // Nothing to load without an animation state
    if (j.isNull("AnimationState")) {
      return;
    }
    JSONObject jaw =
      j.getJSONObject(
      "AnimationState"
      );
    // If the stored object lacks "jawState", the current value is kept as the default.
    jawState = jaw.getInt(
      "jawState",
      jawState
      );
  }
}

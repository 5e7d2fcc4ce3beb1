/**
 * Holds one mutable boolean flag, which starts false until set.
 */
final class FlagHolder
{
  boolean enabled;

  FlagHolder()
  {
    enabled = false;
  }
}

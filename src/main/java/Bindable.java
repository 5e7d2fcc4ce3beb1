// A value with a range that ValueBinder keeps in step with its value field.
interface Bindable
{
  float getMinValue();

  float getMaxValue();

  float getValue();

  /**
   * Counterpart of getValue, bounded by getMinValue and getMaxValue.
   */
  void setValue(float value);
}

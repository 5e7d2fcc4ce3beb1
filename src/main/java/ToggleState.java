/**
 * Holds a single active flag, which starts false.
 */
final class ToggleState
{
    boolean active;

    ToggleState() {
        this.active = false;
    }
}

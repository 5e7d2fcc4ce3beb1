/**
 * Keeps a visible flag plus a one-shot pending signal; raise sets both, while consume reports and
 * clears only the pending signal.
 */
final class FlagState
{
    boolean flag  = false;

    private boolean pending = false;

    FlagState()
    {
    }

    public final boolean consume()
    {
        if(pending)
        {
            pending = false;
            return true;
        }
        return false;
    }

    public final void raise()
    {
        pending = true;
        flag = true;
    }
}

// Marks a toggle that carries an extra flag (FlaggedPanel, FlaggedWidget).
interface Flaggable
{
}

/**
 * Declares a package-private class with no members; final forbids subclassing it.
 */
final class EmptyPlaceholder
{
}

/**
 * Simple immutable helper containing exactly two values.
 */
public final class Pair {
    public final Object first;

    public final Object second;

    /**
     * Creates a new pair with the supplied values.
     *
     * @param first First value.
     * @param second Second value.
     */
    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

package p7;

/**
 * A function that takes two arguments and returns a result of type R.
 */
public interface p_2<P1, P2, R> extends kotlin.Function<R> {
    /**
     * Two-argument form; p1 and p2 are passed in the declared order P1, P2.
     */
    R i(P1 p1, P2 p2);
}

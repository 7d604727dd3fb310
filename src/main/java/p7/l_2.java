package p7;

/**
 * A function from a parameter of type P1 to a result of type R.
 */
public interface l_2<P1, R> extends kotlin.Function<R> {
    /**
     * Single-argument form; each implementation decides how a null p1 is treated.
     */
    R f(P1 p1);
}

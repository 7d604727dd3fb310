package p7;

/**
 * A function from eight parameters (P1 to P8) to a result of type R.
 */
public interface v_2<P1, P2, P3, P4, P5, P6, P7, P8, R> extends kotlin.Function<R> {
    /**
     * Eight-argument form; each pN is typed by the matching type parameter PN.
     */
    R g(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7, P8 p8);
}

/*
 * Public facade of static forwarders into the i_2, j_2, n_2 and q_2 helpers. Each method passes
 * its arguments on unchanged and returns the delegate's result, so all the behaviour lives in
 * those classes.
 */
package f7;

import java.io.IOException;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.sequences.Sequence;

public final class g_2 extends q_2 {
    public static List b() {
        return i_2.b();
    }

    public static int c(List list) {
        return i_2.c(list);
    }

    public static List d(Object... elements) {
        return i_2.d(elements);
    }

    public static List e(List list) {
        return i_2.e(list);
    }

    public static void f() {
        i_2.f();
    }

    public static int g(Iterable iterable, int defaultValue) {
        return j_2.g(iterable, defaultValue);
    }

    /**
     * Forwards to n_2.i, which returns true when at least one element was added to the collection.
     */
    public static boolean i(Collection collection, Iterable elements) {
        return n_2.i(collection, elements);
    }

    public static Sequence j(Iterable iterable) {
        return q_2.j(iterable);
    }

    public static Object k(List list) {
        return q_2.k(list);
    }

    /**
     * The mask and marker are passed on as they are for q_2.n to interpret; any IOException it
     * throws reaches the caller.
     */
    public static String n(Iterable iterable, CharSequence first, CharSequence second, CharSequence third, int count, CharSequence fourth, p7.l_2 function, int mask, Object marker) throws IOException {
        return q_2.n(iterable, first, second, third, count, fourth, function, mask, marker);
    }

    public static List o(Iterable iterable, Comparator comparator) {
        return q_2.o(iterable, comparator);
    }

    public static List q(Iterable iterable) {
        return q_2.q(iterable);
    }

    public static Set t(Iterable iterable) {
        return q_2.t(iterable);
    }

    public static List u(Iterable iterable, Iterable other) {
        return q_2.u(iterable, other);
    }
}

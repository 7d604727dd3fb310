/*
 * Static wrappers around Kotlin collection functions: each rejects a null receiver or argument the
 * way Kotlin does, then hands the work to CollectionsKt. n also fills in unset parameters from its
 * mask before it joins the elements.
 */
package f7;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

class q_2 extends n_2 {
    /**
     * asSequence is lazy, so the iterable is read only when the sequence is iterated.
     */
    public static <T> Sequence<T> j(Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return CollectionsKt.asSequence(iterable);
    }

    /**
     * An empty iterable throws NoSuchElementException.
     */
    public static <T> T k(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return CollectionsKt.last(list);
    }

    /**
     * Bits 1, 2, 4, 8, 16 and 32 of the mask select the defaults ", ", "", "", -1, "..." and no
     * transform for separator, prefix, postfix, limit, truncated and transform.
     */
    public static String n(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, p7.l_2 transform, int mask, Object marker) throws IOException {
        // Example: mask 9 (1 + 8) sets separator to ", " and limit to -1, while prefix, postfix,
        // truncated and transform keep the values passed in.
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 8) != 0) {
            // A negative limit means no limit, so every element is joined and truncated is never
            // added.
            limit = -1;
        }
        if ((mask & 16) != 0) {
            truncated = "...";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        // The receiver has no mask bit, so it is checked only after the defaults are filled in.
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        // A null transform stays null, and joinToString then uses each element's own string form;
        // otherwise the method reference wraps f as the Function1 that joinToString calls once per
        // joined element.
        Function1 function = transform == null ? null : transform::f;
        // Example: [1, 2, 3] with mask 63 gives "1, 2, 3"; with limit 2 and truncated "..." the
        // result is "1, 2, ...".
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, limit, truncated, function);
    }

    /**
     * sortedWith returns a new list and sorts stably, so elements the comparator ranks equal keep
     * their original order.
     */
    public static <T> List<T> o(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> List<T> q(Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return CollectionsKt.toList(iterable);
    }

    /**
     * toSet drops duplicates and keeps the order in which elements were first seen: [b, a, b]
     * gives [b, a].
     */
    public static <T> Set<T> t(Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return CollectionsKt.toSet(iterable);
    }

    /**
     * Returns a new list holding the receiver's elements followed by those of elements, and leaves
     * both inputs unchanged: [1, 2] plus [2, 3] gives [1, 2, 2, 3].
     */
    public static <T> List<T> u(Iterable<? extends T> iterable, Iterable<? extends T> elements) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        return CollectionsKt.plus(iterable, elements);
    }
}

/*
 * Returns an empty, one-element or unchanged set depending on the size of the input.
 */
package f7;

import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

class d0_2 extends c0_2 {
    public static final <T> Set<T> b() {
        return (Set<T>) EmptySet.INSTANCE;
    }

    public static final <T> Set<T> c(Set<? extends T> set) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        int size = set.size();
        // Size 1 gives a new immutable singleton holding the only element; size 2 or more returns
        // the same instance, not a copy.
        if (size != 0) {
            return size != 1 ? (Set<T>) set : c0_2.<T>a(set.iterator().next());
        }
        return b();
    }
}

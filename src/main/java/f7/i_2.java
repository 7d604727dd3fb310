package f7;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

class i_2 extends h_2 {
    public static <T> List<T> b() {
        return CollectionsKt.emptyList();
    }

    /**
     * The index of the last element, -1 for an empty list.
     */
    public static <T> int c(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return CollectionsKt.getLastIndex(list);
    }

    public static <T> List<T> d(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return CollectionsKt.listOf(elements);
    }

    /**
     * Zero elements give the shared empty list, one a singleton, more the same list.
     */
    public static <T> List<T> e(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return CollectionsKt.optimizeReadOnlyList(list);
    }

    public static void f() {
        CollectionsKt.throwIndexOverflow();
    }
}

package f7;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

class j_2 extends i_2 {
    /**
     * The size of a collection; defaultValue for any other iterable.
     */
    public static <T> int g(Iterable<? extends T> iterable, int defaultValue) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultValue);
    }
}

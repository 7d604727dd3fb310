/*
 * Wraps Collections.singletonList, giving an immutable one-element list, and checks the result
 * against null with Kotlin's intrinsic.
 */
package f7;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

class h_2 {
    public static final <T> List<T> a(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }
}

/*
 * Wraps Collections.singleton, giving an immutable one-element set, and checks the result against
 * null with Kotlin's intrinsic.
 */
package f7;

import java.util.Collections;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

class c0_2 {
    public static final <T> Set<T> a(T element) {
        Set<T> set = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
        return set;
    }
}

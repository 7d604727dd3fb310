/*
 * Array helpers that move non-null elements into a list or a given collection, or extract a single
 * element.
 */
package f7;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

class e_2 extends d_2 {
    public static <T> List<T> e(T[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return (List<T>) f(array, new ArrayList());
    }

    public static final <C extends Collection<? super T>, T> C f(T[] array, C destination) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // For example, [a, null, b] adds a and then b.
        for (T element : array) {
            if (element != null) {
                destination.add(element);
            }
        }
        return destination;
    }

    public static char g(char[] chars) {
        Intrinsics.checkNotNullParameter(chars, "<this>");
        int length = chars.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        if (length == 1) {
            return chars[0];
        }
        // Exactly one element is required: two or more throw IllegalArgumentException here, and an
        // empty array throws NoSuchElementException above.
        throw new IllegalArgumentException("Array has more than one element.");
    }

    public static <T> T h(T[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Returns null for length 0, for length above 1, and when the only element is itself null.
        if (array.length == 1) {
            return array[0];
        }
        return null;
    }
}

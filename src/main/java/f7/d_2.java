/*
 * Array helpers with null checks: wrapping an array as a list, copying a range into another array,
 * and sorting in place.
 */
package f7;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

class d_2 extends c_2 {
    public static final <T> List<T> a(T[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        List<T> list = f_2.a(array);
        Intrinsics.checkNotNullExpressionValue(list, "asList(this)");
        return list;
    }

    public static final <T> T[] b(T[] source, T[] destination, int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Copies endIndex minus startIndex elements. For example, start 2, end 5 and offset 0 copy
        // source[2..4] into destination[0..2]. A bad range makes System.arraycopy throw
        // IndexOutOfBoundsException.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    // Bits 2, 4 and 8 of the mask select the default for the offset, start and end arguments.
    public static Object[] c(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int defaultsMask, Object marker) {
        // For example, mask 14 sets all three bits and copies the whole source to the start of
        // destination.
        if ((defaultsMask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((defaultsMask & 4) != 0) {
            startIndex = 0;
        }
        if ((defaultsMask & 8) != 0) {
            endIndex = source.length;
        }
        return b(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static final <T> void d(T[] array, Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        // Arrays with zero or one element are left unchanged; larger arrays are sorted in place
        // with a stable sort.
        if (array.length > 1) {
            Arrays.sort(array, comparator);
        }
    }
}

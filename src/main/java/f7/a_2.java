/*
 * Public static forwarders that expose d_2.c and the e_2 helpers through one class. Each passes
 * its arguments on unchanged and returns the delegate's result.
 */
package f7;

import java.util.List;

public final class a_2 extends e_2 {
    /**
     * Bits in the mask select defaults inside d_2.c, so the offset and indices given here may be
     * ignored.
     */
    public static Object[] c(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int defaultsMask, Object marker) {
        return d_2.c(source, destination, destinationOffset, startIndex, endIndex, defaultsMask, marker);
    }

    public static List e(Object[] array) {
        return e_2.e(array);
    }

    public static char g(char[] chars) {
        return e_2.g(chars);
    }

    public static Object h(Object[] array) {
        return e_2.h(array);
    }
}

package f7;

import java.util.Arrays;
import java.util.List;

class f_2 {
    /**
     * A fixed-size list view over the array: writes go through to it.
     */
    public static final <T> List<T> a(T[] array) {
        return Arrays.asList(array);
    }
}

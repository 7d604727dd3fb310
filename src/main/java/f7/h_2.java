package f7;

import java.util.Collections;
import java.util.List;

class h_2 {
    /**
     * Returns an immutable one-element list; a null element is allowed.
     */
    public static final <T> List<T> a(T element) {
        List<T> singletonList = Collections.singletonList(element);
        q7.i_2.d(singletonList, "singletonList(element)");
        return singletonList;
    }
}

package f7;

import java.util.Collections;
import java.util.Set;

class c0_2 {
    /**
     * Returns an immutable one-element set; a null element is allowed.
     */
    public static final <T> Set<T> a(T element) {
        Set<T> set = Collections.singleton(element);
        q7.i_2.d(set, "singleton(element)");
        return set;
    }
}

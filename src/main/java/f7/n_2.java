/*
 * Adds every element of an iterable to a collection and reports whether the collection changed.
 */
package f7;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

class n_2 extends m_2 {
    public static <T> boolean i(Collection<? super T> collection, Iterable<? extends T> elements) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        // A Collection argument is added through a single addAll call.
        if (elements instanceof Collection) {
            return collection.addAll((Collection) elements);
        }
        boolean changed = false;
        Iterator<? extends T> it = elements.iterator();
        while (it.hasNext()) {
            // For a set holding 1, adding 1 and then 2 gives false and then true, so the result is
            // true.
            if (collection.add(it.next())) {
                changed = true;
            }
        }
        return changed;
    }
}

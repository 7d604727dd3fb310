/*
 * Calls the collection helpers with small inputs and checks their exact results, including the
 * exceptions expected for empty or oversized input. The last test passes a bit mask together with
 * null arguments, so the joined output shows which parameters fell back to their defaults.
 */
package f7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import p7.l_2;

/**
 * A caller of the collection helpers, through the two public classes a_2 and g_2.
 */
public class CollectionsTest {

    @Test
    public void arrayHelpers() {
        String[] source = {"a", "b", "c", "d", "e"};
        // mask 10: offset 0 and the end of source, from start index 2
        assertEquals(Arrays.asList("c", "d", "e", null, null),
                Arrays.asList(a_2.c(source, new String[5], 3, 2, 4, 10, null)));
        assertEquals(Arrays.asList("x", "y"), a_2.e(new String[]{"x", null, "y"}));
        assertEquals('q', a_2.g(new char[]{'q'}));
        // Both the empty array and the two-element array throw, each with a different exception;
        // only a single element comes back. The String variant below returns null for two elements
        // instead of throwing.
        assertThrows(NoSuchElementException.class, () -> a_2.g(new char[0]));
        assertThrows(IllegalArgumentException.class, () -> a_2.g(new char[]{'q', 'r'}));
        assertEquals("only", a_2.h(new String[]{"only"}));
        assertNull(a_2.h(new String[]{"one", "two"}));
    }

    @Test
    public void listHelpers() {
        assertTrue(g_2.b().isEmpty());
        assertEquals(2, g_2.c(Arrays.asList(1, 2, 3)));
        assertEquals(-1, g_2.c(Collections.emptyList()));
        assertEquals(Arrays.asList(1, 2), g_2.d(1, 2));
        // An empty input is expected to return the very instance that b() returns, hence
        // assertSame rather than assertEquals.
        assertSame(g_2.b(), g_2.e(new ArrayList<>()));
        assertEquals(Collections.singletonList(7), g_2.e(new ArrayList<>(Arrays.asList(7))));
        assertThrows(ArithmeticException.class, g_2::f);
        assertEquals(3, g_2.g(Arrays.asList(1, 2, 3), 10));
        assertEquals(10, g_2.g(() -> Arrays.asList(1).iterator(), 10));
        Set<Integer> set = new HashSet<>(Arrays.asList(1));
        // The set already holds 1 and this Iterable yields only 1, so false is expected; the next
        // call brings a 2 and expects true.
        assertFalse(g_2.i(set, () -> Arrays.asList(1).iterator()));
        assertTrue(g_2.i(set, Arrays.asList(1, 2)));
        assertEquals(Integer.valueOf(1), g_2.j(Arrays.asList(1, 2, 3)).iterator().next());
        assertEquals(Integer.valueOf(3), g_2.k(Arrays.asList(1, 2, 3)));
        assertThrows(NoSuchElementException.class, () -> g_2.k(Collections.emptyList()));
        assertEquals(Arrays.asList(3, 2, 1), g_2.o(Arrays.asList(1, 3, 2), Comparator.reverseOrder()));
        assertEquals(Arrays.asList(1, 2), g_2.q(new LinkedHashSet<>(Arrays.asList(1, 2))));
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), g_2.t(Arrays.asList(1, 2, 1)));
        assertEquals(Arrays.asList(1, 2, 3), g_2.u(Arrays.asList(1), Arrays.asList(2, 3)));
    }

    @Test
    public void joinToStringTakesTheDefaultsThatTheMaskNames() throws Exception {
        List<Integer> numbers = Arrays.asList(1, 2, 3);
        // Mask 63 sets all six low bits, so every null after the list takes its default, and the
        // result uses the default separator with no prefix, postfix or limit.
        assertEquals("1, 2, 3", g_2.n(numbers, null, null, null, 0, null, null, 63, null));
        l_2<Integer, String> square = n -> String.valueOf(n * n);
        // Mask 16 sets only bit 4, so the given separator, prefix, postfix, limit 2 and transform
        // are used, while the null truncation marker falls back to its default. The values 1 and 2
        // square to 1 and 4, and the third element becomes that marker.
        assertEquals("[1|4|...]", g_2.n(numbers, "|", "[", "]", 2, null, square, 16, null));
    }
}

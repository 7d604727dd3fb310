/*
 * Checks that generateEntries draws the requested number of entries from the table for each
 * position key, never repeats a letter, and gives an empty list for a count of zero. It also
 * checks how medial forms are marked in the medial and isolated tables.
 */
package ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PositionalTokenGeneratorTest {

    /**
     * Each table row is rendered as the text {"a", "b"} that an entry must match exactly; the
     * letter is the text after the opening brace and quote, up to the first underscore.
     */
    private static void assertDrawnFrom(String[][] table, List<String> entries, int count) {
        assertEquals(count, entries.size());
        Set<String> rows = new HashSet<>();
        for (String[] row : table) {
            rows.add("{\"" + row[0] + "\", \"" + row[1] + "\"}");
        }
        Set<String> letters = new HashSet<>();
        for (String entry : entries) {
            assertTrue(entry, rows.contains(entry));
            letters.add(entry.substring(2, entry.indexOf('_')));
        }
        // The number of distinct letters must equal the count, so no letter appears twice.
        assertEquals(count, letters.size());
    }

    @Test
    public void eachPositionDrawsDistinctLettersFromItsTable() {
        // The keys Bas, Orta, Son and Mix select the initial, medial, final and isolated tables,
        // in that order.
        assertDrawnFrom(PositionalTokenGenerator.initialTable, PositionalTokenGenerator.generateEntries(4, "Bas"), 4);
        assertDrawnFrom(PositionalTokenGenerator.medialTable, PositionalTokenGenerator.generateEntries(4, "Orta"), 4);
        assertDrawnFrom(PositionalTokenGenerator.finalTable, PositionalTokenGenerator.generateEntries(4, "Son"), 4);
        assertDrawnFrom(PositionalTokenGenerator.isolatedTable, PositionalTokenGenerator.generateEntries(4, "Mix"), 4);
    }

    @Test
    public void everyLetterOnceAtMostAndNoneForZero() {
        // Asking for 29 must still give 29 distinct letters, and a count of 0 must give an empty
        // list.
        assertDrawnFrom(PositionalTokenGenerator.finalTable, PositionalTokenGenerator.generateEntries(29, "Son"), 29);
        assertEquals(Arrays.asList(), PositionalTokenGenerator.generateEntries(0, "Bas"));
    }

    @Test
    public void aMedialFormAlwaysCarriesTheMedialKey() {
        for (String entry : PositionalTokenGenerator.generateEntries(29, "Orta")) {
            // Each medial entry must contain _o directly before a closing quote.
            assertTrue(entry, entry.contains("_o\""));
        }
        for (String[] row : PositionalTokenGenerator.isolatedTable) {
            // In the isolated table, a second element ending in a space goes with a first element
            // ending in _o, and only then.
            assertEquals(row[0], row[1].endsWith(" "), row[0].endsWith("_o"));
        }
    }
}

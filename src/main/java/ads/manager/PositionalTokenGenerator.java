/*
 * Builds lists of randomly chosen key/value pairs from four fixed string tables, one for each
 * position type, so that no two picks share a key prefix. pickEntry chooses a table from the type
 * string and stores a random row in the static currentKey, currentValue and currentIndex fields.
 * generateEntries calls it repeatedly and reads those fields right afterwards, so the two must run
 * in that order with no other call in between. The result is a list of strings formatted like rows
 * of a Java array initialiser.
 */
package ads.manager;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class PositionalTokenGenerator {
    /**
     * Scratch fields that pickEntry writes and generateEntries reads; they hold only the latest
     * pick.
     */
    private static String currentKey;
    private static String currentValue;
    private static int currentIndex;

    /**
     * Holds every key of the three position tables together: the _s, _o and _b rows for each of
     * elif1 to elif29, 87 rows in all. It is used for any type string other than the three named
     * ones.
     */
    public static final String[][] isolatedTable = {
            {"elif1_s", "ـا"}, {"elif2_o", "ـبـ "}, {"elif2_b", "بـ"}, {"elif2_s", "ـب"}, {"elif1_o", "ـا "}, {"elif1_b", "ا"}, {"elif3_s", "ـت"}, {"elif3_o", "ـتـ "},
            {"elif3_b", "تـ"}, {"elif4_s", "ـث"}, {"elif4_o", "ـثـ "}, {"elif4_b", "ثـ"}, {"elif5_s", "ـج"},
            {"elif5_o", "ـجـ "}, {"elif5_b", "جـ"}, {"elif6_s", "ـح"}, {"elif6_o", "ـحـ "}, {"elif6_b", "حـ"}, {"elif7_s", "ـخ"},
            {"elif7_o", "ـخـ "}, {"elif7_b", "خـ"}, {"elif8_s", "ـد"}, {"elif8_o", "ـد "}, {"elif8_b", "د"}, {"elif9_s", "ـذ"}, {"elif9_o", "ـذ "}, {"elif9_b", "ذ"},
            {"elif10_s", "ـر"}, {"elif10_o", "ـر "}, {"elif10_b", "ر"}, {"elif11_s", "ـز"}, {"elif11_o", "ـز "}, {"elif11_b", "ز"},
            {"elif12_s", "ـس"}, {"elif12_o", "ـسـ "},   {"elif12_b", "سـ"},{"elif13_s", "ـش"}, {"elif13_o", "ـشـ "}, {"elif13_b", "شـ"},
            {"elif14_s", "ـص"}, {"elif14_o", "ـصـ "}, {"elif14_b", "صـ"}, {"elif15_s", "ـض"}, {"elif15_o", "ـضـ "},{"elif15_b", "ضـ"},
            {"elif16_s", "ـط"}, {"elif16_o", "ـطـ "}, {"elif16_b", "طـ"}, {"elif17_s", "ـظ"}, {"elif17_o", "ـظـ "}, {"elif17_b", "ظـ"},
            {"elif18_s", "ـع"}, {"elif18_o", "ـعـ "}, {"elif18_b", "عـ"}, {"elif19_s", "ـغ"}, {"elif19_o", "ـغـ "}, {"elif19_b", "غـ"},
            {"elif20_s", "ـف"}, {"elif20_o", "ـفـ "}, {"elif20_b", "فـ"}, {"elif21_s", "ـق"}, {"elif21_o", "ـقـ "}, {"elif21_b", "قـ"},
            {"elif22_s", "ـك"}, {"elif22_o", "ـكـ "}, {"elif22_b", "كـ"}, {"elif23_s", "ـل"}, {"elif23_o", "ـلـ "}, {"elif23_b", "لـ"},
            {"elif24_s", "ـم"}, {"elif24_o", "ـمـ "}, {"elif24_b", "مـ"}, {"elif25_s", "ـن"}, {"elif25_o", "ـنـ "}, {"elif25_b", "نـ"},
            {"elif26_s", "ـو"}, {"elif26_o", "ـو "}, {"elif26_b", "و"}, {"elif27_s", "ـه"}, {"elif27_o", "ـهـ "}, {"elif27_b", "هـ"},
            {"elif28_s", "ـﻼ"}, {"elif28_o", "ـﻼـ "} , {"elif28_b", "ﻼـ"}, {"elif29_s", "ـي"}, {"elif29_o", "ـيـ "}, {"elif29_b", "يـ"},
    };
    /**
     * Only the _b rows, 29 of them, one per prefix; picked for type "Bas".
     */
    public static final String[][] initialTable={
            {"elif2_b", "بـ"}, {"elif1_b", "ا"}, {"elif3_b", "تـ"}, {"elif4_b", "ثـ"}, {"elif5_b", "جـ"}, {"elif6_b", "حـ"}, {"elif7_b", "خـ"}, {"elif8_b", "د"}, {"elif9_b", "ذ"},
            {"elif10_b", "ر"}, {"elif11_b", "ز"}, {"elif12_b", "سـ"},{"elif13_b", "شـ"},
            {"elif14_b", "صـ"}, {"elif15_b", "ضـ"}, {"elif16_b", "طـ"}, {"elif17_b", "ظـ"}, {"elif18_b", "عـ"}, {"elif19_b", "غـ"},
            {"elif20_b", "فـ"}, {"elif21_b", "قـ"}, {"elif22_b", "كـ"}, {"elif23_b", "لـ"}, {"elif24_b", "مـ"}, {"elif25_b", "نـ"},
            {"elif26_b", "و"}, {"elif27_b", "هـ"}, {"elif28_b", "ﻼـ"}, {"elif29_b", "يـ"},
    };
    /**
     * Only the _s rows, 29 of them; picked for type "Son".
     */
    public static final String[][] finalTable={
            {"elif1_s", "ـا"},  {"elif2_s", "ـب"},  {"elif3_s", "ـت"},  {"elif4_s", "ـث"}, {"elif5_s", "ـج"},
            {"elif6_s", "ـح"},  {"elif7_s", "ـخ"},  {"elif8_s", "ـد"},  {"elif9_s", "ـذ"}, {"elif10_s", "ـر"},
            {"elif11_s", "ـز"},{"elif12_s", "ـس"}, {"elif13_s", "ـش"}, {"elif14_s", "ـص"}, {"elif15_s", "ـض"}, {"elif16_s", "ـط"}, {"elif17_s", "ـظ"}, {"elif18_s", "ـع"}, {"elif19_s", "ـغ"}, {"elif20_s", "ـف"},
            {"elif21_s", "ـق"}, {"elif22_s", "ـك"}, {"elif23_s", "ـل"}, {"elif24_s", "ـم"}, {"elif25_s", "ـن"}, {"elif26_s", "ـو"}, {"elif27_s", "ـه"}, {"elif28_s", "ـﻼ"}, {"elif29_s", "ـي"},
    };
    /**
     * Only the _o rows, 29 of them; picked for type "Orta".
     */
    public static final String[][] medialTable= {
            {"elif2_o", "ـبـ "}, {"elif1_o", "ـا "}, {"elif3_o", "ـتـ "}, {"elif4_o", "ـثـ "}, {"elif5_o", "ـجـ "}, {"elif6_o", "ـحـ "}, {"elif7_o", "ـخـ "}, {"elif8_o", "ـد "}, {"elif9_o", "ـذ "},
            {"elif10_o", "ـر "}, {"elif11_o", "ـز "}, {"elif12_o", "ـسـ "}, {"elif13_o", "ـشـ "}, {"elif14_o", "ـصـ "}, {"elif15_o", "ـضـ "}, {"elif16_o", "ـطـ "},
            {"elif17_o", "ـظـ "}, {"elif18_o", "ـعـ "}, {"elif19_o", "ـغـ "}, {"elif20_o", "ـفـ "}, {"elif21_o", "ـقـ "}, {"elif22_o", "ـكـ "}, {"elif23_o", "ـلـ "}, {"elif24_o", "ـمـ "}, {"elif25_o", "ـنـ "}, {"elif26_o", "ـو "}, {"elif27_o", "ـهـ "}, {"elif28_o", "ـﻼـ "}, {"elif29_o", "ـيـ "},
    };

    /**
     * Results are passed back through the static fields; the int return value is always 0 and
     * carries nothing. Type matching is exact and case-sensitive, so "bas" falls through to the
     * default table, and a null type makes the switch throw NullPointerException.
     */
    private static int pickEntry(String type) {
        String[][] selectedTable;
        switch (type) {
            case "Bas":
                selectedTable = initialTable;
                Log.d("findIndex baş", type);
                Random randomBas = new Random();
                // nextInt returns 0 to length-1, so every row of the table is equally likely; each
                // call creates a new Random.
                currentIndex = randomBas.nextInt(selectedTable.length);
                currentKey = selectedTable[currentIndex][0];
                currentValue = selectedTable[currentIndex][1];
                break;
            case "Son":
                Log.d("findIndex son", type);
                selectedTable = finalTable;
                Random randomSon = new Random();
                currentIndex = randomSon.nextInt(selectedTable.length);
                currentKey = selectedTable[currentIndex][0];
                currentValue = selectedTable[currentIndex][1];
                break;
            case "Orta":
                Log.d("findIndex orta", type);
                selectedTable = medialTable;
                Random randomOrta = new Random();
                currentIndex = randomOrta.nextInt(selectedTable.length);
                currentKey = selectedTable[currentIndex][0];
                currentValue = selectedTable[currentIndex][1];
                break;
            default:
                selectedTable = isolatedTable;
                Random random = new Random();
                currentIndex = random.nextInt(selectedTable.length);
                currentKey = selectedTable[currentIndex][0];
                currentValue = selectedTable[currentIndex][1];
                break;

        }


        return 0;
    }

    private static String keyPrefix(String key) {
        // Keeps the text before the first underscore and adds an underscore, so "elif12_s" becomes
        // "elif12_". A key with no underscore yields the whole key plus "_".
        return key.split("_")[0] + "_";
    }

    /**
     * A count of zero or less returns an empty list. Every pick needs a prefix not used yet, and
     * each table has only 29 prefixes (elif1_ to elif29_), so count must be at most 29 or the
     * inner loop never ends.
     */
    public static List<String> generateEntries(int count, String type) {
        Map<String, String> generated = new HashMap<>();
        Set<String> usedPrefixes = new HashSet<>();
        for (int i = 0; i < count; i++) {
            do {
                pickEntry(type);
            } while (generated.containsKey(currentKey) || usedPrefixes.contains(keyPrefix(currentKey)));
            generated.put(currentKey, currentValue);
            usedPrefixes.add(keyPrefix(currentKey));
        }

        List<String> formatted = new ArrayList<>();
        // The order follows HashMap iteration, not the order of the picks.
        for (Map.Entry<String, String> entry : generated.entrySet()) {
            // A row with key elif3_b and value V becomes {"elif3_b", "V"}, quotes included. Values
            // are inserted without escaping.
            formatted.add("{\"" + entry.getKey() + "\", \"" + entry.getValue() + "\"}");
        }
        return formatted;
    }

}

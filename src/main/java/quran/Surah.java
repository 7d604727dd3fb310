package quran;

/**
 * One verse row of a surah screen: its name, its Arabic text, a note, and the raw id of its
 * recitation.
 */
public class Surah {
    private final String name;
    private final String arabicText;
    private final String note;
    private final int audioResId;

    public Surah(String name, String arabicText, String note, int audioResId) {
        this.name = name;
        this.arabicText = arabicText;
        this.note = note;
        this.audioResId = audioResId;
    }

    public String getName() {
        return name;
    }

    public String getArabicText() {
        return arabicText;
    }

    public String getNote() {
        return note;
    }

    public int getAudioResId() {
        return audioResId;
    }
}

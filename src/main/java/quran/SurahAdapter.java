/*
 * The selection is a single index held in the adapter. Its starting value, -1, matches no row, so
 * no row is highlighted until a position is set and the list is redrawn.
 */
package quran;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import platform.tnts.elifba.R;

/**
 * Shows each verse row in surah_row and highlights the row given to setSelectedPosition.
 */
public class SurahAdapter extends ArrayAdapter<Surah> {
    /**
     * A pale yellow fill for the selected row; every other row is cleared to transparent.
     */
    static final int HIGHLIGHT = Color.rgb(255, 236, 179);
    private int selectedPosition = -1;

    /**
     * Resource id 0 is passed because getView inflates surah_row itself rather than using
     * ArrayAdapter's default row view.
     */
    public SurahAdapter(Context context, ArrayList<Surah> surahs) {
        super(context, 0, surahs);
    }

    /**
     * Takes effect on the next notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so only a null convertView costs an inflation.
        View row = convertView;
        if (row == null) {
            // attachToRoot is false because the ListView adds the row to itself.
            row = LayoutInflater.from(getContext()).inflate(R.layout.surah_row, parent, false);
        }
        Surah surah = getItem(position);
        ((TextView) row.findViewById(R.id.surahName)).setText(surah.getName());
        ((TextView) row.findViewById(R.id.surahText)).setText(surah.getArabicText());
        ((TextView) row.findViewById(R.id.surahNote)).setText(surah.getNote());
        // Both branches set a colour, so a recycled row that was highlighted loses the highlight
        // when it shows another position.
        row.setBackgroundColor(position == selectedPosition ? HIGHLIGHT : Color.TRANSPARENT);
        return row;
    }
}

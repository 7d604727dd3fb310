package app.di;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Implemented by the library's caller: the Android side of the graph.
 */
public interface AndroidComponent {
   Context getContext();

   /**
    * Holds the remote config as JSON text under the key "config".
    */
   SharedPreferences getPreferences();

   SharedPreferences getAdPreferences();

   Object getConnectionSettings();

   Object getRequestOptions();
}

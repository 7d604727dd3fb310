/*
 * A graph entry constructed from a single SharedPreferences instance.
 */
package app.di;

import android.content.SharedPreferences;

public final class ConfigReader {
   public ConfigReader(SharedPreferences preferences) {
      super();
   }
}

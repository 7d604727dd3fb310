/*
 * A graph entry constructed from the Android context alone.
 */
package app.di;

import android.content.Context;

public final class CacheStore {
   public CacheStore(Context context) {
      super();
   }
}

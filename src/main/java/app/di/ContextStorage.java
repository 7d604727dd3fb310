/*
 * A graph entry constructed from nothing but an Android context.
 */
package app.di;

import android.content.Context;

public final class ContextStorage {
   public ContextStorage(Context context) {
      super();
   }
}

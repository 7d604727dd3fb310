/*
 * A graph entry whose constructor takes a plain and a scheduled executor, the state holder,
 * context storage, id provider and the ad preferences.
 */
package app.di;

import android.content.SharedPreferences;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AdManager {
   public AdManager(Executor executor, StateHolder stateHolder, ContextStorage contextStorage, IdProvider idProvider, SharedPreferences adPreferences, ScheduledExecutorService scheduledExecutor) {
      super();
   }
}

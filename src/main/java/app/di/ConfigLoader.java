/*
 * A graph entry constructed from the context and the remote-config reference.
 */
package app.di;

import android.content.Context;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigLoader {
   public ConfigLoader(Context context, AtomicReference<RemoteConfig> remoteConfigRef) {
      super();
   }
}

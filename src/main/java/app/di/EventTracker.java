/*
 * A graph entry built on an executor, the config loader, ad manager, context storage,
 * remote-config reference and id provider.
 */
package app.di;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class EventTracker {
   public EventTracker(Executor executor, ConfigLoader configLoader, AdManager adManager, ContextStorage contextStorage, AtomicReference<RemoteConfig> remoteConfigRef, IdProvider idProvider) {
      super();
   }
}

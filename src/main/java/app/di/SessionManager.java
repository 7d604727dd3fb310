/*
 * A graph entry built from the event tracker, config loader, ad manager, API client and
 * remote-config reference.
 */
package app.di;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionManager {
   public SessionManager(EventTracker eventTracker, ConfigLoader configLoader, AdManager adManager, ApiClient apiClient, AtomicReference<RemoteConfig> remoteConfigRef) {
      super();
   }
}

/*
 * Builds the SessionManager from the event tracker, config loader, ad manager, API client and
 * shared remote-config reference. Resolving it first builds those services and their own
 * dependencies.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SessionManagerFactory extends Lambda<SessionManager> implements Function0<SessionManager> {
   private final AppComponent appComponent;

   public SessionManagerFactory(AppComponent appComponent) {
      super(0);
      this.appComponent = appComponent;
   }

   @Override
   public final SessionManager invoke() {
      return new SessionManager(
         this.appComponent.getEventTracker(),
         this.appComponent.getConfigLoader(),
         this.appComponent.getAdManager(),
         this.appComponent.getApiClient(),
         this.appComponent.getRemoteConfigRef()
      );
   }
}

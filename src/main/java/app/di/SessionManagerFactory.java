package app.di;

import functions.a_2;
import q7.j_2;

final class SessionManagerFactory extends j_2<SessionManager> implements a_2<SessionManager> {
   private final AppComponent appComponent;

   public SessionManagerFactory(AppComponent appComponent) {
      super(0);
      this.appComponent = appComponent;
   }

   /**
    * Needs EventTracker and ApiClient, which themselves need most other entries. No other entry
    * depends on SessionManager.
    */
   @Override
   public final SessionManager b() {
      return new SessionManager(
         this.appComponent.getEventTracker(),
         this.appComponent.getConfigLoader(),
         this.appComponent.getAdManager(),
         this.appComponent.getApiClient(),
         this.appComponent.getRemoteConfigRef()
      );
   }
}

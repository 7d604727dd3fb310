package app.di;

import functions.a_2;
import q7.j_2;

public final class EventTrackerFactory extends j_2<EventTracker> implements a_2<EventTracker> {
   public final ExecutorComponent executorComponent;
   public final AppComponent appComponent;

   public EventTrackerFactory(ExecutorComponent executorComponent, AppComponent appComponent) {
      super(0);
      this.executorComponent = executorComponent;
      this.appComponent = appComponent;
   }

   /**
    * Pulls ConfigLoader, AdManager, ContextStorage, remote config and IdProvider from
    * AppComponent. SessionManager in turn depends on EventTracker.
    */
   @Override
   public final EventTracker b() {
      return new EventTracker(
         this.executorComponent.getExecutor(),
         this.appComponent.getConfigLoader(),
         this.appComponent.getAdManager(),
         this.appComponent.getContextStorage(),
         this.appComponent.getRemoteConfigRef(),
         this.appComponent.getIdProvider()
      );
   }
}

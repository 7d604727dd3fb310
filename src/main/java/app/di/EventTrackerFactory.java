/*
 * Builds the EventTracker from the plain executor and shared app services: config loader, ad
 * manager, context storage, remote-config reference and id provider.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventTrackerFactory extends Lambda<EventTracker> implements Function0<EventTracker> {
   public final ExecutorComponent executorComponent;
   public final AppComponent appComponent;

   public EventTrackerFactory(ExecutorComponent executorComponent, AppComponent appComponent) {
      super(0);
      this.executorComponent = executorComponent;
      this.appComponent = appComponent;
   }

   @Override
   public final EventTracker invoke() {
      // These getters build the ConfigLoader and AdManager if nothing has yet. The first
      // EventTracker request can therefore construct a chain of services on the calling thread.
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

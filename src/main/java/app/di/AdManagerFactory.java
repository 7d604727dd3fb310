/*
 * Builds the AdManager that AppComponent caches in its lazy holder. invoke() gathers both
 * executors from the executor component, ad preferences from the Android component, and the state
 * holder, context storage and id provider from the app component.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdManagerFactory extends Lambda<AdManager> implements Function0<AdManager> {
   public final ExecutorComponent executorComponent;
   public final AppComponent appComponent;
   public final AndroidComponent androidComponent;

   public AdManagerFactory(ExecutorComponent executorComponent, AppComponent appComponent, AndroidComponent androidComponent) {
      super(0);
      this.executorComponent = executorComponent;
      this.appComponent = appComponent;
      this.androidComponent = androidComponent;
   }

   @Override
   public final AdManager invoke() {
      return new AdManager(
         this.executorComponent.getExecutor(),
         AppComponent.stateHolderOf(this.appComponent),
         this.appComponent.getContextStorage(),
         this.appComponent.getIdProvider(),
         this.androidComponent.getAdPreferences(),
         this.executorComponent.getScheduledExecutor()
      );
   }
}

/*
 * Builds the RequestPipeline from the plain executor and shared app services: ad manager, settings
 * store, context storage, config loader and timer registry.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RequestPipelineFactory extends Lambda<RequestPipeline> implements Function0<RequestPipeline> {
   private final ExecutorComponent executorComponent;
   private final AppComponent appComponent;

   public RequestPipelineFactory(ExecutorComponent executorComponent, AppComponent appComponent) {
      super(0);
      this.executorComponent = executorComponent;
      this.appComponent = appComponent;
   }

   @Override
   public final RequestPipeline invoke() {
      // Requesting the settings store here also builds ContextStorage, and the ad manager pulls in
      // StateHolder and IdProvider. The first pipeline request can create several services at
      // once.
      return new RequestPipeline(
         this.appComponent.getAdManager(),
         this.appComponent.getSettingsStore(),
         this.appComponent.getContextStorage(),
         this.appComponent.getConfigLoader(),
         this.appComponent.getTimerRegistry(),
         this.executorComponent.getExecutor()
      );
   }
}

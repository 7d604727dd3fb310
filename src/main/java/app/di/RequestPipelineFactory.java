package app.di;

import functions.a_2;
import q7.j_2;

final class RequestPipelineFactory extends j_2<RequestPipeline> implements a_2<RequestPipeline> {
   private final ExecutorComponent executorComponent;
   private final AppComponent appComponent;

   public RequestPipelineFactory(ExecutorComponent executorComponent, AppComponent appComponent) {
      super(0);
      this.executorComponent = executorComponent;
      this.appComponent = appComponent;
   }

   /**
    * The only factory that reads SettingsStore and TimerRegistry. The argument order must match
    * RequestPipeline's constructor, with the executor from ExecutorComponent last.
    */
   @Override
   public final RequestPipeline b() {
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

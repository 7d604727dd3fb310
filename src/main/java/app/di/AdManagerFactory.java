package app.di;

import functions.a_2;
import q7.j_2;

public final class AdManagerFactory extends j_2<AdManager> implements a_2<AdManager> {
   public final ExecutorComponent executorComponent;
   public final AppComponent appComponent;
   public final AndroidComponent androidComponent;

   public AdManagerFactory(ExecutorComponent executorComponent, AppComponent appComponent, AndroidComponent androidComponent) {
      super(0);
      this.executorComponent = executorComponent;
      this.appComponent = appComponent;
      this.androidComponent = androidComponent;
   }

   /**
    * Both executors come from ExecutorComponent and preferences from AndroidComponent; the rest
    * comes from AppComponent, with StateHolder read through stateHolderOf. EventTracker,
    * RequestPipeline and SessionManager depend on it.
    */
   @Override
   public final AdManager b() {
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

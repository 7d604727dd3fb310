package app.di;

import functions.a_2;
import q7.j_2;

public final class ContextStorageFactory extends j_2<ContextStorage> implements a_2<ContextStorage> {
   public final AndroidComponent androidComponent;

   public ContextStorageFactory(AndroidComponent androidComponent) {
      super(0);
      this.androidComponent = androidComponent;
   }

   /**
    * Needs only the context, yet ApiClient, AdManager, EventTracker, RequestPipeline and
    * SettingsStore all depend on it.
    */
   @Override
   public final ContextStorage b() {
      return new ContextStorage(this.androidComponent.getContext());
   }
}

/*
 * Builds ContextStorage from the Android context. AppComponent caches it, so AdManager, ApiClient,
 * EventTracker, RequestPipeline and SettingsStore all receive one shared instance.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextStorageFactory extends Lambda<ContextStorage> implements Function0<ContextStorage> {
   public final AndroidComponent androidComponent;

   public ContextStorageFactory(AndroidComponent androidComponent) {
      super(0);
      this.androidComponent = androidComponent;
   }

   @Override
   public final ContextStorage invoke() {
      return new ContextStorage(this.androidComponent.getContext());
   }
}

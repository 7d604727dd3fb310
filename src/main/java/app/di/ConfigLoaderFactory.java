/*
 * Builds the ConfigLoader from the Android context and the app component's shared remote-config
 * AtomicReference. The loader and the other holders of that reference therefore see the same
 * current RemoteConfig.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigLoaderFactory extends Lambda<ConfigLoader> implements Function0<ConfigLoader> {
   public final AndroidComponent androidComponent;
   public final AppComponent appComponent;

   public ConfigLoaderFactory(AndroidComponent androidComponent, AppComponent appComponent) {
      super(0);
      this.androidComponent = androidComponent;
      this.appComponent = appComponent;
   }

   @Override
   public final ConfigLoader invoke() {
      return new ConfigLoader(this.androidComponent.getContext(), this.appComponent.getRemoteConfigRef());
   }
}

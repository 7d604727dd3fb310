/*
 * Builds the ConfigReader over the Android component's preferences. RemoteConfigFactory reads its
 * stored "config" JSON from the same preferences.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigReaderFactory extends Lambda<ConfigReader> implements Function0<ConfigReader> {
   public final AndroidComponent androidComponent;

   public ConfigReaderFactory(AndroidComponent androidComponent) {
      super(0);
      this.androidComponent = androidComponent;
   }

   @Override
   public final ConfigReader invoke() {
      return new ConfigReader(this.androidComponent.getPreferences());
   }
}

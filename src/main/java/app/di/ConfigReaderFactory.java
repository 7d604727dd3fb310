package app.di;

import functions.a_2;
import q7.j_2;

public final class ConfigReaderFactory extends j_2<ConfigReader> implements a_2<ConfigReader> {
   public final AndroidComponent androidComponent;

   public ConfigReaderFactory(AndroidComponent androidComponent) {
      super(0);
      this.androidComponent = androidComponent;
   }

   /**
    * Reads AndroidComponent's preferences, the same source RemoteConfigFactory parses the "config"
    * key from.
    */
   @Override
   public final ConfigReader b() {
      return new ConfigReader(this.androidComponent.getPreferences());
   }
}

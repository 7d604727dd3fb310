package app.di;

import functions.a_2;
import q7.j_2;

public final class ConfigLoaderFactory extends j_2<ConfigLoader> implements a_2<ConfigLoader> {
   public final AndroidComponent androidComponent;
   public final AppComponent appComponent;

   public ConfigLoaderFactory(AndroidComponent androidComponent, AppComponent appComponent) {
      super(0);
      this.androidComponent = androidComponent;
      this.appComponent = appComponent;
   }

   /**
    * Takes the remote config holder from AppComponent's getter, the same entry the other config
    * consumers read.
    */
   @Override
   public final ConfigLoader b() {
      return new ConfigLoader(this.androidComponent.getContext(), this.appComponent.getRemoteConfigRef());
   }
}

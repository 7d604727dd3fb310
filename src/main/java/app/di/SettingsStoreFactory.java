package app.di;

import functions.a_2;
import q7.j_2;

final class SettingsStoreFactory extends j_2<SettingsStore> implements a_2<SettingsStore> {
   private final AppComponent appComponent;

   public SettingsStoreFactory(AppComponent appComponent) {
      super(0);
      this.appComponent = appComponent;
   }

   @Override
   public final SettingsStore b() {
      // All values taken from the defaults
      SettingsDefaults defaults = new SettingsDefaults(0L, 0, 0, 0L, 0L, 0L, 0, 127, null);
      // Passes the seven default values in this order, then ContextStorage from AppComponent. The
      // order must match SettingsStore's constructor.
      return new SettingsStore(
         defaults.getFlushInterval(),
         defaults.getMaxBatchSize(),
         defaults.getMaxQueueSize(),
         defaults.getRetryDelay(),
         defaults.getMaxRetryDelay(),
         defaults.getExpiryTime(),
         defaults.getMaxRetries(),
         this.appComponent.getContextStorage()
      );
   }
}

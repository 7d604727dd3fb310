/*
 * Builds the SettingsStore from a SettingsDefaults instance plus the shared ContextStorage. Flush
 * interval, batch and queue sizes, retry delays, expiry and retry count all come from those
 * defaults.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SettingsStoreFactory extends Lambda<SettingsStore> implements Function0<SettingsStore> {
   private final AppComponent appComponent;

   public SettingsStoreFactory(AppComponent appComponent) {
      super(0);
      this.appComponent = appComponent;
   }

   @Override
   public final SettingsStore invoke() {
      // All values taken from the defaults
      SettingsDefaults defaults = new SettingsDefaults(0L, 0, 0, 0L, 0L, 0L, 0, 127, null);
      // Each value is read back through the getters. SettingsStore therefore gets what
      // SettingsDefaults yields for these constructor inputs, not the literal arguments above.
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

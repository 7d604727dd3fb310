/*
 * A graph entry taking the seven SettingsDefaults values as plain arguments, in the same order,
 * plus context storage.
 */
package app.di;

public final class SettingsStore {
   public SettingsStore(long flushInterval, int maxBatchSize, int maxQueueSize, long retryDelay, long maxRetryDelay, long expiryTime, int maxRetries, ContextStorage contextStorage) {
      super();
   }
}

/*
 * Holds seven settings values, each taken from its constructor argument or replaced by a fixed
 * default when that argument's bit is set in the mask. The values are fixed after construction,
 * and each getter returns its field unchanged.
 */
package app.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsDefaults {
   /**
    * All seven fields are final, so the values chosen in the constructor stay for the life of the
    * object.
    */
   private final long flushInterval;
   private final int maxBatchSize;
   private final int maxQueueSize;
   private final long retryDelay;
   private final long maxRetryDelay;
   private final long expiryTime;
   private final int maxRetries;

   /**
    * Bits 1 to 64 of mask, in argument order, replace an argument by its default; 127 takes all
    * seven defaults.
    */
   public SettingsDefaults(long flushInterval, int maxBatchSize, int maxQueueSize, long retryDelay, long maxRetryDelay, long expiryTime, int maxRetries, int mask, DefaultConstructorMarker marker) {
      super();
      // With bit 1 set, the flushInterval argument is ignored and 30_000 is stored; with mask 0,
      // all seven arguments are stored as passed.
      this.flushInterval = (mask & 1) != 0 ? 30_000L : flushInterval;
      this.maxBatchSize = (mask & 2) != 0 ? 20 : maxBatchSize;
      this.maxQueueSize = (mask & 4) != 0 ? 1_000 : maxQueueSize;
      // Example: mask 5 is 1 + 4, so flushInterval and maxQueueSize take 30_000 and 1_000 while
      // the other five fields keep their arguments.
      this.retryDelay = (mask & 8) != 0 ? 1_000L : retryDelay;
      this.maxRetryDelay = (mask & 16) != 0 ? 60_000L : maxRetryDelay;
      // 86_400_000 is 24 × 60 × 60 × 1000.
      this.expiryTime = (mask & 32) != 0 ? 86_400_000L : expiryTime;
      this.maxRetries = (mask & 64) != 0 ? 3 : maxRetries;
   }

   public final long getFlushInterval() {
      return this.flushInterval;
   }

   public final int getMaxBatchSize() {
      return this.maxBatchSize;
   }

   public final int getMaxQueueSize() {
      return this.maxQueueSize;
   }

   public final long getRetryDelay() {
      return this.retryDelay;
   }

   public final long getMaxRetryDelay() {
      return this.maxRetryDelay;
   }

   public final long getExpiryTime() {
      return this.expiryTime;
   }

   public final int getMaxRetries() {
      return this.maxRetries;
   }
}

/*
 * Stateless factory shared through INSTANCE. It creates the no-argument TimerRegistry that
 * AppComponent caches and RequestPipeline receives.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimerRegistryFactory extends Lambda<TimerRegistry> implements Function0<TimerRegistry> {
   public static final TimerRegistryFactory INSTANCE = new TimerRegistryFactory();

   public TimerRegistryFactory() {
      super(0);
   }

   @Override
   public final TimerRegistry invoke() {
      return new TimerRegistry();
   }
}

/*
 * A graph entry built from the ad manager, settings store, context storage, config loader, timer
 * registry and an executor.
 */
package app.di;

import java.util.concurrent.Executor;

public final class RequestPipeline {
   public RequestPipeline(AdManager adManager, SettingsStore settingsStore, ContextStorage contextStorage, ConfigLoader configLoader, TimerRegistry timerRegistry, Executor executor) {
      super();
   }
}

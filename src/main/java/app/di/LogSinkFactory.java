/*
 * Stateless factory shared through INSTANCE. It creates a no-argument LogSink that AppComponent
 * caches and ApiClient receives.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogSinkFactory extends Lambda<LogSink> implements Function0<LogSink> {
   public static final LogSinkFactory INSTANCE = new LogSinkFactory();

   public LogSinkFactory() {
      super(0);
   }

   @Override
   public final LogSink invoke() {
      return new LogSink();
   }
}

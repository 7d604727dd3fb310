/*
 * A graph entry with no fields and a no-argument constructor.
 */
package app.di;

public final class LogSink {
   public LogSink() {
      super();
   }
}

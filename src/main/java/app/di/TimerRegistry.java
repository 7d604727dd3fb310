/*
 * A graph entry with no fields and only a no-argument constructor.
 */
package app.di;

public final class TimerRegistry {
   public TimerRegistry() {
      super();
   }
}

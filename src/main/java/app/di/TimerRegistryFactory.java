package app.di;

import functions.a_2;
import q7.j_2;

public final class TimerRegistryFactory extends j_2<TimerRegistry> implements a_2<TimerRegistry> {
   /**
    * Takes no inputs; RequestPipelineFactory is its only consumer through AppComponent.
    */
   public static final TimerRegistryFactory INSTANCE = new TimerRegistryFactory();

   public TimerRegistryFactory() {
      super(0);
   }

   @Override
   public final TimerRegistry b() {
      return new TimerRegistry();
   }
}

package app.di;

import functions.a_2;
import q7.j_2;

public final class LogSinkFactory extends j_2<LogSink> implements a_2<LogSink> {
   /**
    * Takes no inputs, so AppComponent uses this single shared instance.
    */
   public static final LogSinkFactory INSTANCE = new LogSinkFactory();

   public LogSinkFactory() {
      super(0);
   }

   @Override
   public final LogSink b() {
      return new LogSink();
   }
}

package app.di;

import functions.a_2;
import q7.j_2;

public final class StateHolderFactory extends j_2<StateHolder> implements a_2<StateHolder> {
   /**
    * Takes no inputs, so AppComponent uses this single shared instance.
    */
   public static final StateHolderFactory INSTANCE = new StateHolderFactory();

   public StateHolderFactory() {
      super(0);
   }

   @Override
   public final StateHolder b() {
      return new StateHolder();
   }
}

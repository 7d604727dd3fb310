package app.di;

import functions.a_2;
import q7.j_2;

public final class IdProviderFactory extends j_2<IdProvider> implements a_2<IdProvider> {
   /**
    * Takes no inputs; ApiClient, AdManager and EventTracker all receive it through AppComponent.
    */
   public static final IdProviderFactory INSTANCE = new IdProviderFactory();

   public IdProviderFactory() {
      super(0);
   }

   @Override
   public final IdProvider b() {
      return new IdProvider();
   }
}

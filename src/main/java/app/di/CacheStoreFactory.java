package app.di;

import functions.a_2;
import q7.j_2;

public final class CacheStoreFactory extends j_2<CacheStore> implements a_2<CacheStore> {
   public final AndroidComponent androidComponent;

   public CacheStoreFactory(AndroidComponent androidComponent) {
      super(0);
      this.androidComponent = androidComponent;
   }

   /**
    * Built from the Android context; NetworkClientFactory reaches it through
    * AppComponent.cacheStoreOf.
    */
   @Override
   public final CacheStore b() {
      return new CacheStore(this.androidComponent.getContext());
   }
}

/*
 * Lazily supplies the CacheStore built from the Android context. NetworkClientFactory reaches it
 * through AppComponent.cacheStoreOf.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheStoreFactory extends Lambda<CacheStore> implements Function0<CacheStore> {
   public final AndroidComponent androidComponent;

   public CacheStoreFactory(AndroidComponent androidComponent) {
      super(0);
      this.androidComponent = androidComponent;
   }

   @Override
   public final CacheStore invoke() {
      return new CacheStore(this.androidComponent.getContext());
   }
}

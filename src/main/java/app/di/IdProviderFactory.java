/*
 * Stateless factory shared through INSTANCE. It creates an IdProvider with no arguments, and
 * AppComponent then caches it for all callers.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdProviderFactory extends Lambda<IdProvider> implements Function0<IdProvider> {
   public static final IdProviderFactory INSTANCE = new IdProviderFactory();

   public IdProviderFactory() {
      super(0);
   }

   @Override
   public final IdProvider invoke() {
      return new IdProvider();
   }
}

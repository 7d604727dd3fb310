/*
 * Stateless factory shared through INSTANCE. It creates the no-argument StateHolder that
 * AppComponent caches and AdManager receives.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateHolderFactory extends Lambda<StateHolder> implements Function0<StateHolder> {
   public static final StateHolderFactory INSTANCE = new StateHolderFactory();

   public StateHolderFactory() {
      super(0);
   }

   @Override
   public final StateHolder invoke() {
      return new StateHolder();
   }
}

/*
 * Forwards to the privacy component's getter instead of constructing anything. AppComponent keeps
 * that first result, so anything the getter returns later is not picked up by
 * AppComponent.getPrivacySettings().
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrivacySettingsFactory extends Lambda<PrivacySettings> implements Function0<PrivacySettings> {
   public final PrivacyComponent privacyComponent;

   public PrivacySettingsFactory(PrivacyComponent privacyComponent) {
      super(0);
      this.privacyComponent = privacyComponent;
   }

   @Override
   public final PrivacySettings invoke() {
      return this.privacyComponent.getPrivacySettings();
   }
}

package app.di;

import functions.a_2;
import q7.j_2;

public final class PrivacySettingsFactory extends j_2<PrivacySettings> implements a_2<PrivacySettings> {
   public final PrivacyComponent privacyComponent;

   public PrivacySettingsFactory(PrivacyComponent privacyComponent) {
      super(0);
      this.privacyComponent = privacyComponent;
   }

   /**
    * Creates nothing here; the value is whatever PrivacyComponent's getter returns when this runs.
    */
   @Override
   public final PrivacySettings b() {
      return this.privacyComponent.getPrivacySettings();
   }
}

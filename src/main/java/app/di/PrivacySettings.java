package app.di;

/**
 * Built by the library's caller and handed in through PrivacyComponent.
 */
public final class PrivacySettings {
   public PrivacySettings() {
      super();
   }
}

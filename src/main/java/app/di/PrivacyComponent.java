package app.di;

/**
 * Implemented by the library's caller: the user's privacy choices.
 */
public interface PrivacyComponent {
   PrivacySettings getPrivacySettings();
}

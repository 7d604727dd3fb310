/*
 * Builds the ApiClient from the Android context and preferences, shared app services such as the
 * network client, remote-config reference, log sink and config reader, and the privacy component's
 * settings. It runs only when AppComponent.getApiClient() is first called.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiClientFactory extends Lambda<ApiClient> implements Function0<ApiClient> {
   public final AndroidComponent androidComponent;
   public final AppComponent appComponent;
   public final PrivacyComponent privacyComponent;

   public ApiClientFactory(AndroidComponent androidComponent, AppComponent appComponent, PrivacyComponent privacyComponent) {
      super(0);
      this.androidComponent = androidComponent;
      this.appComponent = appComponent;
      this.privacyComponent = privacyComponent;
   }

   @Override
   public final ApiClient invoke() {
      // Privacy settings are read from the privacy component directly, not through
      // AppComponent.getPrivacySettings(), so this call does not fill AppComponent's cached
      // privacySettings holder.
      return new ApiClient(this.androidComponent.getContext(), this.appComponent.getNetworkClient(), this.appComponent.getContextStorage(), this.appComponent.getRemoteConfigRef(), this.androidComponent.getPreferences(), this.appComponent.getIdProvider(), this.appComponent.getLogSink(), this.appComponent.getConfigReader(), this.privacyComponent.getPrivacySettings(), null);
   }
}

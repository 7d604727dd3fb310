/*
 * Builds the NetworkClient from the Android context, connection settings and request options, plus
 * the app component's cache store. ApiClient consumes it through AppComponent.getNetworkClient().
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkClientFactory extends Lambda<NetworkClient> implements Function0<NetworkClient> {
   public final AndroidComponent androidComponent;
   public final AppComponent appComponent;

   public NetworkClientFactory(AndroidComponent androidComponent, AppComponent appComponent) {
      super(0);
      this.androidComponent = androidComponent;
      this.appComponent = appComponent;
   }

   @Override
   public final NetworkClient invoke() {
      return new NetworkClient(
         this.androidComponent.getContext(),
         this.androidComponent.getConnectionSettings(),
         AppComponent.cacheStoreOf(this.appComponent),
         this.androidComponent.getRequestOptions(),
         null,
         16,
         null
      );
   }
}

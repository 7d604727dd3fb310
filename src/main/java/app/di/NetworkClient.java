package app.di;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NetworkClient {
   /**
    * The default-argument form: bit 16 of mask leaves the fifth argument at its default.
    */
   public NetworkClient(Context context, Object connectionSettings, CacheStore cacheStore, Object requestOptions, Object extra, int mask, DefaultConstructorMarker marker) {
      super();
   }
}

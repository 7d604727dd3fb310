/*
 * A graph entry whose constructor takes the context, network client, remote-config reference,
 * preferences, id provider, log sink, config reader, privacy settings and one untyped extra value.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.concurrent.atomic.AtomicReference;

public final class ApiClient {
   public ApiClient(Context context, NetworkClient networkClient, ContextStorage contextStorage, AtomicReference<RemoteConfig> remoteConfigRef, SharedPreferences preferences, IdProvider idProvider, LogSink logSink, ConfigReader configReader, PrivacySettings privacySettings, Object extra) {
      super();
   }
}

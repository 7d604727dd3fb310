/*
 * Lists the graph entries that a user of the library can reach, with one getter for each entry and
 * no parameters on any getter.
 */
package app.di;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The entries of the library's graph that its users reach.
 */
public interface ComponentProvider {
   ApiClient getApiClient();

   AdManager getAdManager();

   IdProvider getIdProvider();

   ConfigReader getConfigReader();

   LogSink getLogSink();

   ContextStorage getContextStorage();

   NetworkClient getNetworkClient();

   EventTracker getEventTracker();

   SessionManager getSessionManager();

   ConfigLoader getConfigLoader();

   SettingsStore getSettingsStore();

   PrivacySettings getPrivacySettings();

   /**
    * The config comes as a holder object rather than a value, so anything that keeps this
    * reference sees whatever is later set on it.
    */
   AtomicReference<RemoteConfig> getRemoteConfigRef();

   RequestPipeline getRequestPipeline();
}

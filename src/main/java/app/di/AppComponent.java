/*
 * Holds every app-level service as a Kotlin lazy value. Each holder is built from a factory object
 * that runs on the first getter call. Later calls return that cached instance. Factories reach
 * their dependencies through this component's getters, so asking for one service can build a whole
 * chain. For example, getSessionManager() first builds EventTracker, AdManager, ConfigLoader and
 * ApiClient. LazyKt.lazy defaults to synchronized mode, so each factory runs at most once even
 * across threads. No factory may, directly or through others, ask for its own product, or the
 * same-thread re-entry would recurse without end.
 */
package app.di;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppComponent implements ComponentProvider {
   public final Lazy apiClient$delegate;
   public final Lazy logSink$delegate;
   public final Lazy contextStorage$delegate;
   public final Lazy networkClient$delegate;
   public final Lazy configLoader$delegate;
   public final Lazy remoteConfigRef$delegate;
   public final Lazy requestPipeline$delegate;
   public final Lazy configReader$delegate;
   public final Lazy adManager$delegate;
   public final Lazy settingsStore$delegate;
   public final Lazy privacySettings$delegate;
   public final Lazy cacheStore$delegate;
   public final Lazy sessionManager$delegate;
   public final Lazy eventTracker$delegate;
   public final Lazy timerRegistry$delegate;
   public final Lazy idProvider$delegate;
   public final Lazy stateHolder$delegate;

   /**
    * Factories are handed `this` while later fields are still unassigned, so a factory may read
    * the component only inside invoke(), never in its own constructor.
    */
   public AppComponent(AndroidComponent androidComponent, ExecutorComponent executorComponent, PrivacyComponent privacyComponent) {
      super();
      // Only factory objects are created here; no service exists until a getter calls getValue().
      this.apiClient$delegate = LazyKt.lazy(new app.di.ApiClientFactory(androidComponent, this, privacyComponent));
      // Stateless factories are shared through their INSTANCE field and hold no component
      // references.
      this.logSink$delegate = LazyKt.lazy(app.di.LogSinkFactory.INSTANCE);
      this.contextStorage$delegate = LazyKt.lazy(new app.di.ContextStorageFactory(androidComponent));
      this.networkClient$delegate = LazyKt.lazy(new app.di.NetworkClientFactory(androidComponent, this));
      this.configLoader$delegate = LazyKt.lazy(new app.di.ConfigLoaderFactory(androidComponent, this));
      // Because the holder caches the first result, the ConfigLoader, ApiClient, EventTracker and
      // SessionManager all receive the same AtomicReference. A set() through any of them is seen
      // by the others.
      this.remoteConfigRef$delegate = LazyKt.lazy(new app.di.RemoteConfigFactory(androidComponent));
      this.requestPipeline$delegate = LazyKt.lazy(new app.di.RequestPipelineFactory(executorComponent, this));
      this.configReader$delegate = LazyKt.lazy(new app.di.ConfigReaderFactory(androidComponent));
      this.adManager$delegate = LazyKt.lazy(new app.di.AdManagerFactory(executorComponent, this, androidComponent));
      this.settingsStore$delegate = LazyKt.lazy(new app.di.SettingsStoreFactory(this));
      // Caches whatever the privacy component returns on first access; later calls reuse that
      // object.
      this.privacySettings$delegate = LazyKt.lazy(new app.di.PrivacySettingsFactory(privacyComponent));
      this.cacheStore$delegate = LazyKt.lazy(new app.di.CacheStoreFactory(androidComponent));
      this.sessionManager$delegate = LazyKt.lazy(new app.di.SessionManagerFactory(this));
      this.eventTracker$delegate = LazyKt.lazy(new app.di.EventTrackerFactory(executorComponent, this));
      this.timerRegistry$delegate = LazyKt.lazy(app.di.TimerRegistryFactory.INSTANCE);
      this.idProvider$delegate = LazyKt.lazy(app.di.IdProviderFactory.INSTANCE);
      this.stateHolder$delegate = LazyKt.lazy(app.di.StateHolderFactory.INSTANCE);
   }

   // Accessor used by the factories
   public static final CacheStore cacheStoreOf(AppComponent component) {
      return component.getCacheStore();
   }

   /**
    * Not an interface override. Factories reach it through cacheStoreOf, and NetworkClient
    * construction triggers it.
    */
   public final CacheStore getCacheStore() {
      return (CacheStore)this.cacheStore$delegate.getValue();
   }

   // Accessor used by the factories
   public static final StateHolder stateHolderOf(AppComponent component) {
      return component.getStateHolder();
   }

   public final StateHolder getStateHolder() {
      return (StateHolder)this.stateHolder$delegate.getValue();
   }

   @Override
   public ApiClient getApiClient() {
      return (ApiClient)this.apiClient$delegate.getValue();
   }

   @Override
   public AdManager getAdManager() {
      return (AdManager)this.adManager$delegate.getValue();
   }

   @Override
   public IdProvider getIdProvider() {
      return (IdProvider)this.idProvider$delegate.getValue();
   }

   @Override
   public ConfigReader getConfigReader() {
      return (ConfigReader)this.configReader$delegate.getValue();
   }

   @Override
   public LogSink getLogSink() {
      return (LogSink)this.logSink$delegate.getValue();
   }

   @Override
   public ContextStorage getContextStorage() {
      return (ContextStorage)this.contextStorage$delegate.getValue();
   }

   @Override
   public NetworkClient getNetworkClient() {
      return (NetworkClient)this.networkClient$delegate.getValue();
   }

   @Override
   public EventTracker getEventTracker() {
      return (EventTracker)this.eventTracker$delegate.getValue();
   }

   @Override
   public SessionManager getSessionManager() {
      return (SessionManager)this.sessionManager$delegate.getValue();
   }

   @Override
   public ConfigLoader getConfigLoader() {
      return (ConfigLoader)this.configLoader$delegate.getValue();
   }

   /**
    * Not an interface override; only RequestPipelineFactory reads it.
    */
   public TimerRegistry getTimerRegistry() {
      return (TimerRegistry)this.timerRegistry$delegate.getValue();
   }

   @Override
   public SettingsStore getSettingsStore() {
      return (SettingsStore)this.settingsStore$delegate.getValue();
   }

   @Override
   public PrivacySettings getPrivacySettings() {
      return (PrivacySettings)this.privacySettings$delegate.getValue();
   }

   @Override
   public AtomicReference<RemoteConfig> getRemoteConfigRef() {
      // The raw cast is unchecked. It holds because RemoteConfigFactory is the only source for
      // this holder.
      return (AtomicReference)this.remoteConfigRef$delegate.getValue();
   }

   @Override
   public RequestPipeline getRequestPipeline() {
      return (RequestPipeline)this.requestPipeline$delegate.getValue();
   }
}

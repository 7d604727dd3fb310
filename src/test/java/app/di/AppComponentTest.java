/*
 * Builds an AppComponent from anonymous Android and executor components plus a privacy lambda that
 * counts its calls. The tests check that each getter returns one cached, non-null object, that
 * entries are built only when something needs them, and that a malformed config string still
 * yields a config.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

/**
 * The library's caller: it implements the three components and builds the graph from them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {
    /**
     * The config test seeds its value in the preferences file named library.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = context.getSharedPreferences("library", Context.MODE_PRIVATE);
    /**
     * One single-thread scheduled executor serves as both the plain and the scheduled executor.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final PrivacySettings privacy = new PrivacySettings();
    /**
     * Counts calls of the privacy lambda; the count starts at zero for each test because JUnit
     * makes a new instance per test.
     */
    private int privacyCalls;

    private AppComponent component() {
        AndroidComponent android = new AndroidComponent() {
            public Context getContext() {
                return context;
            }

            public SharedPreferences getPreferences() {
                return preferences;
            }

            public SharedPreferences getAdPreferences() {
                return context.getSharedPreferences("ads", Context.MODE_PRIVATE);
            }

            // Plain strings are enough for the untyped connection settings and request options.
            public Object getConnectionSettings() {
                return "timeout=10s";
            }

            public Object getRequestOptions() {
                return "gzip";
            }
        };
        ExecutorComponent executors = new ExecutorComponent() {
            public Executor getExecutor() {
                return executor;
            }

            public ScheduledExecutorService getScheduledExecutor() {
                return executor;
            }
        };
        // The lambda counts each call, then returns the one shared PrivacySettings.
        return new AppComponent(android, executors, () -> {
            privacyCalls++;
            return privacy;
        });
    }

    @Test
    public void eachGetterAnswersOneInstance() {
        AppComponent component = component();
        // The list includes entries that ComponentProvider lacks, such as getCacheStore,
        // getTimerRegistry and getStateHolder.
        Supplier<?>[] getters = {component::getApiClient, component::getLogSink, component::getContextStorage,
                component::getNetworkClient, component::getConfigLoader, component::getRemoteConfigRef,
                component::getRequestPipeline, component::getConfigReader, component::getAdManager,
                component::getSettingsStore, component::getPrivacySettings, component::getCacheStore,
                component::getSessionManager, component::getEventTracker, component::getTimerRegistry,
                component::getIdProvider, component::getStateHolder};
        for (Supplier<?> getter : getters) {
            Object first = getter.get();
            assertNotNull(first);
            // assertSame requires the second call to return the very same object, which shows that
            // the entry is cached.
            assertSame(first, getter.get());
        }
        // The graph's privacy entry must be the exact object the lambda returned.
        assertSame(privacy, component.getPrivacySettings());
    }

    @Test
    public void entriesAreBuiltOnFirstUseFromTheOthers() {
        AppComponent component = component();
        // Construction alone builds nothing; the network client is checked as one sample.
        assertFalse(component.networkClient$delegate.isInitialized());
        // Asking for the session manager builds its whole chain of dependencies, down to the cache
        // store and id provider.
        component.getSessionManager();
        Object[] built = {component.eventTracker$delegate, component.apiClient$delegate, component.networkClient$delegate,
                component.cacheStore$delegate, component.adManager$delegate, component.stateHolder$delegate,
                component.configLoader$delegate, component.remoteConfigRef$delegate, component.idProvider$delegate};
        for (Object entry : built) {
            assertTrue(((kotlin.Lazy<?>) entry).isInitialized());
        }
        // The request pipeline is not on the session manager's path, so it stays unbuilt.
        assertFalse(component.requestPipeline$delegate.isInitialized());
        // ApiClient asks the privacy component itself, not the graph's entry
        assertFalse(component.privacySettings$delegate.isInitialized());
        // Exactly one privacy call, made while the API client was being built.
        assertEquals(1, privacyCalls);
    }

    @Test
    public void badConfigJsonGivesAnEmptyConfig() {
        // commit writes synchronously, so the malformed value is stored before the component reads
        // it.
        preferences.edit().putString("config", "{bad").commit();
        // A non-null config after the parse failure shows that the failure falls back to a config
        // instead of leaving the reference empty.
        assertNotNull(component().getRemoteConfigRef().get());
    }
}

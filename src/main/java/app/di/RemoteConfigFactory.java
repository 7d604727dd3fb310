package app.di;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoteConfigFactory extends Lambda<AtomicReference<RemoteConfig>> implements Function0<AtomicReference<RemoteConfig>> {
   public final AndroidComponent androidComponent;

   public RemoteConfigFactory(AndroidComponent androidComponent) {
      super(0);
      this.androidComponent = androidComponent;
   }

   // Falls back to an empty config when the stored JSON is missing or invalid
   @Override
   public final AtomicReference<RemoteConfig> invoke() {
      JSONObject json;
      try {
         // A missing key yields "{}"; a stored null is also mapped to "{}" below.
         String stored = this.androidComponent.getPreferences().getString("config", "{}");
         String source = stored;
         if (stored == null) {
            source = "{}";
         }

         // Malformed text such as "{bad" throws here, and the catch then yields a RemoteConfig
         // over an empty object.
         json = new JSONObject(source);
      } catch (Exception e) {
         e.printStackTrace();
         json = new JSONObject();
      }

      // Each call to invoke() wraps the result in a new AtomicReference.
      return new AtomicReference<>(new RemoteConfig(json));
   }
}

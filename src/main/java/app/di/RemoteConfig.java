/*
 * A config value constructed from an already parsed JSON object.
 */
package app.di;

import org.json.JSONObject;

public final class RemoteConfig {
   public RemoteConfig(JSONObject json) {
      super();
   }
}

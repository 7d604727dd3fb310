package com.google.android.gms.ads;

import java.util.List;

/**
 * Stand-in for the Mobile Ads SDK's RequestConfiguration (see MobileAds): with no ad server there
 * is nothing to configure, so the test device ids are taken and dropped.
 */
public class RequestConfiguration {

    public static class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}

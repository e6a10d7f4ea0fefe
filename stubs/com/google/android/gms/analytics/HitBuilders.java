/*
 * Stand-in for Google Analytics' hit builders: the hit that build() gives carries the hit type and
 * what the builder was given.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class HitBuilder {
        protected final Map<String, String> mHit = new HashMap<>();

        public Map<String, String> build() {
            return new HashMap<>(mHit);
        }
    }

    public static class AppViewBuilder extends HitBuilder {
        public AppViewBuilder() {
            mHit.put("hitType", "appview");
        }
    }

    public static class EventBuilder extends HitBuilder {
        public EventBuilder(String category, String action) {
            mHit.put("hitType", "event");
            mHit.put("category", category);
            mHit.put("action", action);
        }
    }
}

package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

/**
 * The checks the connector makes before it registers an origin or logs an event.
 */
public final class ConnectorChecks {
   /**
    * This pattern is used for both event names and parameter keys: a letter, then up to 39 more
    * characters, so 40 at most. For example, "9lives" fails on its first character.
    */
   private static final String NAME = "[A-Za-z][A-Za-z0-9_]{0,39}";

   private ConnectorChecks() {
   }

   /**
    * An origin is a non-empty word of lower-case letters, digits and underscores.
    */
   public static boolean isValidOrigin(String origin) {
      // matches needs the whole string to match, so "Fiam" and "" are both refused.
      return origin != null && origin.matches("[a-z0-9_]+");
   }

   /**
    * An event name starts with a letter, holds letters, digits and underscores, at most 40; so
    * does every parameter key, and there are at most 25 parameters.
    */
   public static boolean isValidEvent(String name, Bundle params) {
      // params must not be null. logEvent swaps null for an empty bundle first.
      if (name == null || !name.matches(NAME) || params.size() > 25) {
         return false;
      }
      for (String key : params.keySet()) {
         if (!key.matches(NAME)) {
            return false;
         }
      }
      return true;
   }

   /**
    * An origin may not log an event under another origin's name prefix.
    */
   public static boolean isAllowedForOrigin(String origin, String name, Bundle params) {
      // For example, origin "crash" may log "crash_report" but not "fiam_impression". Names
      // without either prefix pass for every origin.
      return !name.startsWith("fiam_") && !name.startsWith("crash_") || name.startsWith(origin + "_");
   }
}

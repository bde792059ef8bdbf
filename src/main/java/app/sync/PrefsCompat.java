package app.sync;

import android.content.Context;

/**
 * Preference access of the sync package that the framework's SharedPreferences doesn't give.
 */
final class PrefsCompat {
  private PrefsCompat() {
  }

  /** Stores a string under the key in the owner's preferences of that name. */
  static void putString(SyncContext owner, String name, String key, String value) {
    owner.context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
  }

  /** Whether stored state may be loaded: always, as no test for it is known. */
  static boolean isLoadAllowed() {
    return true;
  }
}

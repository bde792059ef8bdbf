package app.sync;

/**
 * Preference access of the sync package, under the names its callers use.
 */
final class PrefsCompat {
  private PrefsCompat() {
  }

  static final class SharedPreferences {
    private SharedPreferences() {
    }

    /** Whether the preferences hold the key. */
    static boolean FbRcpB(android.content.SharedPreferences sp, String key) {
      return sp.contains(key);
    }

    static String phCmnX(android.content.SharedPreferences sp, String key, String fallback) {
      return sp.getString(key, fallback);
    }

    static long UHMsNH(android.content.SharedPreferences sp, String key, long fallback) {
      return sp.getLong(key, fallback);
    }

    static int SpmfQp(android.content.SharedPreferences sp, String key, int fallback) {
      return sp.getInt(key, fallback);
    }

    static android.content.SharedPreferences.Editor DIvaTZ(android.content.SharedPreferences sp) {
      return sp.edit();
    }

    /** Stores a string under the key in the owner's preferences of that name. */
    static void KVxsSw(SyncContext owner, String name, String key, String value) {
      owner.context.getSharedPreferences(name, 0).edit().putString(key, value).apply();
    }

    /** Whether stored state may be loaded: always, as no test for it is known. */
    static boolean FtQQlc() {
      return true;
    }
  }
}

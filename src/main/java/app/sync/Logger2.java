package app.sync;

import android.util.Log;

/**
 * Writes the sync package's messages to the platform log.
 */
final class Logger2 {
  // Guard counters, set by the classes that use this one.
  static int flowState;

  static int flowCounter;

  private Logger2() {
  }

  static String tagFor(Class<?> type) {
    return type.getSimpleName();
  }

  static void debug(String tag, String text) {
    Log.d(tag, text);
  }

  static void debug(String tag, String text, String detail) {
    Log.d(tag, text + detail);
  }

  static void warn(String tag, String text) {
    Log.w(tag, text);
  }
}

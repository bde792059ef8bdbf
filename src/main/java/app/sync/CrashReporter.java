package app.sync;

import android.util.Log;

/**
 * Reports the exceptions that the sync package catches, to the platform log.
 */
final class CrashReporter {
  private static final CrashReporter INSTANCE = new CrashReporter();

  private CrashReporter() {
  }

  static CrashReporter getInstance() {
    return INSTANCE;
  }

  void report(Throwable error) {
    Log.e(CrashReporter.class.getSimpleName(), "caught", error);
  }
}

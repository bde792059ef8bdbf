package app.sync;

/**
 * The sync package's gate on loading stored state.
 */
final class PrefsCompat {
  private PrefsCompat() {
  }

  /** Whether stored state may be loaded: always, as no test for it is known. */
  static boolean isLoadAllowed() {
    return true;
  }
}

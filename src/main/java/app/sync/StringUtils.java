package app.sync;

/**
 * Text checks of the sync package.
 */
final class StringUtils {
  private StringUtils() {
  }

  static boolean isEmpty(CharSequence text) {
    return text == null || text.length() == 0;
  }

  static boolean isBlank(CharSequence text) {
    return text == null || text.toString().trim().isEmpty();
  }
}

// Stand-in for the missing protection runtime (outside code): the string decode routine that app.sync calls. It decodes nothing: the input passes through.
package app.sync;

final class StringDecoder {
  // Guard counters, set by the classes that use this one.
  static int flowState;

  static int flowCounter;

  private StringDecoder() {
  }

  static String decode(String encoded) {
    return encoded;
  }
}

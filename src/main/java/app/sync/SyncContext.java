package app.sync;

import android.content.Context;

/**
 * The owner of a sync state: the context whose preferences hold it and the name it is kept under.
 */
class SyncContext {
  final Context context;

  private final String name;

  SyncContext(Context context, String name) {
    this.context = context;
    this.name = name;
  }

  String getName() {
    return name;
  }
}

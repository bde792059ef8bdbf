// Stand-in for the Instant Apps client library (outside code, not served by the registry): the members its callers use.
package com.google.android.gms.instantapps;

import android.content.Context;

public final class PackageManagerCompat {
    private final Context context;

    PackageManagerCompat(Context context) {
        this.context = context;
    }

    /** Asks the platform whether this app runs as an instant app. */
    public boolean isInstantApp() {
        return context.getPackageManager().isInstantApp();
    }
}

// Stand-in for the device's identifier service: there is no such service here, so nothing connects.
package com.c.a.supplementary;

import android.content.Context;

public class DidManager {
    public DidManager(Context context) {
    }
}

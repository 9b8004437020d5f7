// Stand-in for the device's identifier service: there is no such service here, so nothing connects.
package com.idservice.client;

import android.content.Context;

public class ServiceClient {
    public interface Listener {
        void a(ServiceClient client);
    }

    public ServiceClient(Context context, Listener listener) {
    }
}

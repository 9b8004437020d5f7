// Stand-in for an outside library reached only by private code that nothing calls: plainest bodies.
package com.bytedance.sdk.adnet.c;

import java.io.File;

public class l {
    public l(File dir) {
    }
}

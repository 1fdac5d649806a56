// Stand-in for Vungle's internal com.vungle.ads.internal.load.e$b.
package com.vungle.ads.internal.load;

import java.io.File;

public class e$b {
    public static void b(File a, File b, File c) {}
}

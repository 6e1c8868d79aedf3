// Stand-in for the RongCloud IM SDK (burn-after-reading), which can't be had (native code, no server):
// the app has no way to turn burn mode on, so it is never active.
package io.rong.imkit.feature.destruct;

public class DestructManager {
    /** Seconds a burned short video stays visible. */
    public static final long SIGHT_DESTRUCT_TIME = 10;

    public static boolean isActive() {
        return false;
    }
}

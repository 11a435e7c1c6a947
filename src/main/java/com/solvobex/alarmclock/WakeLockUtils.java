package com.solvobex.alarmclock;

import android.content.Context;
import android.os.PowerManager;

/**
 * One partial wake lock that keeps the CPU running while the app plays or rings with the screen
 * off. Acquiring it again while it is held changes nothing.
 */
public final class WakeLockUtils {
    private static PowerManager.WakeLock sCpuWakeLock;

    private WakeLockUtils() {
    }

    public static synchronized void acquireCpuWakeLock(Context context) {
        if (sCpuWakeLock != null) {
            return;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        sCpuWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AlarmClock:cpu");
        sCpuWakeLock.acquire();
    }

    public static synchronized void releaseCpuLock() {
        if (sCpuWakeLock != null) {
            sCpuWakeLock.release();
            sCpuWakeLock = null;
        }
    }
}

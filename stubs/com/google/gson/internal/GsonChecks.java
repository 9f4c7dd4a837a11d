package com.google.gson.internal;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Facade under the name the decompiled files use: kotlinx.coroutines' MutableSharedFlow (c) and an app helper.
 */
public final class GsonChecks {
    private GsonChecks() {
    }

    /** MutableSharedFlow with Kotlin's default arguments: bit 1 replay, bit 2 extraBufferCapacity, bit 4 onBufferOverflow. */
    public static MutableSharedFlow c(int replay, int extraBufferCapacity, int defaults) {
        return SharedFlowKt.MutableSharedFlow((defaults & 1) != 0 ? 0 : replay, (defaults & 2) != 0 ? 0 : extraBufferCapacity,
                BufferOverflow.SUSPEND);
    }

    /**
     * App helper under this name (MemoryScoringTask): the memory the system reports available
     * (ActivityManager.MemoryInfo.availMem), in bytes.
     */
    public static long getAvailableMemory(android.content.Context context) {
        android.app.ActivityManager activityManager =
                (android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        android.app.ActivityManager.MemoryInfo memoryInfo = new android.app.ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }
}

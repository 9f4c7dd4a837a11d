package app.timeline;

import timecode.TimecodeKt;

/** Facade for the app's own helper timecode.formatTimecode under the name the decompiled files use. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** timecode.formatTimecode */
    public static String formatPosition(float frameRate, long positionMs) {
        return TimecodeKt.formatTimecode(frameRate, positionMs);
    }
}

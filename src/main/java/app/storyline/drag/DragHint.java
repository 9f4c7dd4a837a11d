package app.storyline.drag;

import android.graphics.Rect;

import com.google.android.gms.internal.measurement.g6_2;

import events.PlayerEvent;
import kotlin.jvm.internal.Intrinsics;

/**
 * A hint shown while dragging: the area that triggers it, the area it is drawn in, its type and
 * the positions it refers to.
 */
public final class DragHint {

    /** Level of the hint. */
    public final int level;

    /** Area that triggers the hint. */
    public final Rect touchRect;

    /** Area in which the hint is drawn; may be {@code null}. */
    public Rect hintRect;

    /** Kind of the hint. */
    public final PlayerEvent type;

    public long startPosition;

    public long endPosition;

    public final String service;

    /**
     * Constructor with defaults: bits 0x4, 0x10, 0x20 and 0x40 of {@code defaults} select the
     * default values of hintRect, startPosition, endPosition and service.
     */
    public DragHint(int level,
                    Rect touchRect,
                    Rect hintRect,
                    PlayerEvent type,
                    long startPosition,
                    long endPosition,
                    int defaults) {
        // Example: defaults 0x14 yields null hintRect and startPosition 0. Without bit 0x40
        // service becomes null, which the next constructor rejects.
        this(level, touchRect, (defaults & 4) != 0 ? null : hintRect, type,
                (defaults & 0x10) != 0 ? 0L : startPosition,
                (defaults & 0x20) != 0 ? 0L : endPosition,
                (defaults & 0x40) != 0 ? "" : null);
    }

    /** A hint with no positions and no service (the Kotlin callers' form). */
    public DragHint(int level, Rect touchRect, Rect hintRect, PlayerEvent type) {
        this(level, touchRect, hintRect, type, 0L, 0L, "");
    }

    /** A hint at one position, with no end and no service (the Kotlin callers' form). */
    public DragHint(int level, Rect touchRect, Rect hintRect, PlayerEvent type, long startPosition) {
        this(level, touchRect, hintRect, type, startPosition, 0L, "");
    }

    /** A hint with no service (the Kotlin callers' form). */
    public DragHint(int level, Rect touchRect, Rect hintRect, PlayerEvent type, long startPosition, long endPosition) {
        this(level, touchRect, hintRect, type, startPosition, endPosition, "");
    }

    public DragHint(int level,
                    Rect touchRect,
                    Rect hintRect,
                    PlayerEvent type,
                    long startPosition,
                    long endPosition,
                    String service) {
        // service must be non-null; hashCode relies on it.
        Intrinsics.checkNotNullParameter(service, "service");
        this.level = level;
        this.touchRect = touchRect;
        this.hintRect = hintRect;
        this.type = type;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.service = service;
    }

    /** A copy whose hint rect and positions can be changed without changing this hint. */
    public final DragHint copy() {
        return new DragHint(level, touchRect, hintRect, type, startPosition, endPosition, service);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DragHint)) return false;
        DragHint that = (DragHint) other;
        if (this.level != that.level) return false;
        if (!Intrinsics.areEqual(this.touchRect, that.touchRect)) return false;
        if (!Intrinsics.areEqual(this.hintRect, that.hintRect)) return false;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        if (this.startPosition != that.startPosition) return false;
        if (this.endPosition != that.endPosition) return false;
        if (!Intrinsics.areEqual(this.service, that.service)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.level) * 31;
        // touchRect and type are not null-checked here, so a null one makes hashCode throw.
        result = (this.touchRect.hashCode() + result) * 31;
        result = (result + (this.hintRect == null ? 0 : this.hintRect.hashCode())) * 31;
        result = (this.type.hashCode() + result) * 31;
        result = g6_2.b(this.startPosition, result, 31);
        result = g6_2.b(this.endPosition, result, 31);
        return this.service.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "DragHint(level=" + this.level +
                ", touchRect=" + this.touchRect +
                ", hintRect=" + this.hintRect +
                ", type=" + this.type +
                ", startPosition=" + this.startPosition +
                ", endPosition=" + this.endPosition +
                ", service=" + this.service + ")";
    }
}

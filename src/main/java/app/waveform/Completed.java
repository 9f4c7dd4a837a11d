/*
 * Result of a finished waveform load with final fields: the point list, the offset, the trim
 * position and the exact-grabbing flag. WaveformLoader passes the whole object to its completion
 * callback. Equality compares all four fields and the hash combines the same four, so equal
 * results hash alike.
 */
package app.waveform;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Completed extends HelpAndSettingsState {
    public final List oscillogram;
    public final long offset;
    public final long trimPosition;
    public final boolean isExactGrabbing;

    public Completed(List oscillogram, long offset, long trimPosition, boolean isExactGrabbing) {
        this.oscillogram = oscillogram;
        this.offset = offset;
        this.trimPosition = trimPosition;
        this.isExactGrabbing = isExactGrabbing;
    }

    /** OscillogramWorker hands the points over as a float array. */
    public Completed(float[] oscillogram, long offset, long trimPosition, boolean isExactGrabbing) {
        // The array becomes a List of boxed Floats, so results built from an array and from a list
        // with the same values are equal.
        this(kotlin.collections.ArraysKt.toList(oscillogram), offset, trimPosition, isExactGrabbing);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Completed)) {
            return false;
        }
        Completed completed = (Completed) obj;
        // List equality is element by element, so two separately built waveforms with identical
        // points match.
        if (!Intrinsics.areEqual(this.oscillogram, completed.oscillogram)) {
            return false;
        }
        if (this.offset != completed.offset) {
            return false;
        }
        if (this.trimPosition != completed.trimPosition) {
            return false;
        }
        if (this.isExactGrabbing == completed.isExactGrabbing) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = g6_2.b(this.trimPosition, g6_2.b(this.offset, this.oscillogram.hashCode() * 31, 31), 31);
        boolean exactGrabbing = this.isExactGrabbing;
        // The flag adds 1 or 0 after the three field hashes are combined.
        int grabbingHash = exactGrabbing ? 1 : 0;
        return hash + grabbingHash;
    }

    @Override
    public final String toString() {
        // The label printed is Complete, not the class name.
        StringBuilder sb = new StringBuilder("Complete(oscillogram=");
        sb.append(this.oscillogram);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", trimPosition=");
        sb.append(this.trimPosition);
        sb.append(", isExactGrabbing=");
        return g6_2.l(sb, this.isExactGrabbing, ")");
    }
}

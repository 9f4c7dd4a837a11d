/*
 * Stores one track's sample index as parallel arrays, where position i in offsets, sizes,
 * timestamps and flags describes the same sample, along with the largest sample size and the total
 * duration.
 */
package app.mp4;

import androidx.media3.common.util.Assertions;

import androidx.media3.extractor.mp4.Track;

import util.ArrayUtil;

public final class SampleTable {

    public final Track track;

    public final long[] offsets;

    public final int[] sizes;

    public final int maxSampleSize;

    public final long[] timestamps;

    public final int[] flags;

    public final long duration;

    public final int sampleCount;

    /**
     * Rejects arrays whose lengths differ from timestamps, so sampleCount, taken from offsets,
     * equals every array's length. The caller's flags array is stored and changed in place, not
     * copied.
     */
    public SampleTable(Track track, long[] jArr, int[] iArr, int i10, long[] jArr2, int[] iArr2, long j10) {
        Assertions.checkArgument(iArr.length == jArr2.length);
        Assertions.checkArgument(jArr.length == jArr2.length);
        Assertions.checkArgument(iArr2.length == jArr2.length);
        this.track = track;
        this.offsets = jArr;
        this.sizes = iArr;
        this.maxSampleSize = i10;
        this.timestamps = jArr2;
        this.flags = iArr2;
        this.duration = j10;
        this.sampleCount = jArr.length;
        if (iArr2.length > 0) {
            // Set the 0x20000000 flag on the last sample.
            iArr2[iArr2.length - 1] = iArr2[iArr2.length - 1] | 536870912;
        }
    }

    /**
     * Starts at the index binarySearchCeil gives for the timestamp and walks forward to the first
     * sample whose flag bit 1 is set, returning -1 when no later sample has it.
     */
    public final int findFlaggedSampleAtOrAfter(long j10) {
        long[] jArr = this.timestamps;
        for (int index = ArrayUtil.binarySearchCeil(jArr, j10, true); index < jArr.length; index++) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }
}

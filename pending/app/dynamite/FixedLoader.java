/*
 * Holds a kind and an int value and serves two interfaces. As a ModuleLoader it reports value as
 * the version and always 0 as the load mode. As a StackTraceFilter it shortens a trace according
 * to kind. Kind 1 cuts the trace to at most value frames, keeping its head and tail. Any other
 * kind, including the 0 set by the one-argument constructor, lets a repeating run of frames appear
 * at most value times in a row.
 */
package app.dynamite;

import android.content.Context;

import java.util.HashMap;

import trace.StackTraceFilter;

public final class FixedLoader implements ModuleLoader, StackTraceFilter {
    /**
     * Picks the strategy in collapseRepeats: 1 trims the head and tail, and every other value
     * collapses repeats.
     */
    public final int kind;
    /**
     * Serves both as the version returned by getVersion and as the frame or repeat limit in
     * collapseRepeats.
     */
    public final int value;

    public FixedLoader(int value) {
        this.kind = 0;
        this.value = value;
    }

    /**
     * The limit comes first and kind second, the reverse of the field order.
     */
    public FixedLoader(int i, int kind) {
        this.kind = kind;
        this.value = i;
    }

    @Override
    public final StackTraceElement[] collapseRepeats(StackTraceElement[] stackTraceElementArr) {
        StackTraceElement[] stackTraceElementArr2;
        int i = this.kind;
        int i2 = this.value;
        switch (i) {
            case 1:
                // Keeps the head and tail of an over-long trace.
                if (stackTraceElementArr.length <= i2) {
                    return stackTraceElementArr;
                }
                // Splits the limit so the head gets the extra frame. With a limit of 5, i10 = 2
                // tail frames and i11 = 3 head frames, so a 10-frame trace keeps indices 0–2 and
                // 8–9.
                int i10 = i2 / 2;
                int i11 = i2 - i10;
                stackTraceElementArr2 = new StackTraceElement[i2];
                System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, i11);
                System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - i10, stackTraceElementArr2, i11, i10);
                return stackTraceElementArr2;
            default:
                // Collapses repeated frame sequences beyond the allowed count.
                HashMap hashMap = new HashMap();
                StackTraceElement[] stackTraceElementArr3 = new StackTraceElement[stackTraceElementArr.length];
                int length = stackTraceElementArr.length;
                int i3 = 1;
                int i4 = 0;
                int i5 = 0;
                while (i4 < length) {
                    int i6;
                    int i9;
                    StackTraceElement stackTraceElement = stackTraceElementArr[i4];
                    Integer num = (Integer) hashMap.get(stackTraceElement);
                    if (num != null) {
                        int intValue = num.intValue();
                        // The gap back to the earlier sighting is the candidate cycle length. It
                        // counts as a repeat only if that many frames still fit and each one
                        // equals the frame one cycle earlier.
                        int i7 = i4 - intValue;
                        if (i4 + i7 <= stackTraceElementArr.length) {
                            i6 = 1;
                            for (int i8 = 0; i8 < i7; i8++) {
                                if (!stackTraceElementArr[intValue + i8].equals(stackTraceElementArr[i4 + i8])) {
                                    i6 = 0;
                                    break;
                                }
                            }
                        } else {
                            i6 = 0;
                        }
                    } else {
                        i6 = 0;
                    }
                    if (i6 != 0) {
                        i6 = i4 - num.intValue();
                        // A repeat is copied only while fewer than i2 copies exist, but the cursor
                        // skips the whole cycle either way. With limit 2 and A B A B A B, A and B
                        // are written, the AB at index 2 is copied (count 2), and the AB at index
                        // 4 is dropped, giving A B A B.
                        if (i3 < i2) {
                            System.arraycopy(stackTraceElementArr, i4, stackTraceElementArr3, i5, i6);
                            i5 += i6;
                            i3++;
                        }
                        i9 = (i6 - 1) + i4;
                    } else {
                        stackTraceElementArr3[i5] = stackTraceElementArr[i4];
                        i5++;
                        // Any frame that doesn't repeat resets the count, so a later run of
                        // repeats is counted from 1 again.
                        i3 = 1;
                        i9 = i4;
                    }
                    hashMap.put(stackTraceElement, Integer.valueOf(i4));
                    i4 = i9 + 1;
                }
                stackTraceElementArr2 = new StackTraceElement[i5];
                System.arraycopy(stackTraceElementArr3, 0, stackTraceElementArr2, 0, i5);
                // When nothing was dropped, the caller gets back the very same input array rather
                // than the copy.
                return i5 < stackTraceElementArr.length ? stackTraceElementArr2 : stackTraceElementArr;
        }
    }

    @Override
    public final int chooseLoadMode(Context context, String str, boolean z) {
        // The mode is 0 whatever the context, name or flag.
        return 0;
    }

    @Override
    public final int getVersion(Context context, String str) {
        return this.value;
    }
}

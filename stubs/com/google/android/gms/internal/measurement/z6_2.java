package com.google.android.gms.internal.measurement;

/**
 * Facade for the shaded protobuf Utf8 helper the code names z6_2 (protobuf's package-private
 * Utf8.incompleteStateFor): the state of an incomplete UTF-8 sequence at the end of bytes[index, end),
 * 0 when the tail is complete (the byte range is empty), -1 when it is malformed, otherwise the packed
 * pending bytes. Used by app.utils.AnalyticsModule.isValidUtf8.
 */
public final class z6_2 {
    private z6_2() {
    }

    public static int a(byte[] bytes, int index, int end) {
        int lead = bytes[index - 1];
        switch (end - index) {
            case 0:
                return lead > -12 ? -1 : lead;
            case 1:
                return state(lead, bytes[index]);
            case 2:
                return state(lead, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }

    private static int state(int lead, int second) {
        return (lead > -12 || second > -65) ? -1 : lead ^ (second << 8);
    }

    private static int state(int lead, int second, int third) {
        return (lead > -12 || second > -65 || third > -65) ? -1 : (lead ^ (second << 8)) ^ (third << 16);
    }
}

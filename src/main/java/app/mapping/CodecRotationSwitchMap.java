/*
 * Fills two lookup tables once, in the static initializer, that turn an enum ordinal into a small
 * case number. VideoCodec h264 and h265 give 1 and 2, RotateMode2 ANGLE_0 to ANGLE_270 give 1 to
 * 4, and any other ordinal reads 0.
 */
package app.mapping;

import luma.media.VideoCodec;

import render.transform.RotateMode2;

public abstract class CodecRotationSwitchMap {

    public static final int[] $SwitchMap$codec$VideoCodec;
    /**
     * Indexed by RotateMode2 ordinals, whatever its name says.
     */
    public static final int[] $SwitchMap$rotation$RotationAngle;

    static {
        int[] iArr = new int[VideoCodec.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is swallowed so the table
        // still builds with that slot left at 0.
        try {
            iArr[VideoCodec.h264.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VideoCodec.h265.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$codec$VideoCodec = iArr;
        int[] iArr2 = new int[RotateMode2.values().length];
        try {
            iArr2[RotateMode2.ANGLE_0.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[RotateMode2.ANGLE_90.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[RotateMode2.ANGLE_180.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[RotateMode2.ANGLE_270.ordinal()] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$rotation$RotationAngle = iArr2;
    }
}

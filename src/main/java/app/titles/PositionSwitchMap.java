/*
 * Maps each HandlePosition constant's ordinal to a fixed case number from 1 to 8, so switches over
 * HandlePosition use stable numbers. The table is built once, in the static initializer.
 */
package app.titles;

// Switch table for the Position constants.
public abstract class PositionSwitchMap {
    public static final int[] $SwitchMap$app$titles$Position;

    static {
        // The array is sized by the enum's constant count, and any slot not set below stays 0.
        int[] is = new int[HandlePosition.values().length];
        try {
            // Catching NoSuchFieldError lets a missing constant leave its slot at 0 instead of
            // failing class initialisation.
            is[HandlePosition.LeftTop.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HandlePosition.Top.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[HandlePosition.RightTop.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[HandlePosition.Right.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[HandlePosition.RightBottom.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[HandlePosition.Bottom.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[HandlePosition.LeftBottom.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[HandlePosition.Left.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$titles$Position = is;
    }
}

/*
 * Maps each TouchEventResult ordinal to a case number (1, 2 or 3) so a switch can branch on the
 * enum. A slot left at 0 matches no case.
 */
package app.storyline2;

public abstract class EventMapping {
    public static final int[] $SwitchMap$app$storyline2$TouchEventResult;

    static {
        int[] iArr = new int[TouchEventResult.values().length];
        try {
            // If a constant is absent at runtime, its NoSuchFieldError is swallowed so the
            // remaining entries still get filled.
            iArr[TouchEventResult.DEFAULT_EVENT_FOR_VIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TouchEventResult.RETURN_FALSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TouchEventResult.RETURN_TRUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$storyline2$TouchEventResult = iArr;
    }
}

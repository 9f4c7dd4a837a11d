/*
 * Builds a table from TouchEventResult ordinals to the case numbers 1 to 3, used when switching on
 * a touch result. A constant missing at run time throws NoSuchFieldError, which is caught and
 * leaves that slot at 0.
 */
package app.storyline;

import app.storyline2.TouchEventResult;

public abstract class ViewEventSwitchMap {
    public static final int[] $SwitchMap$gestures$TouchEventResult;
    static {
        int[] mapping = new int[TouchEventResult.values().length];
        try {
            mapping[TouchEventResult.RETURN_FALSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[TouchEventResult.RETURN_TRUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[TouchEventResult.DEFAULT_EVENT_FOR_VIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$gestures$TouchEventResult = mapping;
    }
}

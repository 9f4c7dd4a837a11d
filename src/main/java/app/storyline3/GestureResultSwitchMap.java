/*
 * Maps each TouchEventResult constant's ordinal to a fixed case number from 1 to 3 for switch
 * statements. Each entry is set inside its own NoSuchFieldError catch, so a missing constant
 * leaves its slot at 0.
 */
package app.storyline3;

import app.storyline2.TouchEventResult;

public abstract class GestureResultSwitchMap {

    public static final int[] $SwitchMap$gestures$TouchEventResult;

    static {
        int[] mapping = new int[TouchEventResult.values().length];
        try {
            mapping[TouchEventResult.RETURN_FALSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TouchEventResult.RETURN_TRUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TouchEventResult.DEFAULT_EVENT_FOR_VIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$gestures$TouchEventResult = mapping;
    }
}

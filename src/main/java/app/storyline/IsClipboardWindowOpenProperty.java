/*
 * Property reference that reads whether the clipboard window is open from a storyline ViewState
 * and returns the flag boxed.
 */
package app.storyline;

import runtime.PropertyReference2;

public final class IsClipboardWindowOpenProperty extends PropertyReference2 {
    public static final IsClipboardWindowOpenProperty INSTANCE = new IsClipboardWindowOpenProperty();

    public IsClipboardWindowOpenProperty() {
        super(ViewState.class, "isClipboardWindowOpen", "isClipboardWindowOpen()Z");
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState)state).isClipboardWindowOpen;
    }
}

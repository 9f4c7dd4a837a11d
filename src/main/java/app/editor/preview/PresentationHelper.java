/*
 * A single shared PlayerEvent instance with no members of its own.
 */
package app.editor.preview;

import events.PlayerEvent;

public final class PresentationHelper extends PlayerEvent {
    public static final PresentationHelper INSTANCE = new PresentationHelper();
}

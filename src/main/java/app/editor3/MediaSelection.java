/*
 * Base for the editor's media selections: trim mode defaults to TrimMode.Normal and clip parts to
 * an empty list, and the audio and video selections override the getters with their own values.
 */
package app.editor3;

import kotlin.collections.EmptyList;
import java.util.List;
import trim.TrimMode;

public abstract class MediaSelection {
    public final TrimMode trimMode;
    public final List clipParts;

    public MediaSelection() {
        TrimMode trimMode = TrimMode.Normal;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.trimMode = trimMode;
        this.clipParts = emptyList;
    }

    public List getClipParts() {
        return this.clipParts;
    }

    public TrimMode getTrimMode() {
        return this.trimMode;
    }
}

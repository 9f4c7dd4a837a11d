/*
 * Property reference that reads shortStorylinePanelVisible from a ViewState, shared as INSTANCE so
 * observers can select that flag alone.
 */
package app.storyline;

public final class ShortStorylinePanelVisibleRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ShortStorylinePanelVisibleRef INSTANCE = new ShortStorylinePanelVisibleRef();

    public ShortStorylinePanelVisibleRef() {
        super(ViewState.class, "shortStorylinePanelVisible", "getShortStorylinePanelVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).shortStorylinePanelVisible;
    }
}

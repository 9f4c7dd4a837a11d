package app.editor2;

import ol.t_2;

/**
 * Property reference that reads ViewState.storyboardThumbList as a list, shared through INSTANCE.
 */
public final class StoryboardThumbListProperty extends t_2 {
    public static final StoryboardThumbListProperty INSTANCE = new StoryboardThumbListProperty();

    public StoryboardThumbListProperty() {
        super(ViewState.class, "storyboardThumbList", "getStoryboardThumbList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).storyboardThumbList;
    }
}

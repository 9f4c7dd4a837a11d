/*
 * Singleton property reference to ViewState's storyboardThumbList. get casts the receiver to
 * ViewState and returns the list itself, so any other receiver type fails its cast.
 */
package app.player5;

import runtime.PropertyReference2;

public final class StoryboardThumbListProperty extends PropertyReference2 {
    public static final StoryboardThumbListProperty INSTANCE = new StoryboardThumbListProperty();

    public StoryboardThumbListProperty() {
        super(ViewState.class, "storyboardThumbList", "getStoryboardThumbList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).storyboardThumbList;
    }
}

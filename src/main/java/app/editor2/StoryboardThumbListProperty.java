/*
 * Singleton property reference to ViewState.storyboardThumbList; get casts the receiver and
 * returns the list field as it is, without copying it.
 */
package app.editor2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StoryboardThumbListProperty extends PropertyReference1Impl {
    public static final StoryboardThumbListProperty INSTANCE = new StoryboardThumbListProperty();

    public StoryboardThumbListProperty() {
        super(ViewState.class, "storyboardThumbList", "getStoryboardThumbList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).storyboardThumbList;
    }
}

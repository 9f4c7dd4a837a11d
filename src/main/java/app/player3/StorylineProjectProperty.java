/*
 * Property reference for project on the storyline ViewState rather than the player state. Through
 * INSTANCE, get casts its argument to that ViewState and returns the project field.
 */
package app.player3;

import app.storyline.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StorylineProjectProperty extends PropertyReference1Impl {
    public static final StorylineProjectProperty INSTANCE = new StorylineProjectProperty();

    public StorylineProjectProperty() {
        super(ViewState.class, "project", "getProject()Lcom/pelnodor/luma/domain/entity/Project;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).project;
    }
}

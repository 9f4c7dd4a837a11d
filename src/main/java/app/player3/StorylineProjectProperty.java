package app.player3;

import app.storyline.ViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads project from the storyline ViewState, not from the player state.
 */
public final class StorylineProjectProperty extends PropertyReference2 {
    public static final StorylineProjectProperty INSTANCE = new StorylineProjectProperty();

    public StorylineProjectProperty() {
        super(ViewState.class, "project", "getProject()Lcom/pelnodor/luma/domain/entity/Project;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).project;
    }
}

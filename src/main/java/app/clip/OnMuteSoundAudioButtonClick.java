package app.clip;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The clip editor's undo button (btnUndo: ToolbarClickListener 3): one step back in the project history (the
 * repository's undoProject, as the player's undo and the clip preview's toolbar case 3 do).
 */
public final class OnMuteSoundAudioButtonClick implements Function2<Object, Object, Object> {
    public final GarvaToViewModel viewModel;

    public OnMuteSoundAudioButtonClick(GarvaToViewModel viewModel, Continuation continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return viewModel.projectInteractor.getProjectRepository().undoProject((Continuation) continuation);
    }
}

package app.clip;

import app.media3.LumaProjectRepo;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The clip editor's redo button (btnRedo: ToolbarClickListener 4): one step forward in the project history (the
 * repository's redoProject, as the player's redo and the clip preview's toolbar case 4 do).
 */
public final class OnMuteSoundAudioRangedButtonClick implements Function2<Object, Object, Object> {
    public final GarvaToViewModel viewModel;

    public OnMuteSoundAudioRangedButtonClick(GarvaToViewModel viewModel, Continuation continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LumaProjectRepo) viewModel.projectInteractor.getProjectRepository()).redoProject((Continuation) continuation);
    }
}

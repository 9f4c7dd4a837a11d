package app.clip;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The clip editor's onMuteSoundAudioRangedButtonClick launch (ToolbarClickListener 4). Behaviour not shown by any
 * caller: no button is given that listener (GarvaToFragment wires 0, 1 and 7 to 15) and the view model
 * holds no mute call, so the launch does nothing.
 */
public final class OnMuteSoundAudioRangedButtonClick implements Function2<Object, Object, Object> {
    public final GarvaToViewModel viewModel;

    public OnMuteSoundAudioRangedButtonClick(GarvaToViewModel viewModel, Continuation continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}

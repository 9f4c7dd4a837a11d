package app.audio.filters

import androidx.lifecycle.LiveData
import app.viewmodel.StateViewModel

/** The state stream of a shared view model under the name the audio filters screen observes it by. */
val <S> StateViewModel<S>.frameRate: LiveData<S>
    get() = stateLiveData

package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/** Facade for kotlinx.coroutines' Dispatchers under the name StorylineTrackView uses: dispatcher -> Dispatchers.Main (the view's scope). */
public final class DispatcherHolder {
    private DispatcherHolder() {
    }

    public static final CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
}

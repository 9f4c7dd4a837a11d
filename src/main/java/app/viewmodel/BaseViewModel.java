package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.async.ContextScope;

import kotlinx.coroutines.CompletableJob;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.SupervisorKt;

/**
 * Base for view models that own a coroutine scope; the scope is built once in the constructor and
 * lives as long as the view model.
 */
public abstract class BaseViewModel extends ViewModel {

    public final ContextScope coroutineScope;

    /** The same scope under the name the decompiled Java callers read. */
    public final ContextScope scope;

    public BaseViewModel() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The scope context joins a fresh job with the Android dispatcher taken from
        // Dispatchers.Main, so launched work runs on that dispatcher.
        CoroutineContext asyncContext = job.plus(((MainCoroutineDispatcher) Dispatchers.getMain()).getImmediate());
        this.coroutineScope = new ContextScope(asyncContext);
        this.scope = this.coroutineScope;
    }
}

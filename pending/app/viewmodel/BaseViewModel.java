package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.async.ContextScope;

import eo.k0_2;
import eo.m1_2;

import fo.AndroidDispatcher;

import jo.AppDispatchers;

import tn.JobFactory;

/**
 * Base for view models that own a coroutine scope; the scope is built once in the constructor and
 * lives as long as the view model.
 */
public abstract class BaseViewModel extends ViewModel {

    public final ContextScope coroutineScope;

    public BaseViewModel() {
        m1_2 job = JobFactory.b();
        ko.f_2 dispatcher = k0_2.a;
        // The scope context joins a fresh job with the Android dispatcher taken from
        // AppDispatchers, so launched work runs on that dispatcher.
        fl.h_2 asyncContext = job.j(((AndroidDispatcher) AppDispatchers.a).A);
        this.coroutineScope = new ContextScope(asyncContext);
    }
}

/*
 * Acts as a no-argument function tied to a MainActivity, with the id choosing the work. Id 0
 * launches a coroutine on the main view model's scope that runs a MainActivityTask; ids 1 through
 * 4 and any other value return the activity's ViewModel factory through getFactory.
 */
package app.diagnostics;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainViewModelProvider extends Lambda implements Function0 {
    public final int id;
    public final MainActivity activity;

    public MainViewModelProvider(MainActivity activity, int id) {
        super(0);
        this.id = id;
        this.activity = activity;
    }

    /**
     * Every branch, the default included, returns activity.getViewModelFactory(), so the id has no
     * effect on which factory comes back.
     */
    public final ViewModelProvider.Factory getFactory() {
        int id = this.id;
        MainActivity activity = this.activity;
        switch (id) {
            case 1: {
                return activity.getViewModelFactory();
            }
            case 2: {
                return activity.getViewModelFactory();
            }
            case 3: {
                return activity.getViewModelFactory();
            }
            case 4: {
                return activity.getViewModelFactory();
            }
            default: {
                ViewModelProvider.Factory factory = activity.getViewModelFactory();
                return factory;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                int noValue = MainActivity.NO_VALUE;
                MainActivity activity = this.activity;
                EditorViewModel mainViewModel = activity.getMainViewModel();
                // The task is built with selector 29 on the same activity; SafeExecution pairs it
                // with the view model for the launched coroutine.
                MainActivityTask task = new MainActivityTask(activity, 29);
                SafeExecution coroutine = new SafeExecution(mainViewModel, task, null);
                l3.R0(mainViewModel.coroutineScope, null, null, coroutine, 3);
                // Id 0 returns Unit rather than a factory, so a caller that needs a factory must
                // not construct this with id 0.
                return Unit.INSTANCE;
            }
            case 1: {
                return this.getFactory();
            }
            case 2: {
                return this.getFactory();
            }
            case 3: {
                return this.getFactory();
            }
            case 4: {
                return this.getFactory();
            }
            default: {
                return this.getFactory();
            }
        }
    }
}

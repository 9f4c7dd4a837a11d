/*
 * Routes three-argument callbacks from the title settings fragment according to an action type
 * fixed at construction. Code 0 opens the user preset menu for a view, an index and a name. Code 1
 * starts saving a title under a name through the title editor view model. Any other code reads the
 * arguments as three numbers and passes them to setScaleAttributes, and these codes differ only in
 * the refresh callback they supply. The expected argument types depend on the code, so arguments
 * of the wrong type fail with ClassCastException.
 */
package app.titles;

import android.view.View;

import app.presets2.UserPresetMenu;
import app.title.ListUpdateFunction;
import app.title.TitleEditorViewModel;
import app.title.TitleListRefresherC;
import app.title.TitleSaveJob;
import kotlin.Unit;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class TitleActionLambda extends Lambda implements Function3 {
    public final int actionType;
    public final TitleSettingsFragment owner;

    public TitleActionLambda(TitleSettingsFragment fragment, int i) {
        super(3);
        actionType = i;
        owner = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        KProperty[] properties;
        // Cases 0 and 1 return early; every other code falls through to applyTransform below.
        switch (actionType) {
            case 0:
                View v = (View) p1;
                int intValue = ((Number) p2).intValue();
                String userFilterName = (String) p3;
                Intrinsics.checkNotNullParameter(v, "v");
                Intrinsics.checkNotNullParameter(userFilterName, "userFilterName");
                properties = TitleSettingsFragment.windowProperties;
                TitleSettingsFragment titleSettingsFragment = owner;
                KProperty property = TitleSettingsFragment.windowProperties[0];
                UserPresetMenu userPresetMenu = titleSettingsFragment.getUserPresetMenu();
                int defaultMode = UserPresetMenu.DEFAULT_MODE;
                // Shows the preset menu anchored to v for the given index and filter name.
                userPresetMenu.show(v, intValue, userFilterName, false);
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Number) p1).intValue();
                String str = (String) p2;
                String name = (String) p3;
                // The middle string must be non-null but is otherwise unused.
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter(name, "name");
                TitleSettingsFragment fragment = owner;
                TitleEditorViewModel titleEditorViewModel = (TitleEditorViewModel) fragment.getViewModel();
                titleEditorViewModel.getClass();
                // The save runs on the IO dispatcher with the view model's error handler, keeping
                // disk work off the main thread.
                CoroutineContext coroutineContextJ = Dispatchers.getIO().plus((CoroutineContext) titleEditorViewModel.dispatcherHolder.getValue());
                l3.R0(titleEditorViewModel.coroutineScope, coroutineContextJ, null, new TitleSaveJob(titleEditorViewModel, intValue2, name, null), 2);
                return Unit.INSTANCE;
        }
        // Example: with code 2, invoke(1.0f, 2.0f, 0.5f) unboxes the three Numbers and calls
        // setScaleAttributes(1.0, 2.0, 0.5) with a TitleListRefresherC callback.
        applyTransform(((Number) p1).floatValue(), ((Number) p2).floatValue(), ((Number) p3).floatValue());
        return Unit.INSTANCE;
    }

    public final void applyTransform(float f, float f2, float f3) {
        // Code 2 supplies a TitleListRefresherC as the refresh callback; any other code supplies a
        // ListUpdateFunction.
        switch (actionType) {
            case 2:
                TitleSettingsFragment fragment = owner;
                TitleEditorViewModel titleEditorViewModel = (TitleEditorViewModel) fragment.getViewModel();
                titleEditorViewModel.getClass();
                titleEditorViewModel.setScaleAttributes(f, f2, f3, new TitleListRefresherC(titleEditorViewModel));
                break;
            default:
                TitleSettingsFragment fragment2 = owner;
                TitleEditorViewModel titleEditorViewModel2 = (TitleEditorViewModel) fragment2.getViewModel();
                titleEditorViewModel2.getClass();
                titleEditorViewModel2.setScaleAttributes(f, f2, f3, new ListUpdateFunction(titleEditorViewModel2, 8));
                break;
        }
    }
}

/*
 * Holds the font picker's state as flows: a font list that starts empty, a selected index that
 * starts at -1, and an event stream. Each of these is published through a read-only view that
 * callers can observe but not write. The constructor stores its TitleAssetsManager and
 * CustomFontLoader. As its last step, it hands a FontListLoader bound to this view model to l3.R0
 * with coroutineScope.
 */
package app.fontpicker;

import com.google.android.gms.internal.measurement.l3;
import com.google.gson.internal.r_2;

import app.viewmodel.BaseViewModel;
import app.title2.TitleAssetsManager;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

public final class FontPickerViewModel extends BaseViewModel {

    public final TitleAssetsManager titlesInteractor;
    public final CustomFontLoader     fontsMapper;
    public       List                 fonts;
    public final MutableStateFlow     fontsState;
    public final StateFlow     fontsStateFlow;
    public final MutableStateFlow     selectedIndexState;
    public final StateFlow     selectedIndexFlow;
    public final MutableSharedFlow     events;
    public final Flow                  eventFlow;

    public FontPickerViewModel(
        final TitleAssetsManager       titlesInteractor,
        final CustomFontLoader fontsMapper) {
        super();

        this.titlesInteractor = titlesInteractor;
        this.fontsMapper      = fontsMapper;
        // fonts and the state flow start from the same empty list.
        fontsState            = StateFlowKt.MutableStateFlow(fonts = EmptyList.INSTANCE);
        fontsStateFlow        = kotlinx.coroutines.flow.FlowKt.asStateFlow(fontsState);
        // -1 lies below every valid list position.
        selectedIndexState    = StateFlowKt.MutableStateFlow(-1);
        selectedIndexFlow     = kotlinx.coroutines.flow.FlowKt.asStateFlow(selectedIndexState);
        events                = r_2.c(0, 0, 7);
        eventFlow             = kotlinx.coroutines.flow.FlowKt.asSharedFlow(events);

        l3.R0(
                coroutineScope, null, null,
                new FontListLoader(this, null), 3);
    }
}

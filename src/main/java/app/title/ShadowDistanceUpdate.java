/*
 * Callback that receives a refreshed list and applies it according to the selected layer's shadow
 * mode. In automatic mode the presenter sets the distance and hands its resulting list to
 * TitleListRefreshB, which writes it to the state. In manual mode the list given here goes
 * straight into the view state.
 */
package app.title;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.title.TitleLayer;
import com.pelnodor.luma.domain.entity.title.TitleStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;
import kotlin.Unit;

public final class ShadowDistanceUpdate extends Lambda implements Function1 {
    public final TitleEditorViewModel presenter;

    public ShadowDistanceUpdate(TitleEditorViewModel presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        // Kotlin's non-null check throws on a null list before any state is read.
        Intrinsics.checkNotNullParameter(list, "it");
        TitleEditorViewModel presenter = this.presenter;
        TitleLayer layer = TitleEditorViewModel.currentState(presenter).selectedLayer;
        TitleStyle style;
        TitleStyle.ShadowAttributes shadowAttributes;
        boolean manualDistance;
        // Each getter runs only if the previous result was non-null. A missing layer, style or
        // shadow attributes therefore counts as automatic mode.
        if (layer != null && (style = layer.getStyle()) != null
                && (shadowAttributes = style.getShadowAttributes()) != null) {
            manualDistance = shadowAttributes.isManualDistance();
        } else {
            manualDistance = false;
        }
        if (!manualDistance) {
            // In automatic mode the shadow distance goes back to 20 (setShadowColor is the build's
            // name of the distance setter, TitleFunctionAdapter 13) and the list comes with it.
            presenter.setShadowColor(20, new TitleListRefreshB(presenter));
        } else {
            // Unlike TitleListRefresh, which reads the state through currentState, this reads it
            // through getState() with a cast to ViewState; copy$default then rebuilds it with the
            // new list.
            presenter.setState(ViewState.copy$default((ViewState) presenter.getState(), null, false, null, null, null, null,
                    false, list, null, null, null, false, false, false, null, null, null, null, 1048447));
        }
        return Unit.INSTANCE;
    }
}

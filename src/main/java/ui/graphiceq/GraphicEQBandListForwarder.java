/*
 * Forwards a GraphicEQ value to the window view's band-list callback. invoke casts its argument to
 * AudioFilter.GraphicEQ and rejects null. It then passes the value to getOnBandListChanged() when
 * that callback is set, and otherwise does nothing.
 */
package ui.graphiceq;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.ui.custom.garvato.audio.graphiceq.GraphicEQWindowView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class GraphicEQBandListForwarder extends Lambda implements Function1 {
    public final GraphicEQWindowView windowView;

    public GraphicEQBandListForwarder(GraphicEQWindowView graphicEQWindowView) {
        super(1);
        this.windowView = graphicEQWindowView;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Function1 onBandListChanged;
        AudioFilter.GraphicEQ graphicEQ = (AudioFilter.GraphicEQ) obj;
        Intrinsics.checkNotNullParameter(graphicEQ, "it");
        GraphicEQWindowView graphicEQWindowView = this.windowView;
        // The callback is read from the view on every invoke, so a callback assigned after this
        // object was built is still reached, and a null one is skipped silently.
        if ((onBandListChanged = graphicEQWindowView.getOnBandListChanged()) != null) {
            onBandListChanged.invoke(graphicEQ);
        }
        return Unit.INSTANCE;
    }
}

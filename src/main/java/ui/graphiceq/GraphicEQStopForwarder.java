/*
 * Forwards a GraphicEQ value to the window view's end-of-user-update callback. invoke casts and
 * null-checks the argument, then calls getOnStopUserUpdating() when it is present.
 */
package ui.graphiceq;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.ui.custom.garvato.audio.graphiceq.GraphicEQWindowView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class GraphicEQStopForwarder extends Lambda implements Function1 {
    public final GraphicEQWindowView windowView;

    public GraphicEQStopForwarder(GraphicEQWindowView graphicEQWindowView) {
        super(1);
        this.windowView = graphicEQWindowView;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Function1 onStopUserUpdating;
        AudioFilter.GraphicEQ graphicEQ = (AudioFilter.GraphicEQ) obj;
        Intrinsics.checkNotNullParameter(graphicEQ, "it");
        GraphicEQWindowView graphicEQWindowView = this.windowView;
        // Because the view is asked for its callback at call time, a callback cleared between
        // start and stop simply makes this a no-op.
        if ((onStopUserUpdating = graphicEQWindowView.getOnStopUserUpdating()) != null) {
            onStopUserUpdating.invoke(graphicEQ);
        }
        return Unit.INSTANCE;
    }
}

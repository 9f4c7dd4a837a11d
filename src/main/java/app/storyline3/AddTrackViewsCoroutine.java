/*
 * Coroutine body that walks the container's currentList and adds a track view for each track in
 * order, stopping at the first track whose level equals targetLevel. Views are inserted at the
 * index held in the shared counter, which advances after each insert, and each added track's level
 * is recorded in addedLevels. create copies the captured values into a fresh instance bound to the
 * scope, and invoke runs that instance's body at once.
 */
package app.storyline3;

import kotlin.coroutines.Continuation;
import app.luma.sorting.StorylineTrackView;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.domain.entity.ClipStyle;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Set;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class AddTrackViewsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object coroutineValue;
    public final StoryLineAssetContainer container;
    public final int targetLevel;
    public final Ref.IntRef counter;
    public final Set addedLevels;

    public AddTrackViewsCoroutine(StoryLineAssetContainer container, int targetLevel, Ref.IntRef counter, Set addedLevels, Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.targetLevel = targetLevel;
        this.counter = counter;
        this.addedLevels = addedLevels;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The counter and set are handed over as the same objects, so the new instance writes into
        // state the caller also reads.
        AddTrackViewsCoroutine addTrackViewsCoroutine = new AddTrackViewsCoroutine(this.container, this.targetLevel, this.counter, addedLevels, continuation);
        addTrackViewsCoroutine.coroutineValue = obj;
        return addTrackViewsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddTrackViewsCoroutine created = (AddTrackViewsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        created.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failure result, before any view is created.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.coroutineValue;

        StoryLineAssetContainer container = this.container;

        for (LumaTrack track : container.currentList) {
            l3.N(scope);
            // Only tracks before the first matching level get views; e.g. levels 0, 1, 2 with
            // targetLevel 2 add views for 0 and 1. If no level matches, every track gets a view.
            if (targetLevel != track.getLevel()) {
                StorylineTrackView trackView = container.createTrackView(container);
                float width = container.getPaddingStartOffset();
                float height = container.getPixelsPerSecond();
                float pivot = container.getTrackSpacing();
                ClipStyle clipStyle = container.clipStyle;

                trackView.updateTrack(width, height, pivot, clipStyle, track, false);
                Ref.IntRef counter = this.counter;
                // Example: a counter starting at 3 inserts the first view at child index 3 and the
                // next at 4, keeping the views in list order.
                container.addView(trackView, counter.element);
                addedLevels.add(new Integer(track.getLevel()));
                ++counter.element;
            } else
                break;
        }

        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that adds headers for the project's tracks in list order until it meets the first
 * track whose level equals the captured level. Each header is inserted at the position held in the
 * shared IntRef, which then advances by one. Each added track's level goes into the shared set, so
 * the caller can read both afterwards.
 */
package app.luma.sorting;

import kotlin.Unit;
import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.ui.custom.TrackHeadersMixersContainer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.IntRef;

public final class AddTrackHeaders extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Project project;
    public final int level;
    public final TrackHeadersMixersContainer container;
    /**
     * Shared with the caller and changed in place; it holds the insertion index for the next
     * header.
     */
    public final IntRef levelIndex;
    /**
     * Collects the level of every track that got a header; a repeated level is kept once, as the
     * Set contract requires.
     */
    public final Set addedLevels;

    public AddTrackHeaders(Project project, int i2, TrackHeadersMixersContainer trackHeadersMixersContainer, IntRef intRef, Set set, Continuation continuation) {
        super(2, continuation);
        this.project = project;
        this.level = i2;
        this.container = trackHeadersMixersContainer;
        this.levelIndex = intRef;
        this.addedLevels = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddTrackHeaders add = new AddTrackHeaders(this.project, this.level, this.container, this.levelIndex, this.addedLevels, continuation);
        add.scope = obj;
        return add;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddTrackHeaders add = (AddTrackHeaders) create((CoroutineScope) obj, (Continuation) obj2);
        Unit core = Unit.INSTANCE;
        add.invokeSuspend(core);
        return core;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        l3.N((CoroutineScope) this.scope);
        Iterator iterator = this.project.getTrackList().iterator();
        int i2 = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int i3 = i2 + 1;
            // i2 counts elements and goes negative only after passing Integer.MAX_VALUE; the loop
            // then throws instead of continuing.
            if (i2 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            LumaTrack track = (LumaTrack) next;
            int level = track.getLevel();
            int i4 = this.level;
            // The matching track itself gets no header; if no track matches, every track in the
            // list gets one.
            if (i4 == level) {
                break;
            }
            TrackHeadersMixersContainer headersMixersContainer = this.container;
            TrackMixerView mixerView = TrackHeadersMixersContainer.createHeaderView(headersMixersContainer, headersMixersContainer);
            TrackHeadersMixersContainer.bindTrack(headersMixersContainer, mixerView, track);
            // Example: with levelIndex 2, track levels 0, 1, 5 and level 5, the level 0 header
            // goes to position 2 and the level 1 header to position 3. The loop then stops,
            // leaving levelIndex at 4 and the set holding 0 and 1.
            headersMixersContainer.addView(mixerView, this.levelIndex.element);
            Set alt = this.addedLevels;
            int level2 = track.getLevel();
            Integer num = new Integer(level2);
            alt.add(num);
            IntRef alt2 = this.levelIndex;
            // Advancing after each insert keeps the headers in the same order as the track list.
            alt2.element++;
            i2 = i3;
        }
        Unit m = Unit.INSTANCE;
        return m;
    }
}

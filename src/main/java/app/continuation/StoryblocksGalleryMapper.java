/*
 * Turns a list of StoryblocksModel.Valsara into GalleryModel.Storyblocks items, then lets
 * LibraryInteractor.withSectionHeader add the header for MainMediaSource.Storyblocks. As a
 * two-argument coroutine lambda, invoke first builds a fresh copy through create and runs that.
 * The load method instead runs the same body directly on this instance.
 */
package app.continuation;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that wraps each Valsara as a gallery item and adds the Storyblocks section
 * header.
 */
public final class StoryblocksGalleryMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The input list, read once per run; the produced items keep its order.
     */
    public final List<StoryblocksModel.Valsara> $storyblocks;
    /**
     * Supplies withSectionHeader for the final step.
     */
    public final LibraryInteractor this$0;


    public StoryblocksGalleryMapper(List<StoryblocksModel.Valsara> list, LibraryInteractor galleryImpl, Continuation continuation) {
        super(2, continuation);
        this.$storyblocks = list;
        this.this$0 = galleryImpl;
    }

    /** The mapper as GalleryLoader builds it, run by [load] rather than as a coroutine. */
    public StoryblocksGalleryMapper(List<StoryblocksModel.Valsara> list, LibraryInteractor galleryImpl) {
        this(list, galleryImpl, null);
    }

    /** Runs the body once (nothing in it suspends): the stock items under the stock section header (GalleryLoader). */
    @SuppressWarnings("unchecked")
    public final List<GalleryModel> load() {
        // Unit.INSTANCE is not a failure result, so throwOnFailure lets it through and the
        // finished list comes back from this single pass.
        return (List<GalleryModel>) invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both captured values into a new instance bound to the given continuation; the
        // first argument is unused.
        return new StoryblocksGalleryMapper(this.$storyblocks, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoryblocksGalleryMapper) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failure result; otherwise that value plays no
        // further part.
        ResultKt.throwOnFailure(obj);
        Iterable<StoryblocksModel.Valsara> iterable = this.$storyblocks;
        // Presizes to the input's size, or to 10 for an Iterable that is not a Collection. An
        // empty input gives an empty list, which still goes to withSectionHeader.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (StoryblocksModel.Valsara valsara : iterable) {
            arrayList.add(new GalleryModel.Storyblocks(valsara));
        }
        return this.this$0.withSectionHeader(arrayList, MainMediaSource.Storyblocks.INSTANCE);
    }
}

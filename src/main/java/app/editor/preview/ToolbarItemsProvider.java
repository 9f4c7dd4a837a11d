/*
 * Supplies either a playback hookup or a DiffDispatcher for the external presentation, chosen by
 * index. Index 0 calls attachPlayback on the owner and returns Unit. Every other index builds a
 * dispatcher whose DiffRules each pair a state property reference with a reaction and the shared
 * EntryKeyComparator. Each call creates new rules and a new dispatcher, so callers that need one
 * instance must keep the result.
 */
package app.editor.preview;

import app.datastore.EntryKeyComparator;

import app.viewmodel.DiffDispatcher;
import app.viewmodel.DiffRule;

import app.viewsort.ViewFilterCallback;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ToolbarItemsProvider extends Lambda implements Function0 {

    /**
     * Fixed at construction; selects the branch in both invoke and buildItems.
     */
    public final int index;

    public final ExternalPreviewPresentation owner;

    public ToolbarItemsProvider(ExternalPreviewPresentation externalPreviewPresentation, int i7) {
        super(0);
        this.index = i7;
        this.owner = externalPreviewPresentation;
    }

    /**
     * Index 1 yields six rules, index 2 one, index 3 two, and any other value the default two. The
     * PreviewActionHandler codes 0 to 9 each appear exactly once across these branches, so a code
     * identifies one property's reaction. Called directly with index 0, this falls to the default
     * branch.
     */
    public final DiffDispatcher buildItems() {
        EntryKeyComparator comparator = EntryKeyComparator.INSTANCE;
        int index = this.index;
        ExternalPreviewPresentation presentation = this.owner;
        switch (index) {
            case 1:
                ArrayList<DiffRule> list = new ArrayList<>();
                PlaybackPropertyRef playbackPropertyRef = PlaybackPropertyRef.INSTANCE;
                PreviewActionHandler previewActionHandler =new PreviewActionHandler(presentation, 1);
                // Each rule ties a property to a handler code on this presentation; here
                // PlaybackPropertyRef goes with code 1.
                list.add(new DiffRule(playbackPropertyRef, previewActionHandler, comparator));
                StubEnabledPropertyRef stubEnabledPropertyRef = StubEnabledPropertyRef.INSTANCE;
                previewActionHandler = new PreviewActionHandler(presentation, 2);
                list.add(new DiffRule(stubEnabledPropertyRef, previewActionHandler, comparator));
                BackgroundStubVisiblePropertyRef backgroundStubVisiblePropertyRef = BackgroundStubVisiblePropertyRef.INSTANCE;
                previewActionHandler = new PreviewActionHandler(presentation, 3);
                list.add(new DiffRule(backgroundStubVisiblePropertyRef, previewActionHandler, comparator));
                PlayerStatePropertyRef playerStatePropertyRef = PlayerStatePropertyRef.INSTANCE;
                previewActionHandler = new PreviewActionHandler(presentation, 4);
                list.add(new DiffRule(playerStatePropertyRef, previewActionHandler, comparator));
                ForegroundFragmentPropertyRef foregroundFragmentPropertyRef = ForegroundFragmentPropertyRef.INSTANCE;
                ViewFilterCallback filterCallback = ViewFilterCallback.propertyReleasedToggled;
                // This rule reacts through the shared ViewFilterCallback.propertyReleasedToggled,
                // which is not built with the presentation.
                list.add(new DiffRule(foregroundFragmentPropertyRef, filterCallback, comparator));
                PlayerGlViewVisibleProperty playerGlViewVisibleProperty = PlayerGlViewVisibleProperty.INSTANCE;
                previewActionHandler = new PreviewActionHandler(presentation, 0);
                // PlayerGlViewVisibleProperty is paired with code 0 and is the last of the six
                // rules added.
                list.add(new DiffRule(playerGlViewVisibleProperty, previewActionHandler, comparator));

                return new DiffDispatcher(list);
            case 2:
                ArrayList<DiffRule> list2 = new ArrayList<>();
                PreviewStatePropertyRef previewStatePropertyRef = PreviewStatePropertyRef.INSTANCE;
                PreviewActionHandler previewActionHandler5 = new PreviewActionHandler(presentation, 5);
                list2.add(new DiffRule(previewStatePropertyRef, previewActionHandler5, comparator));

                return new DiffDispatcher(list2);
            case 3:
                ArrayList<DiffRule> list4 = new ArrayList<>();
                TransitionPlaybackPropertyRef transitionPlaybackPropertyRef = TransitionPlaybackPropertyRef.INSTANCE;
                PreviewActionHandler previewActionHandler6 = new PreviewActionHandler(presentation, 6);
                list4.add(new DiffRule(transitionPlaybackPropertyRef, previewActionHandler6, comparator));
                TransitionPlayerStatePropertyRef transitionPlayerStatePropertyRef = TransitionPlayerStatePropertyRef.INSTANCE;
                previewActionHandler6 = new PreviewActionHandler(presentation, 7);
                list4.add(new DiffRule(transitionPlayerStatePropertyRef, previewActionHandler6, comparator));

                return new DiffDispatcher(list4);
            default:
                ArrayList<DiffRule> list3 = new ArrayList<>();
                // Reached for index 4 and any other value outside 1 to 3; it pairs the two video
                // preview properties with codes 8 and 9.
                VideoPreviewPlayerStatePropertyRef videoPreviewPlayerStatePropertyRef = VideoPreviewPlayerStatePropertyRef.INSTANCE;
                PreviewActionHandler previewActionHandler7 = new PreviewActionHandler(presentation, 8);
                list3.add(new DiffRule(videoPreviewPlayerStatePropertyRef, previewActionHandler7, comparator));
                VideoPreviewPlaybackPropertyRef videoPreviewPlaybackPropertyRef = VideoPreviewPlaybackPropertyRef.INSTANCE;
                previewActionHandler7 = new PreviewActionHandler(presentation, 9);
                list3.add(new DiffRule(videoPreviewPlaybackPropertyRef, previewActionHandler7, comparator));

                return new DiffDispatcher(list3);
        }
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Only index 0 returns Unit. Every other case delegates to buildItems, which switches on
        // index again to pick the rule set.
        switch (index) {
            case 0:
                this.owner.attachPlayback();
                return Unit.INSTANCE;
            case 1:
                return buildItems();
            case 2:
                return buildItems();
            case 3:
                return buildItems();
            default:
                return buildItems();
        }
    }
}

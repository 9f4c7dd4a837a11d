/*
 * Continuation for GalleryViewModel.loadReorder: invokeSuspend saves the resumed value, ORs the
 * sign bit into label and calls loadReorder again with the owning view model and itself.
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReorderLoadContinuation extends ContinuationImpl {
public ReorderLoadContinuation(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(continuation);
        // Assigning owner before its declaration is legal Java, and this final field is set only
        // here.
        this.owner = galleryViewModel;
        }
        public int label;
        public GalleryViewModel viewModel;
        public Object result;

public final GalleryViewModel owner;

@Override
public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GalleryViewModel.loadReorder(this.owner, this);
        }
        }

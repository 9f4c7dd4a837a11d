package gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.pelnodor.luma.domain.entity.ClipStyle;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import databinding.FragmentGalleryBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Consumers of gallery state fields bound in GalleryFragment; kind picks the field this instance
 * renders.
 */
public final class GalleryStateObserver extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final GalleryFragment fragment;

    public GalleryStateObserver(GalleryFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // isLoading
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                binding.pbLoading.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 1: {
                // scrollPosition
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                binding.rvMedia.scrollToPosition(((Number) a).intValue());
                return Unit.INSTANCE;
            }
            case 7: {
                // mediaSources
                fragment.getMediaSourceWindow().setSources((java.util.List) a);
                return Unit.INSTANCE;
            }
            case 8: {
                // mediaLibraries
                fragment.getChoiceMediaLibraryWindow().setLibraries((java.util.List) a);
                return Unit.INSTANCE;
            }
            case 9: {
                // isValsaraLibrary: only the ValsaRa library has keywords
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                binding.keywordValsaraPanel.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 10: {
                // clipStyle
                fragment.setClipStyle((ClipStyle) a);
                fragment.getGalleryAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 11: {
                // thumbnailScale
                fragment.setScale(((Number) a).floatValue());
                fragment.getGalleryAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 12: {
                // isRefreshing
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                binding.layRefreshMedia.setRefreshing(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 13: {
                // isPortraitOrientation: the list layout is rebuilt for the orientation
                GalleryViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
                fragment.applyViewType(viewModel.getState().getViewType());
                return Unit.INSTANCE;
            }
            case 14: {
                // sortDirection: the list starts again from its top
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                binding.rvMedia.scrollToPosition(0);
                return Unit.INSTANCE;
            }
            case 15: {
                // importProgress
                fragment.getImportMediaWindow().setProgress(((Number) a).intValue());
                return Unit.INSTANCE;
            }
            case 16: {
                // isMediaSourceWindowVisible
                fragment.getMediaSourceWindow().setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 17: {
                // isViewAndSortWindowVisible
                fragment.getViewAndSortWindow().setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 18: {
                // isSelectedMediaWindowVisible: closing the window frees the click lock
                if (!Boolean.TRUE.equals(a)) {
                    fragment.getGalleryClickHelper().release();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}

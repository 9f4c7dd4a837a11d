package gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import databinding.FragmentGalleryBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Consumers of the gallery, import and storyline state fields bound in GalleryFragment; kind picks
 * the field this instance renders.
 */
public final class FragmentStateHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final GalleryFragment fragment;

    public FragmentStateHandler(GalleryFragment fragment, int kind) {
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
            case 3: {
                // isImporting: no second import while one runs
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                binding.ivImportMedia.setEnabled(!Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 4: {
                // importError
                if (a != null) {
                    android.widget.Toast.makeText(fragment.requireContext(), String.valueOf(a), android.widget.Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // keyword tapped on the keyword panel
                GalleryViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
                viewModel.toggleKeyword(a);
                return Unit.INSTANCE;
            }
            case 7: {
                // timelineScale
                fragment.setScale(((Number) a).floatValue());
                fragment.getGalleryAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 8:
            case 9:
            case 11: {
                // tracks / project loaded / project: the used-in-project marks are redrawn
                fragment.getGalleryAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 10: {
                // isTrimming: the list takes no drags while a clip is trimmed
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                binding.rvMedia.setEnabled(!Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 12:
            case 13:
            case 14: {
                // playhead / selected clip / playing: the highlighted item is redrawn
                fragment.getGalleryAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 15: {
                // viewType
                fragment.applyViewType((ViewTypeDirectionType) a);
                return Unit.INSTANCE;
            }
            case 16: {
                // isMultiSelect
                fragment.getGalleryAdapter().setMultiSelect(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 17: {
                // selectedItems
                fragment.getGalleryAdapter().setSelectedItems((java.util.List) a);
                return Unit.INSTANCE;
            }
            case 18: {
                // searchQuery: written into the field only when it differs, so typing is not disturbed
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                String query = a == null ? "" : (String) a;
                if (!query.equals(String.valueOf(binding.etSearchMedia.getText()))) {
                    binding.etSearchMedia.setText(query);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                // selectedKeywords
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                binding.keywordValsaraPanel.setSelectedKeywords((java.util.List) a);
                return Unit.INSTANCE;
            }
            case 20: {
                // mediaItems
                fragment.getGalleryAdapter().submitList((java.util.List) a);
                return Unit.INSTANCE;
            }
            case 21: {
                // isKeywordPanelVisible
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                binding.keywordValsaraPanel.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 22: {
                // isSearchVisible
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                binding.etSearchMedia.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 23: {
                // isToolbarEnabled
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                boolean enabled = Boolean.TRUE.equals(a);
                binding.ivSelectedSource.setEnabled(enabled);
                binding.ivViewAndSort.setEnabled(enabled);
                binding.ivColorTag.setEnabled(enabled);
                binding.ivSelectionType.setEnabled(enabled);
                binding.ivSearch.setEnabled(enabled);
                return Unit.INSTANCE;
            }
            case 24: {
                // isDeleteEnabled
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                binding.ivDelete.setEnabled(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 25: {
                // isImportEnabled
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                binding.ivImportMedia.setEnabled(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 26: {
                // isAllSelected
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                binding.ivAllSelect.setSelected(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 27: {
                // isNotFoundVisible
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                binding.notFoundPanelView.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 28: {
                // notFoundMessage
                FragmentGalleryBinding binding = (FragmentGalleryBinding) fragment.getBinding();
                binding.notFoundPanelView.setMessage((String) a);
                return Unit.INSTANCE;
            }
            case 29: {
                // title
                fragment.setBreadcrumbTitle((String) a);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}

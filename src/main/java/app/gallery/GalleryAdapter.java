/*
 * Shows the gallery's mixed list of media, folders, effects, section headers, titles and
 * GalleryModel.Storyblocks items in a RecyclerView, in a list or thumbnail layout chosen by
 * viewType. getItemViewType turns each GalleryModel subtype and the layout into one of thirteen
 * integer types, 0 to 12. onCreateViewHolder builds the binding and holder for that integer.
 * onBindViewHolder casts the holder back using the same model and layout tests, so the three
 * methods must agree case by case. Contents change through ListAdapter's submitList, as in
 * removeByIds, while notifyChangedByIds, refresh and refreshPanel only rebind rows. Click and
 * gesture callbacks arrive through the constructors and are forwarded by the onClick, onLongClick
 * and onMultiselectClick lambdas.
 */
package app.gallery;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.gallery.CheckmarkState;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import com.pelnodor.luma.domain.entity.gallery.MediaSelectionType;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.storyblocks.MediaFolderType;
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;

import app.async.ContextScope;
import app.effect.ui.FilterGalleryCallback;
import app.ui.binding.ContentBinding;
import app.ui.binding.GalleryItemBinding;
import app.ui.binding.ExpandableBinding;
import app.ui.binding.GroupViewBinding;
import app.ui.binding.PanelItemBinding;
import app.ui.binding.TextPairBinding;
import app.ui.binding.VideoGalleryItemBinding;
import app.fontpicker.MultiTypeDiffCallback;
import androidx.core.content.ContextCompat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import diff.DiffHelper;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.media3.ResourceProvider;
import resources.ResourceHolder;
import ui.click.ViewClickListener;
import ui.touch.TouchGestureListener;
import androidx.viewbinding.ViewBindings;
import app.utils.DrawablesKt;

import java.util.Iterator;
import java.util.List;
import androidx.recyclerview.widget.ListAdapter;
import android.view.ViewGroup;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryAdapter extends ListAdapter {
    /**
     * One diff callback is shared by every adapter instance, and ListAdapter uses it to compare
     * each submitted list with the current one.
     */
    public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(10);
    public boolean first;
    public View placeholderView;
    public Drawable placeholderDrawable;
    public GalleryModel galleryModel;
    public Integer selectedCount;
    public final GalleryViewModel galleryViewModel;
    public final RequestManager requestManager;
    public final DiffHelper diffHelper;
    /**
     * Chooses list or thumbnail layout for every row, and both getItemViewType and
     * onBindViewHolder switch on it. After it changes, refresh() must rebind the rows before any
     * further bind, or an existing holder built for the old layout would be cast to the wrong
     * holder class. It starts as Auto, which every switch treats like Thumbnails.
     */
    public ViewTypeDirectionType viewType;
    public final Function1 onVideoFileClick;
    public final Function1 onFolderClick;
    public final Function5 onDragEndClick;
    public final Function1 onDeleteClick;
    public final Function0 onCancelDeleteClick;
    public final Function1 onVideoClick;
    public final MediaCache mediaCache;
    public final DirtyFlagHolder clickHelper;
    /**
     * Built in the constructor from a fresh Job plus the main dispatcher's immediate variant, so
     * work launched on it runs on the main thread and is cancelled together through that one Job.
     */
    public final ContextScope scope;
    /**
     * Each provider is created on first access from the constructor's context and kind 4 or 5.
     * thumbnailContext and folderContext hold these same Lazy objects rather than copies of the
     * values.
     */
    public final Lazy firstContextValue;
    public final Lazy secondContextValue;
    /**
     * Created once per adapter and wired to GalleryViewModelAction 0 to 3 and to a
     * GallerySelectionUpdater, each holding this adapter. They therefore act through the adapter's
     * fields as they stand when a gesture happens.
     */
    public final TouchGestureListener selectionHelper;
    /** The item width and height (kinds 5 and 4 of the two context values) as the title thumbnail job reads them. */
    public Lazy folderContext;
    public Lazy thumbnailContext;
    public MediaSelectionType selectionType;
    /** Item callbacks GalleryFragment drops when its view goes (nothing else sets them). */
    public Function1 onItemClicked;
    public Function1 onItemLongClicked;
    public Function1 onItemSelected;
    /** A folder link held long (GalleryLongClickListener 0): set by GalleryAdapter(GalleryFragment). */
    public Function1 onFolderLongClicked;
    /** Title thumbnails already drawn, by id + file name + media type (GalleryItemBinder); the size is not in the code. */
    public final android.util.LruCache thumbnailCache = new android.util.LruCache(100);
    /** The unique id of the item shown highlighted; null highlights none. */
    public Integer highlightedUniqueId;
    /**
     * The click steps GalleryViewModelAction runs on the item held in galleryModel: click, long click and the
     * one-shot multiselect hand on to the item callbacks above; placeholderEnabled keeps the multiselect
     * step from firing twice until onSelectionCleared runs.
     */
    public Function1 onClick = model -> onItemClicked != null ? onItemClicked.invoke(model) : kotlin.Unit.INSTANCE;
    /**
     * Each of these lambdas reads its target field when invoked, not when created, so the second
     * constructor can assign onItemClicked, onItemLongClicked and onItemSelected after these
     * initializers have run. While a target is still null, the call does nothing and returns Unit.
     */
    public Function1 onLongClick = model -> onItemLongClicked != null ? onItemLongClicked.invoke(model) : kotlin.Unit.INSTANCE;
    public Function1 onMultiselectClick = model -> onItemSelected != null ? onItemSelected.invoke(model) : kotlin.Unit.INSTANCE;
    /**
     * Does nothing by default; the GalleryFragment constructor replaces it with the cancel-delete
     * callback.
     */
    public Function0 onSelectionCleared = () -> kotlin.Unit.INSTANCE;
    public boolean placeholderEnabled;

    /**
     * Assigns each collaborator to its field and starts in Auto layout with single selection. It
     * also builds the coroutine scope, the two lazy providers and the gesture listener.
     * onItemClicked, onItemLongClicked, onItemSelected and onFolderLongClicked stay null here, so
     * the forwarding lambdas do nothing until someone assigns those fields.
     */
    public GalleryAdapter(Context context, GalleryViewModel galleryViewModel, RequestManager requestManager,
            DiffHelper diffHelper, GalleryCallback onVideoFileClick, GalleryCallback onFolderClick,
            FilterGalleryCallback onDragEndClick, GalleryCallback onDeleteClick,
            GalleryFragmentLambda2 onCancelDeleteClick, Function1 onVideoClick, MediaCache mediaCache,
            DirtyFlagHolder galleryClickHelper) {
        super(DIFF_CALLBACK);
        ViewTypeDirectionType viewType = ViewTypeDirectionType.Auto;
        this.galleryViewModel = galleryViewModel;
        this.requestManager = requestManager;
        this.diffHelper = diffHelper;
        this.viewType = viewType;
        this.onVideoFileClick = onVideoFileClick;
        this.onFolderClick = onFolderClick;
        this.onDragEndClick = onDragEndClick;
        this.onDeleteClick = onDeleteClick;
        this.onCancelDeleteClick = onCancelDeleteClick;
        this.onVideoClick = onVideoClick;
        this.mediaCache = mediaCache;
        this.clickHelper = galleryClickHelper;
        Job job = JobKt.Job(null);
        CoroutineDispatcher sharedDispatcher = Dispatchers.getDefault();
        // The immediate main dispatcher starts a launch made from code already on the main thread
        // without posting it to the main queue first.
        CoroutineContext scopeContext = job.plus(((MainCoroutineDispatcher) Dispatchers.getMain()).getImmediate());
        scope = new ContextScope(scopeContext);
        firstContextValue = LazyKt.lazy(new ResourceProvider(context, 4));
        secondContextValue = LazyKt.lazy(new ResourceProvider(context, 5));
        // Because the aliases share the Lazy instances, whichever of a pair is read first creates
        // the value, and the other sees that same value.
        folderContext = secondContextValue;
        thumbnailContext = firstContextValue;
        selectionHelper = new TouchGestureListener(context, new GalleryViewModelAction(this, 0),
                new GalleryViewModelAction(this, 1), new GallerySelectionUpdater(this),
                new GalleryViewModelAction(this, 2), new GalleryViewModelAction(this, 3), 448);
        selectionType = MediaSelectionType.Single.INSTANCE;
    }

    /**
     * The adapter as GalleryFragment creates it: the fragment's view model, Glide for its view, and
     * the fragment's lambdas in the order of the parameter classes (GalleryCallback 0, 0 and 2 for the
     * file, folder and delete clicks: a tapped folder is the current item, which opens it, FilterGalleryCallback's gallery branch for the drag end, lambda 7
     * for a cancelled delete). The single tap (onVideoClick, whose lambda class is not in the code) is
     * GalleryCallback 0 as well: the item becomes the gallery's current one.
     */
    public GalleryAdapter(com.pelnodor.luma.ui.screens.gallery.GalleryFragment fragment) {
        // Delegates to the primary constructor first, so every field initializer, the scope and
        // the gesture listener exist before the assignments below. GalleryCallback(fragment, 0) is
        // created three separate times, for the file click, the folder click and the single tap.
        this(fragment.requireContext(), (GalleryViewModel) fragment.getViewModel(), com.bumptech.glide.Glide.with(fragment),
                new DiffHelper(), new GalleryCallback(fragment, 0), new GalleryCallback(fragment, 0),
                new FilterGalleryCallback(fragment, 1), new GalleryCallback(fragment, 2),
                new GalleryFragmentLambda2(fragment, 7), new GalleryCallback(fragment, 0),
                new MediaCache(fragment.requireContext().getContentResolver()), fragment.getGalleryClickHelper());
        // The long-click lambda below captures this local rather than the field. It casts the item
        // to GalleryFolderModel, so any other item type reaching it throws ClassCastException.
        GalleryViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
        onFolderLongClicked = folder -> {
            viewModel.onFolderLongClicked((com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel.GalleryFolderModel) folder);
            return kotlin.Unit.INSTANCE;
        };
        // The item gestures (GalleryViewModelAction 0-3 on the touch listener's tap, double tap, scroll and end): a tap
        // makes the item the current one (GalleryCallback 0); a double tap (onLongClick) inserts it into the open
        // project (GalleryCallback 1 launches ApplyModelSelectionCoroutine); a swipe in multi-select starts a selection
        // touch (GalleryCallback 2) that the touch's end applies and closes (GalleryFragmentLambda2 7).
        onItemClicked = onVideoClick;
        // The long-click target is a fresh GalleryCallback(fragment, 1), a separate object from
        // every callback handed to the primary constructor.
        onItemLongClicked = new GalleryCallback(fragment, 1);
        // onMultiselectClick therefore ends in the same GalleryCallback 2 object that is stored as
        // onDeleteClick.
        onItemSelected = onDeleteClick;
        // Replaces the do-nothing default, so clearing a selection runs the cancel-delete lambda.
        onSelectionCleared = onCancelDeleteClick;
    }

        /** The items whose unique ids are given leave the list (GalleryCallback 7: the media dragged onto the storyline). */
    public final void removeByIds(List ids) {
        // Builds a new list instead of editing getCurrentList(), which ListAdapter exposes
        // read-only. Items that are not GalleryModel are always kept. Example: items with ids 1, 2
        // and 3 and ids [2] leave the items with ids 1 and 3, while an empty ids list keeps
        // everything.
        java.util.ArrayList kept = new java.util.ArrayList();
        for (Object item : getCurrentList()) {
            if (!(item instanceof GalleryModel) || !ids.contains(((GalleryModel) item).getUniqueId())) {
                kept.add(item);
            }
        }
        // submitList compares the new list with the current one using DIFF_CALLBACK off the main
        // thread and posts the removals afterwards, so getCurrentList() has not changed yet when
        // this method returns.
        submitList(kept);
    }

    /** The colour tag painter under the name the view holders call. */
    public static void setColorTagBackground(GalleryAdapter galleryAdapter, View view, ColorTag tag) {
        access$setColorTagBackground(galleryAdapter, view, tag);
    }

    /** The checkmark painter under the name the view holders call. */
    public static void setCheckmarkState(GalleryAdapter galleryAdapter, ImageView imageView, CheckmarkState checkmarkState) {
        access$setCheckmarkState(galleryAdapter, imageView, checkmarkState);
    }

    /**
     * Picks the background colour for the tag: null and White share blue_grey_900, each other
     * named tag gets its own 800 shade (Purple gives purple_800), and a tag matching none of them
     * throws NoWhenBranchMatchedException. The getClass() call only forces a NullPointerException
     * for a null adapter; the adapter is otherwise unused.
     */
    public static final void access$setColorTagBackground(GalleryAdapter galleryAdapter, View view, ColorTag tag) {
        galleryAdapter.getClass();
        Context context = view.getContext();
        int colorRes;
        if (tag == null || Intrinsics.areEqual(tag, ColorTag.White.INSTANCE)) {
            colorRes = R.color.blue_grey_900;
        } else if (Intrinsics.areEqual(tag, ColorTag.Purple.INSTANCE)) {
            colorRes = R.color.purple_800;
        } else if (Intrinsics.areEqual(tag, ColorTag.Blue.INSTANCE)) {
            colorRes = R.color.cyan_800;
        } else if (Intrinsics.areEqual(tag, ColorTag.Green.INSTANCE)) {
            colorRes = R.color.green_800;
        } else if (Intrinsics.areEqual(tag, ColorTag.Yellow.INSTANCE)) {
            colorRes = R.color.yellow_800;
        } else if (Intrinsics.areEqual(tag, ColorTag.Orange.INSTANCE)) {
            colorRes = R.color.orange_800;
        } else {
            if (!Intrinsics.areEqual(tag, ColorTag.Red.INSTANCE)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            colorRes = R.color.red_800;
        }
        Object resourceHolder = ResourceHolder.instance;
        // The colour is resolved against the view's own context, and every call replaces the
        // background with a new ColorDrawable.
        int color = ContextCompat.getColor(context, colorRes);
        view.setBackground(new ColorDrawable(color));
    }

    /**
     * Default hides the checkmark with View.GONE (8), while CurrentProject and OtherProject tint
     * it yellow or white and show it with View.VISIBLE (0). A null state makes the enum switch
     * throw NullPointerException, as does a null adapter at getClass().
     */
    public static final void access$setCheckmarkState(GalleryAdapter galleryAdapter, ImageView imageView, CheckmarkState checkmarkState) {
        galleryAdapter.getClass();
        int visibility;
        switch (checkmarkState) {
            case Default:
                visibility = 8;
                break;
            case CurrentProject:
                {
                    Context context = imageView.getContext();
                    // tintDrawable is given the drawable already on the view, and its result
                    // replaces that drawable, so a rebound row starts from whatever the previous
                    // bind left.
                    imageView.setImageDrawable(DrawablesKt.tintDrawable(R.color.yellow, context, imageView.getDrawable()));
                    visibility = 0;
                    break;
                }
            case OtherProject:
                {
                    Context context = imageView.getContext();
                    imageView.setImageDrawable(DrawablesKt.tintDrawable(R.color.white, context, imageView.getDrawable()));
                    visibility = 0;
                    break;
                }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // Visibility is set only after any tint, in all three states.
        imageView.setVisibility(visibility);
    }

    /** access$folderIconResource under the name the folder view holders call. */
    public static final int folderIconResource(GalleryAdapter galleryAdapter, MediaFolderType mediaFolderType) {
        return access$folderIconResource(galleryAdapter, mediaFolderType);
    }

    /**
     * Cached and AddLinkToFolder have their own icons, and every other value falls back to the
     * plain folder icon. A null type throws NullPointerException from the switch.
     */
    public static final int access$folderIconResource(GalleryAdapter galleryAdapter, MediaFolderType mediaFolderType) {
        galleryAdapter.getClass();
        int iconRes;
        switch (mediaFolderType) {
            case Cached:
                iconRes = R.drawable.ic_cached;
                break;
            case AddLinkToFolder:
                iconRes = R.drawable.ic_folder_add;
                break;
            default:
                iconRes = R.drawable.ic_folder;
                break;
        }
        return iconRes;
    }

    /** ListAdapter's getItem, public: GallerySpanSizeLookup reads the model at a position. */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    // View types: 0/1 list folder/media, 2/3 thumbnail folder/media, 4/5 effect, 6 section,
    // 7/8 title, 9/10 storyblocks folder, 11/12 valsara.
    @Override
    public final int getItemViewType(int i) {
        // The value returned here is exactly the type onCreateViewHolder receives. Folder or not
        // is decided by the wrapped GalleryMediaModel for Files and Media and by the wrapped
        // StoryblocksModel for Storyblocks items. Example: a Media item wrapping a non-folder
        // model in Thumbnails layout breaks out of its switch and reaches the final return 3.
        GalleryModel model = (GalleryModel) getItem(i);
        boolean isFiles = model instanceof GalleryModel.Files;
        // Shared by Files and Media: in Auto or Thumbnails a folder returns 2, and a non-folder
        // breaks out to the final return 3.
        int folderThumbnailType = 2;
        if (isFiles) {
            GalleryModel.Files files = (GalleryModel.Files) model;
            ViewTypeDirectionType viewType = this.viewType;
            switch (viewType) {
                case List:
                    if (files.getGalleryMediaModel() instanceof GalleryMediaModel.GalleryFolderModel) {
                        return 0;
                    }
                    return 1;
                case Auto:
                case Thumbnails:
                    if (files.getGalleryMediaModel() instanceof GalleryMediaModel.GalleryFolderModel) {
                        return folderThumbnailType;
                    }
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            if (!(model instanceof GalleryModel.Media)) {
                if (model instanceof GalleryModel.Transition) {
                    GalleryModel.Transition transition = (GalleryModel.Transition) model;
                    if (transition instanceof GalleryModel.Transition.Effect) {
                        ViewTypeDirectionType viewType = this.viewType;
                        switch (viewType) {
                            case List:
                                return 4;
                            case Auto:
                            case Thumbnails:
                                return 5;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }
                    // A Transition that is neither Effect nor Section throws. A Section falls
                    // through to return 6, the same type a Title.Section gets.
                    if (!(transition instanceof GalleryModel.Transition.Section)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else if (model instanceof GalleryModel.Title) {
                    GalleryModel.Title title = (GalleryModel.Title) model;
                    if (!(title instanceof GalleryModel.Title.Section)) {
                        if (!(title instanceof GalleryModel.Title.Model)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        ViewTypeDirectionType viewType = this.viewType;
                        switch (viewType) {
                            case List:
                                return 7;
                            case Auto:
                            case Thumbnails:
                                return 8;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }
                } else if (model instanceof GalleryModel.Storyblocks) {
                    if (((GalleryModel.Storyblocks) model).getStoryblocksModel() instanceof StoryblocksModel.Folder) {
                        ViewTypeDirectionType viewType = this.viewType;
                        switch (viewType) {
                            case List:
                                return 9;
                            case Auto:
                            case Thumbnails:
                                return 10;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }
                    // Non-folder items reverse the folder order: List gives 12, and Auto or
                    // Thumbnails give 11. onCreateViewHolder matches this, building
                    // ListMediaViewHolder for 12 and ThumbnailMediaViewHolder for 11.
                    ViewTypeDirectionType viewType = this.viewType;
                    switch (viewType) {
                        case List:
                            return 12;
                        case Auto:
                        case Thumbnails:
                            return 11;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                // Reached by Transition.Section and Title.Section. It is also reached by any
                // GalleryModel that is not Files, Media, Transition, Title or Storyblocks, so such
                // a model renders as a section header instead of throwing.
                return 6;
            }
            GalleryModel.Media media = (GalleryModel.Media) model;
            ViewTypeDirectionType viewType = this.viewType;
            switch (viewType) {
                case List:
                    if (media.getGalleryMediaModel() instanceof GalleryMediaModel.GalleryFolderModel) {
                        return 0;
                    }
                    return 1;
                case Auto:
                case Thumbnails:
                    if (media.getGalleryMediaModel() instanceof GalleryMediaModel.GalleryFolderModel) {
                        return folderThumbnailType;
                    }
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Every bind cancels and clears the view model's loadingJob when one is set, so binding
        // rows during a scroll stops that job.
        GalleryViewModel viewModel = this.galleryViewModel;
        Job loadingJob = viewModel.loadingJob;
        if (loadingJob != null) {
            loadingJob.cancel(null);
            viewModel.loadingJob = null;
        }
        GalleryModel model = (GalleryModel) getItem(i);
        boolean folder = model.isFolder();
        View itemView = holder.itemView;
        // Only folders get a click listener here, a ViewClickListener of kind 25 holding this
        // adapter and the model. Every item, folder or not, gets a GalleryLongClickListener.
        if (folder) {
            itemView.setOnClickListener(new ViewClickListener(25, this, model));
        }
        itemView.setOnLongClickListener(new GalleryLongClickListener(0, model, this));
        // Each branch below casts the holder to the class onCreateViewHolder built for the type
        // from getItemViewType, repeating its model and viewType tests. If the two ever disagree,
        // the cast throws ClassCastException.
        if (model instanceof GalleryModel.Files) {
            GalleryModel.Files files = (GalleryModel.Files) model;
            ViewTypeDirectionType viewType = this.viewType;
            switch (viewType) {
                case List:
                    {
                        GalleryMediaModel galleryMediaModel = files.getGalleryMediaModel();
                        if (galleryMediaModel instanceof GalleryMediaModel.GalleryFolderModel) {
                            ((GalleryFolderViewHolder) holder).bind((GalleryMediaModel.GalleryFolderModel) galleryMediaModel);
                            break;
                        }
                        ((GalleryListViewHolder) holder).bind(files);
                        break;
                    }
                case Auto:
                case Thumbnails:
                    {
                        GalleryMediaModel galleryMediaModel = files.getGalleryMediaModel();
                        if (galleryMediaModel instanceof GalleryMediaModel.GalleryFolderModel) {
                            ((FolderViewHolder) holder).bindFolder((GalleryMediaModel.GalleryFolderModel) galleryMediaModel);
                            break;
                        }
                        ((MediaViewHolder) holder).bind(files);
                        break;
                    }
                // Layouts other than List, Auto and Thumbnails bind nothing, although
                // getItemViewType would already have thrown for them.
                default:
                    break;
            }
        } else if (model instanceof GalleryModel.Media) {
            GalleryModel.Media media = (GalleryModel.Media) model;
            ViewTypeDirectionType viewType = this.viewType;
            switch (viewType) {
                case List:
                    {
                        GalleryMediaModel galleryMediaModel = media.getGalleryMediaModel();
                        if (galleryMediaModel instanceof GalleryMediaModel.GalleryFolderModel) {
                            ((GalleryFolderViewHolder) holder).bind((GalleryMediaModel.GalleryFolderModel) galleryMediaModel);
                            break;
                        }
                        ((GalleryListViewHolder) holder).bind(media);
                        break;
                    }
                case Auto:
                case Thumbnails:
                    {
                        GalleryMediaModel galleryMediaModel = media.getGalleryMediaModel();
                        if (galleryMediaModel instanceof GalleryMediaModel.GalleryFolderModel) {
                            ((FolderViewHolder) holder).bindFolder((GalleryMediaModel.GalleryFolderModel) galleryMediaModel);
                            break;
                        }
                        ((MediaViewHolder) holder).bind(media);
                        break;
                    }
                default:
                    break;
            }
        } else if (model instanceof GalleryModel.Transition) {
            GalleryModel.Transition transition = (GalleryModel.Transition) model;
            if (transition instanceof GalleryModel.Transition.Effect) {
                ((MediaItemViewHolder) holder).bind(((GalleryModel.Transition.Effect) transition).getEffect());
            } else if (transition instanceof GalleryModel.Transition.Section) {
                ((TitleViewHolder) holder).bindTitle(((GalleryModel.Transition.Section) transition).getName());
            }
        } else if (model instanceof GalleryModel.Title) {
            GalleryModel.Title title = (GalleryModel.Title) model;
            if (title instanceof GalleryModel.Title.Model) {
                ((GalleryItemViewHolder) holder).bindTitle(((GalleryModel.Title.Model) title).getTitleModel());
            } else if (title instanceof GalleryModel.Title.Section) {
                ((TitleViewHolder) holder).bindTitle(((GalleryModel.Title.Section) title).getName());
            }
        } else if (model instanceof GalleryModel.Storyblocks) {
            // Storyblocks folders are bound here from their PanelItemBinding: the title goes to
            // fourthView, the info to thirdView and the folder icon to firstView. The icon is
            // chosen through the holder's own adapter reference.
            StoryblocksModel storyblocksModel = ((GalleryModel.Storyblocks) model).getStoryblocksModel();
            if (storyblocksModel instanceof StoryblocksModel.Folder) {
                ViewTypeDirectionType viewType = this.viewType;
                switch (viewType) {
                    case List:
                        {
                            SelectableItemHolder listHolder = (SelectableItemHolder) holder;
                            StoryblocksModel.Folder folderItem = (StoryblocksModel.Folder) storyblocksModel;
                            PanelItemBinding binding = listHolder.binding;
                            ((TextView) binding.fourthView).setText(folderItem.getTitle());
                            ((TextView) binding.thirdView).setText(folderItem.getInfo());
                            ImageView icon = (ImageView) binding.firstView;
                            MediaFolderType mediaFolderType = folderItem.getMediaFolderType();
                            icon.setImageResource(access$folderIconResource(listHolder.adapter, mediaFolderType));
                            break;
                        }
                    case Auto:
                    case Thumbnails:
                        {
                            ListItemHolder thumbnailHolder = (ListItemHolder) holder;
                            StoryblocksModel.Folder folderItem = (StoryblocksModel.Folder) storyblocksModel;
                            PanelItemBinding binding = thumbnailHolder.binding;
                            ((TextView) binding.fourthView).setText(folderItem.getTitle());
                            ((TextView) binding.thirdView).setText(folderItem.getInfo());
                            ImageView icon = (ImageView) binding.firstView;
                            MediaFolderType mediaFolderType = folderItem.getMediaFolderType();
                            icon.setImageResource(access$folderIconResource(thumbnailHolder.adapter, mediaFolderType));
                            break;
                        }
                    default:
                        break;
                }
            } else if (storyblocksModel instanceof StoryblocksModel.Valsara) {
                ViewTypeDirectionType viewType = this.viewType;
                switch (viewType) {
                    case List:
                        ((ListMediaViewHolder) holder).bind((StoryblocksModel.Valsara) storyblocksModel);
                        break;
                    case Auto:
                    case Thumbnails:
                        ((ThumbnailMediaViewHolder) holder).bind((StoryblocksModel.Valsara) storyblocksModel);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Types 4, 5, 7 and 8 look up their child views one by one and throw NullPointerException
        // naming the first required id that is missing. The other types delegate to their
        // binding's inflate helpers.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each of these starts as the id of a lookup whose failure has no else branch, so the
        // initial value is already the right id to report. These are vListSelector for type 4,
        // vSelector for type 5, and tvInfo for types 7 and 8.
        int titleMissingId = R.id.tvInfo;
        int thumbnailMissingId = R.id.vSelector;
        int listMissingId = R.id.vListSelector;
        RecyclerView.ViewHolder holder;
        switch (type) {
            case 0:
                {
                    PanelItemBinding binding = PanelItemBinding.inflateFolderListItem(inflater, (RecyclerView) parent);
                    holder = new GalleryFolderViewHolder(this, binding);
                    break;
                }
            case 1:
                {
                    GalleryItemBinding binding = GalleryItemBinding.inflate(inflater, (RecyclerView) parent);
                    holder = new GalleryListViewHolder(this, binding);
                    break;
                }
            case 2:
                {
                    PanelItemBinding binding = PanelItemBinding.inflateFolderGalleryItem(inflater, (RecyclerView) parent);
                    holder = new FolderViewHolder(this, binding);
                    break;
                }
            case 3:
                {
                    VideoGalleryItemBinding binding = VideoGalleryItemBinding.inflate(inflater, (RecyclerView) parent);
                    holder = new MediaViewHolder(this, binding);
                    break;
                }
            case 4:
                {
                    // With attachToRoot false, inflate returns the layout root without adding it
                    // to parent, and the root must be a ConstraintLayout for the cast below.
                    View root = inflater.inflate(R.layout.item_effect_list, parent, false);
                    ImageView thumb = (ImageView) ViewBindings.findChildViewById(root, R.id.thumb);
                    if (thumb != null) {
                        TextView nameView = (TextView) ViewBindings.findChildViewById(root, R.id.tvName);
                        if (nameView != null) {
                            View selector = ViewBindings.findChildViewById(root, R.id.vListSelector);
                            if (selector != null) {
                                ConstraintLayout layout = (ConstraintLayout) root;
                                ContentBinding binding = new ContentBinding(0, selector, thumb, nameView, layout);
                                holder = new MediaItemViewHolder(this, binding);
                                break;
                            }
                        } else {
                            listMissingId = R.id.tvName;
                        }
                    } else {
                        listMissingId = R.id.thumb;
                    }
                    // Example: a layout with thumb and tvName but no vListSelector reaches here
                    // with listMissingId still vListSelector, and the message carries its full
                    // resource name.
                    String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(listMissingId));
                    throw new NullPointerException(message);
                }
            case 5:
                {
                    View root = inflater.inflate(R.layout.item_effect_thumbnail, parent, false);
                    ImageView thumb = (ImageView) ViewBindings.findChildViewById(root, R.id.thumb);
                    if (thumb != null) {
                        TextView nameView = (TextView) ViewBindings.findChildViewById(root, R.id.tvName);
                        if (nameView != null) {
                            View selector = ViewBindings.findChildViewById(root, R.id.vSelector);
                            if (selector != null) {
                                ConstraintLayout layout = (ConstraintLayout) root;
                                ContentBinding binding = new ContentBinding(1, selector, thumb, nameView, layout);
                                // The same MediaItemViewHolder class serves types 4 and 5; the
                                // thumbnail form goes through the three-argument constructor.
                                holder = new MediaItemViewHolder(this, binding, 0);
                                break;
                            }
                        } else {
                            thumbnailMissingId = R.id.tvName;
                        }
                    } else {
                        thumbnailMissingId = R.id.thumb;
                    }
                    String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(thumbnailMissingId));
                    throw new NullPointerException(message);
                }
            case 6:
                {
                    View root = inflater.inflate(R.layout.item_section, parent, false);
                    if (root == null) {
                        throw new NullPointerException("rootView");
                    }
                    // The inflated root is itself the TextView and fills both views of the
                    // TextPairBinding.
                    TextView textView = (TextView) root;
                    TextPairBinding binding = new TextPairBinding(textView, textView, 2);
                    holder = new TitleViewHolder(binding);
                    break;
                }
            case 7:
                {
                    View root = inflater.inflate(R.layout.item_title_list, parent, false);
                    // Holds the id checked by the first two lookups: btnListSelectionNumber until
                    // the button is found, then guideline3.
                    int candidateId = R.id.btnListSelectionNumber;
                    MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnListSelectionNumber);
                    if (button != null) {
                        candidateId = R.id.guideline3;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline3);
                        if (guideline != null) {
                            ImageView thumb = (ImageView) ViewBindings.findChildViewById(root, R.id.thumb);
                            if (thumb != null) {
                                TextView infoView = (TextView) ViewBindings.findChildViewById(root, R.id.tvInfo);
                                if (infoView != null) {
                                    TextView nameView = (TextView) ViewBindings.findChildViewById(root, R.id.tvName);
                                    if (nameView != null) {
                                        View selector = ViewBindings.findChildViewById(root, R.id.vListSelector);
                                        if (selector != null) {
                                            ConstraintLayout layout = (ConstraintLayout) root;
                                            ExpandableBinding binding = new ExpandableBinding(layout, button, guideline, thumb,
                                                    infoView, nameView, selector, 4);
                                            holder = new GalleryItemViewHolder(this, binding);
                                            break;
                                        }
                                        titleMissingId = R.id.vListSelector;
                                    } else {
                                        titleMissingId = R.id.tvName;
                                    }
                                }
                            } else {
                                titleMissingId = R.id.thumb;
                            }
                        } else {
                            titleMissingId = candidateId;
                        }
                    } else {
                        titleMissingId = candidateId;
                    }
                    String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(titleMissingId));
                    throw new NullPointerException(message);
                }
            case 8:
                {
                    View root = inflater.inflate(R.layout.item_title_thumbnail, parent, false);
                    // Thumbnail titles look up btnSelectionNumber and vSelector and have no
                    // guideline, unlike type 7, but they use the same GalleryItemViewHolder class.
                    MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnSelectionNumber);
                    if (button != null) {
                        ImageView thumb = (ImageView) ViewBindings.findChildViewById(root, R.id.thumb);
                        if (thumb != null) {
                            TextView infoView = (TextView) ViewBindings.findChildViewById(root, R.id.tvInfo);
                            if (infoView != null) {
                                TextView nameView = (TextView) ViewBindings.findChildViewById(root, R.id.tvName);
                                if (nameView != null) {
                                    View selector = ViewBindings.findChildViewById(root, R.id.vSelector);
                                    if (selector != null) {
                                        ConstraintLayout layout = (ConstraintLayout) root;
                                        GroupViewBinding binding = new GroupViewBinding(layout, button, thumb,
                                                infoView, nameView, selector, 3);
                                        holder = new GalleryItemViewHolder(this, binding);
                                        break;
                                    }
                                    titleMissingId = R.id.vSelector;
                                } else {
                                    titleMissingId = R.id.tvName;
                                }
                            }
                        } else {
                            titleMissingId = R.id.thumb;
                        }
                    } else {
                        titleMissingId = R.id.btnSelectionNumber;
                    }
                    String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(titleMissingId));
                    throw new NullPointerException(message);
                }
            case 9:
                {
                    PanelItemBinding binding = PanelItemBinding.inflateFolderListItem(inflater, (RecyclerView) parent);
                    holder = new SelectableItemHolder(this, binding);
                    break;
                }
            case 10:
                {
                    PanelItemBinding binding = PanelItemBinding.inflateFolderGalleryItem(inflater, (RecyclerView) parent);
                    holder = new ListItemHolder(this, binding);
                    break;
                }
            case 11:
                {
                    VideoGalleryItemBinding binding = VideoGalleryItemBinding.inflate(inflater, (RecyclerView) parent);
                    holder = new ThumbnailMediaViewHolder(this, binding);
                    break;
                }
            case 12:
                {
                    GalleryItemBinding binding = GalleryItemBinding.inflate(inflater, (RecyclerView) parent);
                    holder = new ListMediaViewHolder(this, binding);
                    break;
                }
            default:
                // Any type outside 0 to 12 ends here; getItemViewType returns only values in that
                // range or throws.
                throw new IllegalStateException("Unknown gallery view holder type");
        }
        return holder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // reset runs only for these four holder kinds, and only the first matching instanceof
        // applies. Any holder that is none of them is left as it is.
        if (holder instanceof MediaViewHolder) {
            ((MediaViewHolder) holder).reset();
        } else if (holder instanceof MediaItemViewHolder) {
            ((MediaItemViewHolder) holder).reset();
        } else if (holder instanceof GalleryItemViewHolder) {
            ((GalleryItemViewHolder) holder).reset();
        } else if (holder instanceof ValsaraViewHolder) {
            ((ValsaraViewHolder) holder).reset();
        }
    }

    // Notifies a change for each item whose unique id is in the given list.
    public final void notifyChangedByIds(List list) {
        // Looks each id up in the unique ids of the current items and rebinds that one position
        // with a null payload, so the whole row is bound again. Each lookup is a linear indexOf,
        // so the work grows with ids times items. Example: current ids [4, 7, 9] and list [9]
        // notify position 2.
        GalleryModel.Companion companion = GalleryModel.Companion;
        List currentList = getCurrentList();
        List<Integer> uniqueIdList = companion.getUniqueIdList(currentList);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            int indexOf = uniqueIdList.indexOf(((Number) iterator.next()).intValue());
            notifyItemRangeChanged(indexOf, 1, null);
        }
    }

    /** GalleryCallback 0 (the current item changed): the rows are bound again so the current one shows. */
    public final void refreshPanel() {
        // Rebinds every row and makes RecyclerView ask for view types again; this change cannot be
        // animated.
        notifyDataSetChanged();
    }

    /** GalleryFragmentHandler's view type change: the rows are bound again in the new layout. */
    public final void refresh() {
        // Must run after viewType changes. RecyclerView then asks getItemViewType again and gives
        // rows holders for the new layout before onBindViewHolder casts them.
        notifyDataSetChanged();
    }
}

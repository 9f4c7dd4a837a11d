/*
 * Shows export details in a popup anchored to a view and redraws them from an export window state.
 * The constructor inflates the layout and requires each child view. It then builds the binding,
 * the popup and the file list adapter, and wires buttons, path taps and text fields to callback
 * objects bound to this window. showAt calls bindState, which picks what to show by the state's
 * subtype: a local export, a cloud drive folder browser, or a video hosting upload with Vimeo or
 * YouTube fields. The select-next methods change one setting and call bindState again with the
 * same state. close and dismissWithCloseHandler first dismiss any tracked add-folder dialog, then
 * dismiss the popup.
 */
package app.export.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.datastore.CallbackAdapter;
import app.datastore.DispatchLambda;
import app.export.files.ActionFunction;
import app.export.files.UiResourceMappingsKt;
import app.export.files.ViewExtensionsKt;
import app.luma.sorting.WindowClosable;
import androidx.appcompat.app.AlertDialog;
import app.ui.binding.NameBinding;
import app.ui.binding.PanelItemBinding;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationInfo;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings;
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;
import com.pelnodor.luma.widget.ChainTextView;
import com.pelnodor.luma.widget.SpinnerView;

import collections.CollectionUtils;
import collections.ListUtils;
import dialogs.AudioFormatter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;
import ui.click.ViewClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ExportInfoWindow extends FrameLayout implements WindowClosable {

    public static final int INITIAL_MODE = 0;
    /**
     * Holds the add-folder dialog built by createAddFolderDialog until dismissFolderDialog clears
     * it; null when no dialog is tracked.
     */
    public AlertDialog folderDialog;
    /**
     * The last state passed to bindState, stored before any view is touched.
     */
    public ExportWindowState.ExportInfoWindowOpen windowOpenState;
    /**
     * Child views found in the constructor; every bind reads and writes the screen through it.
     */
    public final NameBinding binding;
    /**
     * Hosts this view; created once in the constructor and reused by each showAt, so its dismiss
     * listener carries over between showings.
     */
    public final PopupWindow popupWindow;
    /**
     * Callbacks for the window's actions; the constructor gives each a default and the setters
     * below replace them.
     */
    public Function0 onWindowClosed;
    public Function0 onExportClick;
    public Function1 onLogoutClick;
    public Function1 onAddFolderClick;
    public Function1 onItemClick;
    public Function1 onPathItemClick;
    public Function0 onTouchOutside;
    public Function0 onNextPageClick;
    /**
     * List adapter for folder files; bindState clears and refills its items list in place rather
     * than handing it a new list.
     */
    public final ExportTargetAdapter adapter;

    public ExportInfoWindow(Context context) {
        super(context);
        // Inflated with this view as parent for layout parameters but not attached, then added by
        // addView; the root is later cast to ConstraintLayout for the binding.
        View view = LayoutInflater.from(context).inflate(R.layout.window_export_info, this, false);
        addView(view);
        // Each required child is looked up in turn; the id of the first missing one is reported below.
        int missingId = R.id.bottomBarrier;
        // The barrier only has to be present; it is not passed into the binding.
        if ((Barrier) ViewBindings.findChildViewById(view, R.id.bottomBarrier) != null) {
            missingId = R.id.etDescription;
            EditText etDescription = (EditText) ViewBindings.findChildViewById(view, R.id.etDescription);
            if (etDescription != null) {
                missingId = R.id.etMovieName;
                EditText etMovieName = (EditText) ViewBindings.findChildViewById(view, R.id.etMovieName);
                if (etMovieName != null) {
                    missingId = R.id.etTags;
                    EditText etTags = (EditText) ViewBindings.findChildViewById(view, R.id.etTags);
                    if (etTags != null) {
                        missingId = R.id.groupThirdParty;
                        Group groupThirdParty = (Group) ViewBindings.findChildViewById(view, R.id.groupThirdParty);
                        if (groupThirdParty != null) {
                            missingId = R.id.ivAddFolder;
                            ImageView ivAddFolder = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAddFolder);
                            if (ivAddFolder != null) {
                                missingId = R.id.ivBack;
                                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                                if (ivBack != null) {
                                    missingId = R.id.ivExport;
                                    ImageView ivExport = (ImageView) ViewBindings.findChildViewById(view, R.id.ivExport);
                                    if (ivExport != null) {
                                        missingId = R.id.ivLogout;
                                        ImageView ivLogout = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogout);
                                        if (ivLogout != null) {
                                            missingId = R.id.rvList;
                                            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvList);
                                            if (rvList != null) {
                                                missingId = R.id.spinnerView;
                                                SpinnerView spinnerView = (SpinnerView) ViewBindings.findChildViewById(view, R.id.spinnerView);
                                                if (spinnerView != null) {
                                                    missingId = R.id.tvAvailableSpace;
                                                    TextView tvAvailableSpace = (TextView) ViewBindings.findChildViewById(view, R.id.tvAvailableSpace);
                                                    if (tvAvailableSpace != null) {
                                                        missingId = R.id.tvCategoryTitle;
                                                        TextView tvCategoryTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.tvCategoryTitle);
                                                        if (tvCategoryTitle != null) {
                                                            missingId = R.id.tvCategoryValue;
                                                            TextView tvCategoryValue = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tvCategoryValue);
                                                            if (tvCategoryValue != null) {
                                                                missingId = R.id.tvMovieInfoTitle;
                                                                TextView tvMovieInfoTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tvMovieInfoTitle);
                                                                if (tvMovieInfoTitle != null) {
                                                                    missingId = R.id.tvPath;
                                                                    ChainTextView tvPath = (ChainTextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tvPath);
                                                                    if (tvPath != null) {
                                                                        missingId = R.id.tvPrivacyTitle;
                                                                        TextView tvPrivacyTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tvPrivacyTitle);
                                                                        if (tvPrivacyTitle != null) {
                                                                            missingId = R.id.tvPrivacyValue;
                                                                            TextView tvPrivacyValue = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.tvPrivacyValue);
                                                                            if (tvPrivacyValue != null) {
                                                                                missingId = R.id.tvUserName;
                                                                                TextView tvUserName = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.tvUserName);
                                                                                if (tvUserName != null) {
                                                                                    // Reached only when every lookup above found its
                                                                                    // view; the root cast assumes the layout's top view
                                                                                    // is a ConstraintLayout.
                                                                                    binding = new NameBinding((ConstraintLayout) view, etDescription,
                                                                                            etMovieName, etTags, groupThirdParty, ivAddFolder, ivBack,
                                                                                            ivExport, ivLogout, rvList, spinnerView, tvAvailableSpace,
                                                                                            tvCategoryTitle, tvCategoryValue, tvMovieInfoTitle, tvPath,
                                                                                            tvPrivacyTitle, tvPrivacyValue, tvUserName);
                                                                                    // -2 is WRAP_CONTENT for width and height, so the
                                                                                    // popup takes this view's measured size.
                                                                                    PopupWindow $this$_init__u24lambda_u240 = new PopupWindow(this, -2, -2);
                                                                                    // Outside touch together with focusability lets a
                                                                                    // touch outside dismiss the popup, while the edit
                                                                                    // texts inside can still take keyboard focus.
                                                                                    $this$_init__u24lambda_u240.setOutsideTouchable(true);
                                                                                    $this$_init__u24lambda_u240.setFocusable(true);
                                                                                    // Dismiss listener of kind 0; close and
                                                                                    // dismissWithCloseHandler detach it before
                                                                                    // dismissing, so it runs for dismissals neither
                                                                                    // starts, such as an outside touch, until one of
                                                                                    // them replaces it.
                                                                                    $this$_init__u24lambda_u240.setOnDismissListener(new OwnerDismissListener(this, 0));
                                                                                    popupWindow = $this$_init__u24lambda_u240;
                                                                                    // Each callback starts as a shared default object
                                                                                    // from another class; owners replace them through
                                                                                    // the setters, which refuse null.
                                                                                    this.onWindowClosed = ExportWindowDefaults.ON_WINDOW_CLOSED;
                                                                                    this.onExportClick = ExportWindowDefaults.ON_EXPORT_CLICK;
                                                                                    this.onLogoutClick = ActionFunction.ON_LOGOUT_CLICK;
                                                                                    this.onAddFolderClick = ActionFunction.ON_ADD_FOLDER_CLICK;
                                                                                    this.onItemClick = FileModelHandler.INSTANCE;
                                                                                    this.onPathItemClick = ActionFunction.ON_PATH_ITEM_CLICK;
                                                                                    this.onTouchOutside = ExportWindowDefaults.ON_TOUCH_OUTSIDE;
                                                                                    this.onNextPageClick = ExportWindowDefaults.ON_NEXT_PAGE_CLICK;
                                                                                    // The adapter is given a click handler bound to this
                                                                                    // window; bindState later sets its items and its
                                                                                    // load-more flag.
                                                                                    final ExportTargetAdapter adapter = new ExportTargetAdapter(new FileClickHandler(this));
                                                                                    // Load-more requests from the list go to a dispatch
                                                                                    // object of kind 21 bound to this window.
                                                                                    adapter.onLoadMore = new DispatchLambda(this, 21);
                                                                                    this.adapter = adapter;
                                                                                    // The four buttons share one listener class, told
                                                                                    // apart by kind: 0 for back, 1 for export, 2 for
                                                                                    // logout and 3 for add folder.
                                                                                    ivBack.setOnClickListener(new ExportWindowClickListener(this, 0));
                                                                                    ivExport.setOnClickListener(new ExportWindowClickListener(this, 1));
                                                                                    ivLogout.setOnClickListener(new ExportWindowClickListener(this, 2));
                                                                                    rvList.setAdapter(this.adapter);
                                                                                    // Taps on a segment of the folder path chain go to a
                                                                                    // callback adapter of kind 17 bound to this window.
                                                                                    tvPath.setOnChainItemClickListener(new CallbackAdapter(this, 17));
                                                                                    ivAddFolder.setOnClickListener(new ExportWindowClickListener(this, 3));
                                                                                    // Filename, description and tags edits each reach
                                                                                    // their own change handler through
                                                                                    // addLambdaTextWatcher, all three with the same 100L
                                                                                    // argument.
                                                                                    ViewExtensionsKt.addLambdaTextWatcher(etMovieName, 100L, new FilenameChanged(this));
                                                                                    ViewExtensionsKt.addLambdaTextWatcher(etDescription, 100L, new DescriptionChanged(this));
                                                                                    ViewExtensionsKt.addLambdaTextWatcher(etTags, 100L, new TagsChanged(this));
                                                                                    // Returning here keeps the throw below for the case
                                                                                    // where a lookup failed.
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id set just before the failing lookup, so the message names
        // that view; a missing tvPath, for example, reports the tvPath resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static void showAddFolderDialog(ExportInfoWindow exportInfoWindow) {
        // Public entry to the private builder, so code outside this class can open the add-folder
        // dialog for a given window.
        createAddFolderDialog(exportInfoWindow);
    }

    /**
     * Dismisses the add-folder dialog first so it does not outlive the popup.
     */
    @Override
    public void close() {
        dismissFolderDialog();
        final PopupWindow $this$close_u24lambda_u242 = popupWindow;
        // The listener is removed before dismissing, so closing from code does not run the dismiss
        // listener; it stays removed afterwards because nothing here sets it again.
        $this$close_u24lambda_u242.setOnDismissListener(null);
        $this$close_u24lambda_u242.dismiss();
    }

    /**
     * Detaches the dialog's dismiss listener before dismissing it, so closing it here runs no
     * dismiss callback, then clears the field; with no dialog tracked, each step does nothing.
     */
    public final void dismissFolderDialog() {
        Dialog dialog;
        AlertDialog confirmationDialog = folderDialog;
        if (confirmationDialog != null) {
            dialog = confirmationDialog;
            dialog.setOnDismissListener(null);
        }
        AlertDialog confirmationDialog2 = folderDialog;
        if (confirmationDialog2 != null) {
            confirmationDialog2.dismiss();
        }
        folderDialog = null;
    }

    /** Closes the window through its close handler (the closed-state callbacks' name for {@link #dismissWithCloseHandler}). */
    public final void closeWithExport() {
        dismissWithCloseHandler();
    }

    /**
     * Dismisses in the same way as close, but afterwards attaches a kind 1 listener, so the next
     * dismissal after the popup is shown again runs that listener instead of kind 0.
     */
    public final void dismissWithCloseHandler() {
        dismissFolderDialog();
        final PopupWindow $this$dismissWithCloseHandler_u24lambda_u244 = popupWindow;
        $this$dismissWithCloseHandler_u24lambda_u244.setOnDismissListener(null);
        $this$dismissWithCloseHandler_u24lambda_u244.dismiss();
        $this$dismissWithCloseHandler_u24lambda_u244.setOnDismissListener(new OwnerDismissListener(this, 1));
    }

    /**
     * Fills the fields every subtype shares (filename, title, user, logout, hint, free space) and
     * then branches on the state's subtype; a subtype not handled below changes nothing beyond
     * those shared fields.
     */
    public final void bindState(ExportWindowState.ExportInfoWindowOpen state) {
        windowOpenState = state;
        final NameBinding binding = this.binding;
        ((EditText) binding.etMovieName).setText(state.getSettings().getFilename());
        final ExportDestinationInfo destination = state.getDestinationInfo();

        // The destination title is the format argument of the movie info title string.
        String title = getContext().getString(R.string.movie_settings__movie_info, destination.getDestinationTitle());
        binding.tvMovieInfoTitle.setText(title);
        binding.tvUserName.setText(destination.getUsername());
        ImageView imageView = (ImageView) binding.logout;

        // The logout button is shown only when the destination allows sign-out; GONE also frees
        // its space in the layout.
        imageView.setVisibility(destination.isSignOutPossible() ? View.VISIBLE : View.GONE);

        ((EditText) binding.etMovieName).setHint(
            getContext().getString(R.string.movie_settings__filename_hint, state.getSettings().getFileExtension())
        );

        // A null available space gives null text, which clears the label; otherwise the byte count
        // is formatted by Formatter.formatFileSize into a localized size and placed in the
        // free-space string.
        Long availableSpace = destination.getAvailableSpace();
        TextView $this$bindState_u24lambda_u2411 = binding.tvAvailableSpace;
        String text = null;
        if (availableSpace != null) {
            text = $this$bindState_u24lambda_u2411.getContext().getString(
                R.string.export_import_path__free,
                Formatter.formatFileSize($this$bindState_u24lambda_u2411.getContext(), availableSpace.longValue())
            );
        }
        $this$bindState_u24lambda_u2411.setText(text);
        // Local export hides the folder browser and every hosting field, enables add folder and
        // stops the spinner, which undoes anything an earlier cloud or hosting bind showed.
        if (state instanceof ExportWindowState.ExportInfoWindowOpen.ExportLocal) {
            final Group group = (Group) binding.groupThirdParty;
            group.setVisibility(View.GONE);
            binding.addFolder.setEnabled(true);
            ((SpinnerView) binding.spinnerView).stopSpinning();
            final EditText editText = (EditText) binding.etTags;
            editText.setVisibility(View.GONE);
            final View textView = binding.tvPrivacyTitle;
            textView.setVisibility(View.GONE);
            final TextView textView2 = binding.tvPrivacyValue;
            textView2.setVisibility(View.GONE);
            final EditText editText2 = (EditText) binding.etDescription;
            editText2.setVisibility(View.GONE);
            final View textView3 = binding.tvCategoryTitle;
            textView3.setVisibility(View.GONE);
            final TextView textView4 = binding.tvCategoryValue;
            textView4.setVisibility(View.GONE);
        } else {
            // Cloud drive hides the hosting fields and shows the folder browser group.
            if (state instanceof ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive) {
                final EditText editText3 = (EditText) binding.etTags;
                editText3.setVisibility(View.GONE);
                final View textView5 = binding.tvPrivacyTitle;
                textView5.setVisibility(View.GONE);
                final TextView textView6 = binding.tvPrivacyValue;
                textView6.setVisibility(View.GONE);
                final EditText editText4 = (EditText) binding.etDescription;
                editText4.setVisibility(View.GONE);
                final View textView7 = binding.tvCategoryTitle;
                textView7.setVisibility(View.GONE);
                final TextView textView8 = binding.tvCategoryValue;
                textView8.setVisibility(View.GONE);

                ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive openState =
                        (ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive) state;

                // The folder names, in list order, become the segments of the tvPath chain; the
                // last folder in the list supplies the files, the paging flag and the permissions.
                List<ThirdPartyFolder> folders = openState.getThirdPartyFolders();
                final Group group2 = (Group) binding.groupThirdParty;
                group2.setVisibility(View.VISIBLE);
                ChainTextView $this$with = (ChainTextView) binding.tvPath;

                ArrayList<String> pathElements = new ArrayList<String>(
                        CollectionUtils.sizeOrDefault(folders, 10)
                );
                Iterator<ThirdPartyFolder> iterator = folders.iterator();
                while (iterator.hasNext()) {
                    ThirdPartyFolder folder = iterator.next();
                    pathElements.add(folder.getFolderName());
                }
                $this$with.setChain(pathElements);

                final ThirdPartyFolder folder = (ThirdPartyFolder) ListUtils.last(folders);
                boolean loading = openState.isLoading();
                // While loading, the list is emptied and the spinner runs; the adapter's load-more
                // flag keeps its earlier value and no scroll is applied.
                if (loading) {
                    ArrayList<ExportImportModel.FileModel> fileModels = adapter.items;
                    fileModels.clear();
                    adapter.notifyDataSetChanged();
                    ((SpinnerView) binding.spinnerView).startSpinning();
                } else {
                    // When not loading, the load-more flag follows the last folder, and any given
                    // scroll position is applied before the items are replaced.
                    adapter.hasLoadMore = folder.isNextPageAvailable();
                    Number scroll = openState.getScrollPosition();
                    int primitiveScroll = 0;
                    int hasScroll = 0;

                    // The int flag records whether a position was given: null keeps the current
                    // scroll, and a list without a layout manager is not scrolled.
                    if (scroll != null) {
                        primitiveScroll = scroll.intValue();
                        hasScroll = 1;
                    }
                    if (hasScroll != 0) {
                        RecyclerView $this$bindState_u24lambda_u2420 = (RecyclerView) binding.rvList;
                        RecyclerView.LayoutManager layoutManager = $this$bindState_u24lambda_u2420.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.scrollToPosition(primitiveScroll);
                        }
                    }
                    ((SpinnerView) binding.spinnerView).stopSpinning();
                    // The adapter's own list is cleared and refilled in place, and then the whole
                    // list is redrawn.
                    List<ExportImportModel.FileModel> files = folder.getFiles();
                    final ExportTargetAdapter $this$bindState_u24lambda_u2422 = adapter;
                    ArrayList<ExportImportModel.FileModel> fileModels = $this$bindState_u24lambda_u2422.items;
                    fileModels.clear();
                    fileModels.addAll(files);
                    $this$bindState_u24lambda_u2422.notifyDataSetChanged();
                }

                // Permissions are read from the last folder in both the loading and the loaded
                // case, so create and add folder follow that folder even while its files load.
                final boolean canCreateFolder = folder.getCanCreateFolder();
                binding.createFolder.setEnabled(canCreateFolder);
                binding.addFolder.setEnabled(folder.getCanAddChildren());
            } else {
                // Video hosting hides the folder browser, stops the spinner and enables add
                // folder; which hosting fields show depends on the settings type.
                if (state instanceof ExportWindowState.ExportInfoWindowOpen.ExportToVideoHosting) {
                    final Group group = (Group) binding.groupThirdParty;
                    group.setVisibility(View.GONE);
                    ((SpinnerView) binding.spinnerView).stopSpinning();
                    binding.addFolder.setEnabled(true);
                    // For a settings type other than the two below, the tags, privacy, description
                    // and category fields keep whatever visibility, text and click handlers an
                    // earlier bind gave them.
                    VideoHostingExportSettings settings = ((ExportWindowState.ExportInfoWindowOpen.ExportToVideoHosting) state).getVideoHostingSettings();
                    // Vimeo shows tags, privacy and description, but no category.
                    if (settings instanceof VideoHostingExportSettings.VimeoExportSetting) {
                        final EditText editText5 = (EditText) binding.etTags;
                        editText5.setVisibility(View.VISIBLE);
                        final View textView9 = binding.tvPrivacyTitle;
                        textView9.setVisibility(View.VISIBLE);
                        final TextView textView10 = binding.tvPrivacyValue;
                        textView10.setVisibility(View.VISIBLE);
                        final EditText editText6 = (EditText) binding.etDescription;
                        editText6.setVisibility(View.VISIBLE);
                        final View textView11 = binding.tvCategoryTitle;
                        textView11.setVisibility(View.GONE);
                        final TextView textView12 = binding.tvCategoryValue;
                        textView12.setVisibility(View.GONE);
                        VideoHostingExportSettings.VimeoExportSetting.Privacy vimeoPrivacy = ((VideoHostingExportSettings.VimeoExportSetting) settings).getPrivacy();
                        Context vimeoContext = getContext();

                        binding.tvPrivacyValue.setText(UiResourceMappingsKt.vimeoPrivacyLabel(vimeoPrivacy, vimeoContext));
                        // Privacy clicks go through a continuation of kind 0 that holds these
                        // settings and this state.
                        binding.tvPrivacyValue.setOnClickListener(new ImportSourceContinuation(this, settings, state, 0));
                    } else if (settings instanceof VideoHostingExportSettings.YoutubeExportSettings) {
                        final EditText editText7 = (EditText) binding.etTags;
                        editText7.setVisibility(View.VISIBLE);
                        final View textView13 = binding.tvPrivacyTitle;
                        textView13.setVisibility(View.VISIBLE);
                        final TextView textView14 = binding.tvPrivacyValue;
                        textView14.setVisibility(View.VISIBLE);
                        final EditText editText8 = (EditText) binding.etDescription;
                        editText8.setVisibility(View.VISIBLE);
                        final View textView15 = binding.tvCategoryTitle;
                        textView15.setVisibility(View.VISIBLE);
                        final TextView textView16 = binding.tvCategoryValue;
                        textView16.setVisibility(View.VISIBLE);

                        VideoHostingExportSettings.YoutubeExportSettings youtubeSettings =
                                (VideoHostingExportSettings.YoutubeExportSettings) settings;
                        VideoHostingExportSettings.YoutubeExportSettings.Privacy youtubePrivacy = youtubeSettings.getPrivacy();
                        Context youtubeContext = getContext();

                        binding.tvPrivacyValue.setText(UiResourceMappingsKt.youtubePrivacyLabel(youtubePrivacy, youtubeContext));
                        // Kind 1 serves privacy clicks and kind 2 serves category clicks, each
                        // holding the same settings and state.
                        binding.tvPrivacyValue.setOnClickListener(new ImportSourceContinuation(this, settings, state, 1));
                        String categoryName = youtubeSettings.getCategory().getDisplayName();
                        binding.tvCategoryValue.setText(categoryName);
                        binding.tvCategoryValue.setOnClickListener(new ImportSourceContinuation(this, settings, state, 2));
                    }
                }
            }
        }
    }

    /** The Vimeo privacy field's click: the next privacy value (after the last, the first), then the state is shown again. */
    public final void selectNextVimeoPrivacy(VideoHostingExportSettings.VimeoExportSetting settings, ExportWindowState.ExportInfoWindowOpen state) {
        // values() lists the privacy constants in declaration order; the current ordinal plus one,
        // taken modulo their count, picks the next one. With three values, ordinal 2 gives (2 + 1)
        // % 3 = 0.
        VideoHostingExportSettings.VimeoExportSetting.Privacy[] values = VideoHostingExportSettings.VimeoExportSetting.Privacy.values();
        settings.setPrivacy(values[(settings.getPrivacy().ordinal() + 1) % values.length]);
        // Calling bindState with the same state redraws every field from that state and attaches
        // the click handlers again.
        bindState(state);
    }

    /** The YouTube privacy field's click, as selectNextVimeoPrivacy. */
    public final void selectNextYoutubePrivacy(VideoHostingExportSettings.YoutubeExportSettings settings, ExportWindowState.ExportInfoWindowOpen state) {
        // The same wrap-around over the YouTube privacy constants; with four values, ordinal 3
        // gives (3 + 1) % 4 = 0.
        VideoHostingExportSettings.YoutubeExportSettings.Privacy[] values = VideoHostingExportSettings.YoutubeExportSettings.Privacy.values();
        settings.setPrivacy(values[(settings.getPrivacy().ordinal() + 1) % values.length]);
        bindState(state);
    }

    /** The YouTube category field's click: the next of the available categories (after the last, the first). */
    public final void selectNextYoutubeCategory(VideoHostingExportSettings.YoutubeExportSettings settings, ExportWindowState.ExportInfoWindowOpen state) {
        java.util.List categories = settings.getAvailableCategories();
        // An empty list leaves the category unchanged but still rebinds. If the current category
        // is not in the list, indexOf gives -1 and (-1 + 1) % size selects the first entry; with
        // three categories, index 2 wraps to 0.
        if (!categories.isEmpty()) {
            int index = categories.indexOf(settings.getCategory());
            settings.setCategory((VideoHostingExportSettings.YoutubeExportSettings.Category) categories.get((index + 1) % categories.size()));
        }
        bindState(state);
    }

    /**
     * Binds before measuring so the measured height fits the content for this state.
     */
    public final void showAt(View anchor, ExportWindowState.ExportInfoWindowOpen state) {

        bindState(state);
        // Mode 0 is UNSPECIFIED with size 0, so the view measures to its natural size in both
        // directions.
        int makeMeasureSpec = MeasureSpec.makeMeasureSpec(0, 0);
        measure(makeMeasureSpec, makeMeasureSpec);

        // showAsDropDown places the popup below the anchor; subtracting the anchor's height and
        // this view's height moves the popup's bottom to the anchor's top, and the dimen is then
        // added. With an anchor 48 px tall, a view 400 px tall and a dimen of 8 px, the y offset
        // is -48 - 400 + 8 = -440.
        popupWindow.showAsDropDown(anchor, 0, (-anchor.getHeight() - getMeasuredHeight()) + getContext().getResources().getDimensionPixelSize(R.dimen.window_sub_margin_y_off));
    }

    /**
     * Builds the add-folder dialog from a panel layout and keeps it in folderDialog, so
     * dismissFolderDialog, close and dismissWithCloseHandler can dismiss it.
     */
    private static final void createAddFolderDialog(ExportInfoWindow exportInfoWindow) {
        PanelItemBinding binding = PanelItemBinding.inflate(LayoutInflater.from(exportInfoWindow.getContext()));
        // The close icon is looked up inside the panel's title view; if it is not found, no close
        // handler is set.
        View closeDialog = ((PopupWindowTitleView) binding.secondView).findViewById(R.id.iv_close_dialog);
        if (closeDialog != null) {
            // Kind 2 of the click listener holds this window and the panel binding.
            closeDialog.setOnClickListener(new ViewClickListener(2, exportInfoWindow, binding));
        }
        Context context = exportInfoWindow.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String createFolderMsg = exportInfoWindow.getContext().getString(R.string.share_export__add_new_folder);
        Intrinsics.checkNotNullExpressionValue(createFolderMsg, "context.getString(R.stri…e_export__add_new_folder)");

        // createDialog gets the context, the title string, an empty string, the panel binding and
        // a callback object of kind 7 that holds this window and the panel binding. It is sized by
        // the edit-text window width and height dimens and also takes further fixed arguments.
        exportInfoWindow.folderDialog = AudioFormatter.createDialog(
                context,
                createFolderMsg,
                "",
                binding,
                null,
                new androidx.room.e_2(7, exportInfoWindow, binding),
                null,
                R.dimen.edit_text_window_width,
                R.dimen.edit_text_window_height,
                17,
                null,
                552
        );
    }

    /**
     * The getters return the current callbacks, which are the constructor's defaults until a
     * setter replaces them.
     */
    public final Function1 getOnAddFolderClick() {
        return onAddFolderClick;
    }

    public final Function0 getOnExportClick() {
        return onExportClick;
    }

    public final Function1 getOnItemClick() {
        return onItemClick;
    }

    public final Function1 getOnLogoutClick() {
        return onLogoutClick;
    }

    public final Function0 getOnNextPageClick() {
        return onNextPageClick;
    }

    public final Function1 getOnPathItemClick() {
        return onPathItemClick;
    }

    public final Function0 getOnTouchOutside() {
        return onTouchOutside;
    }

    public Function0 getOnWindowClosed() {
        return onWindowClosed;
    }

    /**
     * Each setter rejects null through checkNotNullParameter, which throws before the field
     * changes, so a failed call leaves the old callback in place.
     */
    public final void setOnExportClick(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onExportClick = function0;
    }

    public final void setOnLogoutClick(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onLogoutClick = function1;
    }

    public final void setOnAddFolderClick(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onAddFolderClick = function1;
    }

    public final void setOnItemClick(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onItemClick = function1;
    }

    public final void setOnPathItemClick(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onPathItemClick = function1;
    }

    public final void setOnTouchOutside(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onTouchOutside = function0;
    }

    public final void setOnNextPageClick(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onNextPageClick = function0;
    }

    /**
     * The only setter marked as an override, so code that holds this as a WindowClosable can swap
     * the closed callback; null is rejected as in the other setters.
     */
    @Override
    public void setOnWindowClosed(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onWindowClosed = function0;
    }

}

/*
 * Collects the views of the help_settings layout and wraps the vertical settings panel and the
 * delete-projects list in small Panel holders. inflate inflates the layout and passes its root to
 * bind, which requires seven views by id and throws, naming the first one missing. The constructor
 * then looks up the delete-projects container and its list without that check. showTouchesView is
 * the only field that is not final, and it starts as null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.help_settings; fields as the code that reads them names them.
 */
public final class HelpSettingsBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout layCleanupUnusedMedia;

  @NonNull
  public final ImageView ivIconCloseWindow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View tgbHorizontalSettingsPanel;

  /** The phone's vertical tab list (its root, layRoot, as HelpSettingsStateObserver 0 shows or hides it). */
  @NonNull
  public final Panel layVerticalSettingsPanel;

  /** The delete-projects list (HelpSettingsStateObserver 12): its container and its list. */
  public final FrameLayout deleteProjectContainer;

  public final Panel projectsListBinding;

  /** A panel's root (layRoot) and, for a list, its RecyclerView (recyclerView). */
  public static final class Panel {
    /**
     * Null when the lookup that supplied it found nothing.
     */
    public final View layRoot;
    /**
     * Null for the vertical panel, which the constructor wraps without a list.
     */
    public final View recyclerView;

    Panel(View layRoot, View recyclerView) {
      this.layRoot = layRoot;
      this.recyclerView = recyclerView;
    }
  }

  @NonNull
  public final FrameLayout layCleanupAllMedia;

  @NonNull
  public final FrameLayout layCleanupMediaSettings;

  /** The touch overlay that follows the show-touches preference (ProjectSettingsHandler 24); the layout has none. */
  @Nullable
  public View showTouchesView;

  /**
   * Builds both Panel holders here. projectsListBinding holds real views only when the layout
   * contains deleteProjectContainer and rvDeleteProjects; without them its fields are null and no
   * exception is thrown.
   */
  public HelpSettingsBinding(@NonNull View rootView, @NonNull FrameLayout layCleanupUnusedMedia, @NonNull ImageView ivIconCloseWindow, @NonNull ImageView ivBack, @NonNull View tgbHorizontalSettingsPanel, @NonNull View layVerticalSettingsPanel, @NonNull FrameLayout layCleanupAllMedia, @NonNull FrameLayout layCleanupMediaSettings)
  {
    this.rootView = rootView;
    this.layCleanupUnusedMedia = layCleanupUnusedMedia;
    this.ivIconCloseWindow = ivIconCloseWindow;
    this.ivBack = ivBack;
    this.tgbHorizontalSettingsPanel = tgbHorizontalSettingsPanel;
    // recyclerView is passed as null because the vertical panel is held only for its root.
    this.layVerticalSettingsPanel = new Panel(layVerticalSettingsPanel, null);
    this.deleteProjectContainer = rootView.findViewById(R.id.deleteProjectContainer);
    // Reads the field assigned on the line above, so the two assignments must stay in this order;
    // swapped, the code would not compile, because a blank final field cannot be read before it is
    // assigned.
    this.projectsListBinding = new Panel(deleteProjectContainer, rootView.findViewById(R.id.rvDeleteProjects));
    this.layCleanupAllMedia = layCleanupAllMedia;
    this.layCleanupMediaSettings = layCleanupMediaSettings;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static HelpSettingsBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static HelpSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // As in GarvaToBinding.inflate: attachToRoot is always false, and with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.help_settings, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpSettingsBinding bind(@NonNull View rootView)
  {
    int id;
    // Each failed lookup breaks out of this block to the throw below, and id then names the first
    // missing view.
    missingId:
    {
      id = R.id.layCleanupUnusedMedia;
      FrameLayout layCleanupUnusedMedia = ViewBindings.findChildViewById(rootView, id);
      if (layCleanupUnusedMedia == null)
      {
        break missingId;
      }

      id = R.id.ivIconCloseWindow;
      ImageView ivIconCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCloseWindow == null)
      {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null)
      {
        break missingId;
      }

      id = R.id.tgbHorizontalSettingsPanel;
      View tgbHorizontalSettingsPanel = ViewBindings.findChildViewById(rootView, id);
      if (tgbHorizontalSettingsPanel == null)
      {
        break missingId;
      }

      id = R.id.layVerticalSettingsPanel;
      View layVerticalSettingsPanel = ViewBindings.findChildViewById(rootView, id);
      if (layVerticalSettingsPanel == null)
      {
        break missingId;
      }

      id = R.id.layCleanupAllMedia;
      FrameLayout layCleanupAllMedia = ViewBindings.findChildViewById(rootView, id);
      if (layCleanupAllMedia == null)
      {
        break missingId;
      }

      id = R.id.layCleanupMediaSettings;
      FrameLayout layCleanupMediaSettings = ViewBindings.findChildViewById(rootView, id);
      if (layCleanupMediaSettings == null)
      {
        break missingId;
      }

      // Only the seven checked views go to the constructor, which finds the delete-projects views
      // itself.
      return new HelpSettingsBinding(rootView, layCleanupUnusedMedia, ivIconCloseWindow, ivBack, tgbHorizontalSettingsPanel, layVerticalSettingsPanel, layCleanupAllMedia, layCleanupMediaSettings);
    }
    // Reached only after a break; the resource name of the missing id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

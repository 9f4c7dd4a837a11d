package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.fragment_clip_editor; fields as the code that reads them names them.
 */
public final class FragmentClipEditorBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout layPlayer;

  @NonNull
  public final FrameLayout layEditor;

  @NonNull
  public final FrameLayout laySpeed;

  @NonNull
  public final View btnVideoSolo;

  @NonNull
  public final View btnVideoHide;

  @NonNull
  public final View btnAudioSolo;

  @NonNull
  public final View btnAudioHide;

  public FragmentClipEditorBinding(@NonNull View rootView, @NonNull Guideline guideline, @NonNull FrameLayout layPlayer, @NonNull FrameLayout layEditor, @NonNull FrameLayout laySpeed, @NonNull View btnVideoSolo, @NonNull View btnVideoHide, @NonNull View btnAudioSolo, @NonNull View btnAudioHide)
  {
    this.rootView = rootView;
    this.guideline = guideline;
    this.layPlayer = layPlayer;
    this.layEditor = layEditor;
    this.laySpeed = laySpeed;
    this.btnVideoSolo = btnVideoSolo;
    this.btnVideoHide = btnVideoHide;
    this.btnAudioSolo = btnAudioSolo;
    this.btnAudioHide = btnAudioHide;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static FragmentClipEditorBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentClipEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.fragment_clip_editor, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipEditorBinding bind(@NonNull View rootView)
  {
    int id;
    missingId:
    {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null)
      {
        break missingId;
      }

      id = R.id.layPlayer;
      FrameLayout layPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layPlayer == null)
      {
        break missingId;
      }

      id = R.id.layEditor;
      FrameLayout layEditor = ViewBindings.findChildViewById(rootView, id);
      if (layEditor == null)
      {
        break missingId;
      }

      id = R.id.laySpeed;
      FrameLayout laySpeed = ViewBindings.findChildViewById(rootView, id);
      if (laySpeed == null)
      {
        break missingId;
      }

      id = R.id.btnVideoSolo;
      View btnVideoSolo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoSolo == null)
      {
        break missingId;
      }

      id = R.id.btnVideoHide;
      View btnVideoHide = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoHide == null)
      {
        break missingId;
      }

      id = R.id.btnAudioSolo;
      View btnAudioSolo = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioSolo == null)
      {
        break missingId;
      }

      id = R.id.btnAudioHide;
      View btnAudioHide = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioHide == null)
      {
        break missingId;
      }

      return new FragmentClipEditorBinding(rootView, guideline, layPlayer, layEditor, laySpeed, btnVideoSolo, btnVideoHide, btnAudioSolo, btnAudioHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

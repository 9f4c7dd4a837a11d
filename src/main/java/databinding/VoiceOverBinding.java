/*
 * Binds R.layout.voice_over, resolving nine required descendants: a VoiceoverScaleView, two
 * TextViews, two CompoundButtons and four plain Views. The inflate overloads inflate detached,
 * optionally add the root to parent, then bind. bind searches the ids in declaration order and
 * throws on the first absent one, naming it by resource name. Any binding bind returns has every
 * field non-null and located under getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.voiceover.VoiceoverScaleView;

/**
 * Holds the views of R.layout.voice_over; fields as the code that reads them names them.
 */
public final class VoiceOverBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final VoiceoverScaleView voiceoverScale;

  @NonNull
  public final TextView tvState;

  /**
   * btnPlay and btnRecord are CompoundButtons, so callers can read and set their checked state; a
   * layout view of another class under these ids fails the cast in bind.
   */
  @NonNull
  public final CompoundButton btnPlay;

  @NonNull
  public final CompoundButton btnRecord;

  /**
   * btnMore, btnClose, btnRetake and btnKeep are plain Views; bind applies no type check to them.
   */
  @NonNull
  public final View btnMore;

  @NonNull
  public final View btnClose;

  @NonNull
  public final View btnRetake;

  @NonNull
  public final View btnKeep;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Takes the views as given; only bind performs the lookups and null checks.
   */
  public VoiceOverBinding(@NonNull View rootView, @NonNull VoiceoverScaleView voiceoverScale, @NonNull TextView tvState, @NonNull CompoundButton btnPlay, @NonNull CompoundButton btnRecord, @NonNull View btnMore, @NonNull View btnClose, @NonNull View btnRetake, @NonNull View btnKeep, @NonNull TextView tvCountdown)
  {
    this.rootView = rootView;
    this.voiceoverScale = voiceoverScale;
    this.tvState = tvState;
    this.btnPlay = btnPlay;
    this.btnRecord = btnRecord;
    this.btnMore = btnMore;
    this.btnClose = btnClose;
    this.btnRetake = btnRetake;
    this.btnKeep = btnKeep;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static VoiceOverBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static VoiceOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflated with attachToParent false so the returned view is the layout's root, then added to
    // parent below if requested.
    View root = inflater.inflate(R.layout.voice_over, parent, false);
    if (attachToParent)
    {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceOverBinding bind(@NonNull View rootView)
  {
    int id;
    // Labeled block: each failing lookup breaks to the code after it with id set to the view just
    // searched.
    missingId:
    {
      id = R.id.voiceoverScale;
      VoiceoverScaleView voiceoverScale = ViewBindings.findChildViewById(rootView, id);
      if (voiceoverScale == null)
      {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null)
      {
        break missingId;
      }

      id = R.id.btnPlay;
      // The cast to CompoundButton happens on assignment; a ClassCastException here bypasses the
      // missing-id message.
      CompoundButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null)
      {
        break missingId;
      }

      id = R.id.btnRecord;
      CompoundButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null)
      {
        break missingId;
      }

      id = R.id.btnMore;
      View btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null)
      {
        break missingId;
      }

      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null)
      {
        break missingId;
      }

      id = R.id.btnRetake;
      View btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null)
      {
        break missingId;
      }

      id = R.id.btnKeep;
      View btnKeep = ViewBindings.findChildViewById(rootView, id);
      if (btnKeep == null)
      {
        break missingId;
      }

      // Last lookup: if only tvCountdown is absent, all eight earlier views were found and the
      // message names tvCountdown.
      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null)
      {
        break missingId;
      }

      // Argument order must follow the constructor; btnMore through btnKeep share the type View,
      // so swapping them would compile.
      return new VoiceOverBinding(rootView, voiceoverScale, tvState, btnPlay, btnRecord, btnMore, btnClose, btnRetake, btnKeep, tvCountdown);
    }
    // Converts the failing int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

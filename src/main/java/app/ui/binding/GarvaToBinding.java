/*
 * Collects the views of the garva_to layout into one object and exposes some of them through the
 * FragmentClipEditorBinding getters used for the clip editor's tab switch. Callers get an instance
 * from inflate, which inflates the layout and hands its root to bind, or they call bind on a root
 * they already inflated. bind looks up each required view by id in a fixed order and either passes
 * them all to a GarvaToBindingImpl or throws, naming the first id it did not find. The constructor
 * looks up a few containers without that check, and several fields hold the same view under two
 * names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.pelnodor.luma.ui.custom.garvato.button.LabeledButtonView;
import androidx.viewbinding.ViewBindings;

import app.databinding.GarvaToBindingImpl;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.garvato.audio.OscillogramWindowView;
import com.pelnodor.luma.ui.custom.garvato.audio.graphiceq.GraphicEQWindowView;
import com.pelnodor.luma.widget.tooltip.TooltipView;

/**
 * Holds the views of R.layout.garva_to; fields as the code that reads them names them.
 */
public class GarvaToBinding implements ViewBinding, databinding.FragmentClipEditorBinding
{
  /**
   * The inflated layout root: getRoot returns it, and both the constructor and getLayPlayer search
   * it by id.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final OscillogramWindowView oscillogramWindowView;

  @NonNull
  public final View btnVideoSolo;

  @NonNull
  public final View btnVideoHide;

  @NonNull
  public final View btnAudioSolo;

  @NonNull
  public final View btnAudioHide;

  @NonNull
  public final ImageView btnClipboard;

  @NonNull
  public final View btnHelp;

  @NonNull
  public final View btnUndo;

  @NonNull
  public final View btnRedo;

  @NonNull
  public final View btnLayerPosition;

  @NonNull
  public final View btnLayerOrder;

  @NonNull
  public final Guideline filtersDividerGuideline;

  @NonNull
  public final GraphicEQWindowView audioEqualizerWindowView;

  /**
   * Typed LabeledButtonView although bind finds it and passes it as an ImageView; the constructor
   * casts it to this type.
   */
  @NonNull
  public final LabeledButtonView ivVeldaDex;

  @NonNull
  public final LabeledButtonView ivVideoEffects;

  @NonNull
  public final LabeledButtonView ivAudioEffects;

  @NonNull
  public final ImageView ivSortFrameRate;

  @NonNull
  public final ImageView ivTitlesSettings;

  @NonNull
  public final View btnKeyMask;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout garvaToContainer;

  /**
   * The same object as btnUndo, because bind passes btnUndo for both arguments, so a listener or
   * state set through either name acts on one view.
   */
  @NonNull
  public final View btnFirst;

  /**
   * The same object as btnRedo, for the same reason as btnFirst.
   */
  @NonNull
  public final View btnSecond;

  @NonNull
  public final View selectionButton;

  /**
   * The same object as oscillogramWindowView, because bind passes that view for both arguments.
   */
  @NonNull
  public final OscillogramWindowView oscillogramView;

  @NonNull
  public final View videoSoloButton;

  @NonNull
  public final View videoHideButton;

  @NonNull
  public final View audioSoloButton;

  @NonNull
  public final View audioHideButton;

  /**
   * Found by bind as a plain View and cast in the constructor, like the two keyPoints fields
   * below.
   */
  @NonNull
  public final LabeledButtonView keyPointsPrimary;

  @NonNull
  public final LabeledButtonView keyPointsSecondary;

  @NonNull
  public final LabeledButtonView keyPointsTertiary;

  @NonNull
  public final View layerHandleButton;

  @NonNull
  public final View layerActionButton;

  @NonNull
  public final View timelineView;

  @NonNull
  public final TooltipView tooltipView;

  public final ViewGroup playerTopLayout;

  public final ViewGroup playerBottomLayout;

  public final ViewGroup filters;

  public final ViewGroup speed;

  /**
   * Stores the views it is given without checking them again. A direct caller must pass views from
   * the same root, because getLayPlayer and the four container lookups search rootView and not the
   * views passed in.
   */
  public GarvaToBinding(@NonNull View rootView, @NonNull OscillogramWindowView oscillogramWindowView, @NonNull View btnVideoSolo, @NonNull View btnVideoHide, @NonNull View btnAudioSolo, @NonNull View btnAudioHide, @NonNull ImageView btnClipboard, @NonNull View btnHelp, @NonNull View btnUndo, @NonNull View btnRedo, @NonNull View btnLayerPosition, @NonNull View btnLayerOrder, @NonNull Guideline filtersDividerGuideline, @NonNull GraphicEQWindowView audioEqualizerWindowView, @NonNull ImageView ivVeldaDex, @NonNull ImageView ivVideoEffects, @NonNull ImageView ivAudioEffects, @NonNull ImageView ivSortFrameRate, @NonNull ImageView ivTitlesSettings, @NonNull View btnKeyMask, @NonNull ImageView ivBack, @NonNull ConstraintLayout garvaToContainer, @NonNull View btnFirst, @NonNull View btnSecond, @NonNull View selectionButton, @NonNull OscillogramWindowView oscillogramView, @NonNull View videoSoloButton, @NonNull View videoHideButton, @NonNull View audioSoloButton, @NonNull View audioHideButton, @NonNull View keyPointsPrimary, @NonNull View keyPointsSecondary, @NonNull View keyPointsTertiary, @NonNull View layerHandleButton, @NonNull View layerActionButton, @NonNull View timelineView, @NonNull TooltipView tooltipView)
  {
    this.rootView = rootView;
    this.oscillogramWindowView = oscillogramWindowView;
    this.btnVideoSolo = btnVideoSolo;
    this.btnVideoHide = btnVideoHide;
    this.btnAudioSolo = btnAudioSolo;
    this.btnAudioHide = btnAudioHide;
    this.btnClipboard = btnClipboard;
    this.btnHelp = btnHelp;
    this.btnUndo = btnUndo;
    this.btnRedo = btnRedo;
    this.btnLayerPosition = btnLayerPosition;
    this.btnLayerOrder = btnLayerOrder;
    this.filtersDividerGuideline = filtersDividerGuideline;
    this.audioEqualizerWindowView = audioEqualizerWindowView;
    // This cast throws ClassCastException if the view at R.id.ivVeldaDex is not a
    // LabeledButtonView. The same holds for the next two casts and for the three keyPoints casts.
    this.ivVeldaDex = (LabeledButtonView) ivVeldaDex;
    this.ivVideoEffects = (LabeledButtonView) ivVideoEffects;
    this.ivAudioEffects = (LabeledButtonView) ivAudioEffects;
    this.ivSortFrameRate = ivSortFrameRate;
    this.ivTitlesSettings = ivTitlesSettings;
    this.btnKeyMask = btnKeyMask;
    this.ivBack = ivBack;
    this.garvaToContainer = garvaToContainer;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.selectionButton = selectionButton;
    this.oscillogramView = oscillogramView;
    this.videoSoloButton = videoSoloButton;
    this.videoHideButton = videoHideButton;
    this.audioSoloButton = audioSoloButton;
    this.audioHideButton = audioHideButton;
    this.keyPointsPrimary = (LabeledButtonView) keyPointsPrimary;
    this.keyPointsSecondary = (LabeledButtonView) keyPointsSecondary;
    this.keyPointsTertiary = (LabeledButtonView) keyPointsTertiary;
    this.layerHandleButton = layerHandleButton;
    this.layerActionButton = layerActionButton;
    this.timelineView = timelineView;
    this.tooltipView = tooltipView;
    // The containers whose size changes animate (animateLayoutChanges in garva_to).
    this.playerTopLayout = rootView.findViewById(R.id.playerTopLayout);
    this.playerBottomLayout = rootView.findViewById(R.id.playerBottomLayout);
    this.filters = rootView.findViewById(R.id.filters);
    this.speed = rootView.findViewById(R.id.speed);
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  // The tab switch's names (FragmentClipEditorBinding): the divider guideline, the player, the editor tab's and the
  // speed tab's containers, and the solo and hide buttons.
  @Override public Guideline getGuideline() { return filtersDividerGuideline; }
  /**
   * Unlike the other getters, this searches the tree on every call instead of returning a stored
   * field, and it returns null when no R.id.layPlayer view is found.
   */
  @Override public View getLayPlayer() { return rootView.findViewById(R.id.layPlayer); }
  /**
   * Returns the filters container, so it is null when the constructor's lookup of R.id.filters
   * found nothing; getLaySpeed behaves the same way with speed.
   */
  @Override public View getLayEditor() { return filters; }
  @Override public View getLaySpeed() { return speed; }
  @Override public View getBtnVideoSolo() { return btnVideoSolo; }
  @Override public View getBtnVideoHide() { return btnVideoHide; }
  @Override public View getBtnAudioSolo() { return btnAudioSolo; }
  @Override public View getBtnAudioHide() { return btnAudioHide; }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static GarvaToBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarvaToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static GarvaToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout params. Attaching happens by hand below so that bind receives the layout root, which
    // inflate would not return if it attached the view itself.
    View root = inflater.inflate(R.layout.garva_to, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarvaToBinding bind(@NonNull View rootView)
  {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a pass in which
    // every lookup succeeds reaches the return inside it.
    missingId:
    {
      id = R.id.oscillogramWindowView;
      // Lookups run in field order and stop at the first null. When several views are absent, only
      // the first is reported: with both btnHelp and btnUndo gone, for example, the message names
      // btnHelp.
      OscillogramWindowView oscillogramWindowView = ViewBindings.findChildViewById(rootView, id);
      if (oscillogramWindowView == null)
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

      id = R.id.btnClipboard;
      ImageView btnClipboard = ViewBindings.findChildViewById(rootView, id);
      if (btnClipboard == null)
      {
        break missingId;
      }

      id = R.id.btnHelp;
      View btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null)
      {
        break missingId;
      }

      id = R.id.btnUndo;
      View btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null)
      {
        break missingId;
      }

      id = R.id.btnRedo;
      View btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null)
      {
        break missingId;
      }

      id = R.id.btnLayerPosition;
      View btnLayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnLayerPosition == null)
      {
        break missingId;
      }

      id = R.id.btnLayerOrder;
      View btnLayerOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnLayerOrder == null)
      {
        break missingId;
      }

      id = R.id.filtersDividerGuideline;
      // findChildViewById is generic, so its result is cast to the declared local type. A view
      // with this id that is not a Guideline throws ClassCastException here instead of breaking
      // out to the missing-view message.
      Guideline filtersDividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (filtersDividerGuideline == null)
      {
        break missingId;
      }

      id = R.id.audioEqualizerWindowView;
      GraphicEQWindowView audioEqualizerWindowView = ViewBindings.findChildViewById(rootView, id);
      if (audioEqualizerWindowView == null)
      {
        break missingId;
      }

      id = R.id.ivVeldaDex;
      ImageView ivVeldaDex = ViewBindings.findChildViewById(rootView, id);
      if (ivVeldaDex == null)
      {
        break missingId;
      }

      id = R.id.ivVideoEffects;
      ImageView ivVideoEffects = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoEffects == null)
      {
        break missingId;
      }

      id = R.id.ivAudioEffects;
      ImageView ivAudioEffects = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioEffects == null)
      {
        break missingId;
      }

      id = R.id.ivSortFrameRate;
      ImageView ivSortFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (ivSortFrameRate == null)
      {
        break missingId;
      }

      id = R.id.ivTitlesSettings;
      ImageView ivTitlesSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivTitlesSettings == null)
      {
        break missingId;
      }

      id = R.id.btnKeyMask;
      View btnKeyMask = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyMask == null)
      {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null)
      {
        break missingId;
      }

      id = R.id.garvaToContainer;
      ConstraintLayout garvaToContainer = ViewBindings.findChildViewById(rootView, id);
      if (garvaToContainer == null)
      {
        break missingId;
      }

      // The undo and redo buttons under the names GarvaToViewBinder 28/29 and 14 give them.
      View btnFirst = btnUndo;
      View btnSecond = btnRedo;

      id = R.id.selectionButton;
      View selectionButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionButton == null)
      {
        break missingId;
      }

      // The audio editor's oscillogram is the clip editor's oscillogram window (its own inner view is named oscillogramView).
      OscillogramWindowView oscillogramView = oscillogramWindowView;

      id = R.id.videoSoloButton;
      View videoSoloButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSoloButton == null)
      {
        break missingId;
      }

      id = R.id.videoHideButton;
      View videoHideButton = ViewBindings.findChildViewById(rootView, id);
      if (videoHideButton == null)
      {
        break missingId;
      }

      id = R.id.audioSoloButton;
      View audioSoloButton = ViewBindings.findChildViewById(rootView, id);
      if (audioSoloButton == null)
      {
        break missingId;
      }

      id = R.id.audioHideButton;
      View audioHideButton = ViewBindings.findChildViewById(rootView, id);
      if (audioHideButton == null)
      {
        break missingId;
      }

      id = R.id.keyPointsPrimary;
      View keyPointsPrimary = ViewBindings.findChildViewById(rootView, id);
      if (keyPointsPrimary == null)
      {
        break missingId;
      }

      id = R.id.keyPointsSecondary;
      View keyPointsSecondary = ViewBindings.findChildViewById(rootView, id);
      if (keyPointsSecondary == null)
      {
        break missingId;
      }

      id = R.id.keyPointsTertiary;
      View keyPointsTertiary = ViewBindings.findChildViewById(rootView, id);
      if (keyPointsTertiary == null)
      {
        break missingId;
      }

      id = R.id.layerHandleButton;
      View layerHandleButton = ViewBindings.findChildViewById(rootView, id);
      if (layerHandleButton == null)
      {
        break missingId;
      }

      id = R.id.layerActionButton;
      View layerActionButton = ViewBindings.findChildViewById(rootView, id);
      if (layerActionButton == null)
      {
        break missingId;
      }

      id = R.id.timelineView;
      View timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null)
      {
        break missingId;
      }

      id = R.id.tooltipView;
      TooltipView tooltipView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipView == null)
      {
        break missingId;
      }

      // The return type requires GarvaToBindingImpl to be a GarvaToBinding. The arguments must
      // follow the constructor's parameter order, because many neighbouring parameters share the
      // type View and a swapped pair would still compile.
      return new GarvaToBindingImpl(rootView, oscillogramWindowView, btnVideoSolo, btnVideoHide, btnAudioSolo, btnAudioHide, btnClipboard, btnHelp, btnUndo, btnRedo, btnLayerPosition, btnLayerOrder, filtersDividerGuideline, audioEqualizerWindowView, ivVeldaDex, ivVideoEffects, ivAudioEffects, ivSortFrameRate, ivTitlesSettings, btnKeyMask, ivBack, garvaToContainer, btnFirst, btnSecond, selectionButton, oscillogramView, videoSoloButton, videoHideButton, audioSoloButton, audioHideButton, keyPointsPrimary, keyPointsSecondary, keyPointsTertiary, layerHandleButton, layerActionButton, timelineView, tooltipView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it is called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with a NullPointerException whose message has the same prefix as
    // FragmentProjectListBinding.find's.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

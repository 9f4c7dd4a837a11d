/*
 * Shows a project's info entries as RecyclerView rows, with one row kind for each
 * ProjectInfoExtended subtype held in projectInfos. getItemViewType turns an entry's subtype into
 * a number, and onCreateViewHolder inflates the matching layout and wraps it in a holder class.
 * onBindViewHolder then casts that holder back and fills it with the entry's texts and icons.
 * Editable rows, the color tag panel and the ValsaRaId row hand their clicks to the five callbacks
 * given to either constructor, and all three methods must keep each subtype, number and holder
 * class paired the same way.
 */
package app.infowindow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended;

import app.ui.binding.CompatTextBinding;
import app.ui.binding.ExpandableBinding;
import app.ui.binding.ImageGridBinding;
import app.ui.binding.PanelItemBinding;
import app.ui.binding.ProjectInfoBinding;

import ui.click.ViewClickListener;

import colortag.ColorTagChangeAction;

import app.filters.animation.CommonUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.viewbinding.ViewBindings;

import app.export.files.UiResourceMappingsKt;

import valsara.ValsaRaIdClickAction;

import app.utils.TextsKt;
import app.utils.DrawablesKt;
import android.view.ViewGroup;

public final class ProjectInfoAdapter extends RecyclerView.Adapter {
   /**
    * Holds the rows' data. The adapter itself only reads this list, so whoever fills or changes it
    * must also make the RecyclerView notify calls, which this class never makes.
    */
   public final ArrayList projectInfos = new ArrayList();
   /**
    * Handed, together with the row's item, to the click listener of the name row; the notes and
    * title layer fields below are used the same way for their rows.
    */
   public final Function1 onEditNameClicked;
   public final Function1 onEditNotesClicked;
   public final Function1 onEditTextLayerClicked;
   /**
    * Shared by all seven color buttons of the color tag panel; each button's ColorTagClickListener
    * pairs it with its own index.
    */
   public final Function1 onColorTagChanged;
   /**
    * Two-argument callback for the ValsaRaId row, the only callback attached to the whole item
    * view instead of to a child view.
    */
   public final Function2 onValsaRaIdClicked;

   /**
    * Takes the concrete action classes and stores them as the plain Function1 and Function2
    * fields, so both constructors leave the adapter in the same state.
    */
   public ProjectInfoAdapter(EditNameAction onEditName, EditNotesAction onEditNotes, EditLayerTextAction onEditLayerText, ColorTagChangeAction colorTagChanged, ValsaRaIdClickAction valsaRaIdClicked) {
      super();
      this.onEditNameClicked = onEditName;
      this.onEditNotesClicked = onEditNotes;
      this.onEditTextLayerClicked = onEditLayerText;
      this.onColorTagChanged = colorTagChanged;
      this.onValsaRaIdClicked = valsaRaIdClicked;
   }

   /** The same with plain callbacks (the Kotlin ProjectInfoExtendedAdapter factory). */
   public ProjectInfoAdapter(Function1 onEditName, Function1 onEditNotes, Function1 onEditLayerText, Function1 colorTagChanged, Function2 valsaRaIdClicked) {
      super();
      this.onEditNameClicked = onEditName;
      this.onEditNotesClicked = onEditNotes;
      this.onEditTextLayerClicked = onEditLayerText;
      this.onColorTagChanged = colorTagChanged;
      this.onValsaRaIdClicked = valsaRaIdClicked;
   }

   @Override
   public final int getItemCount() {
      // The count follows the list directly, so it is zero until projectInfos is filled.
      return this.projectInfos.size();
   }

   @Override
   public final int getItemViewType(int position) {
      // A row's view type depends only on the entry's subtype, not its position: an EditableNotes
      // anywhere in the list gives 1, and a ValsaRaId gives 9.
      ProjectInfoExtended infoExtended = (ProjectInfoExtended)this.projectInfos.get(position);
      int viewType;
      if (infoExtended instanceof ProjectInfoExtended.EditableName) {
         viewType = 0;
      } else if (infoExtended instanceof ProjectInfoExtended.EditableNotes) {
         viewType = 1;
      } else if (infoExtended instanceof ProjectInfoExtended.ShortInfo) {
         viewType = 2;
      } else if (infoExtended instanceof ProjectInfoExtended.InfoId) {
         viewType = 3;
      } else if (infoExtended instanceof ProjectInfoExtended.Title) {
         viewType = 4;
      } else if (infoExtended instanceof ProjectInfoExtended.Exports) {
         viewType = 5;
      } else if (infoExtended instanceof ProjectInfoExtended.ColorTagPanel) {
         viewType = 6;
      } else if (infoExtended instanceof ProjectInfoExtended.InfoString) {
         viewType = 7;
      } else if (infoExtended instanceof ProjectInfoExtended.EditableTitleLayer) {
         viewType = 8;
      } else {
         // A subtype outside these ten ends in NoWhenBranchMatchedException rather than falling
         // back to a default view type. A new ProjectInfoExtended subtype therefore needs a branch
         // here, a case in onCreateViewHolder and a branch in onBindViewHolder.
         if (!(infoExtended instanceof ProjectInfoExtended.ValsaRaId)) {
            throw new NoWhenBranchMatchedException();
         }

         viewType = 9;
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The item's subtype chooses the branch, and each holder cast relies on onCreateViewHolder
      // having built that holder for the subtype's number: EditableName 0 TitleViewHolder,
      // EditableNotes 1 SectionViewHolder, InfoId 3 SwitchViewHolder, Title 4 ItemViewHolder,
      // Exports 5 ProgressViewHolder, ColorTagPanel 6 ColorTagViewHolder, InfoString 7
      // SliderViewHolder, EditableTitleLayer 8 ToggleViewHolder, ValsaRaId 9 ButtonViewHolder. If
      // a pairing drifts, it shows up here as a ClassCastException.
      Object item = this.projectInfos.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "projectInfos[position]");
      ProjectInfoExtended infoExtended = (ProjectInfoExtended)item;
      if (infoExtended instanceof ProjectInfoExtended.EditableName) {
         TitleViewHolder titleViewHolder = (TitleViewHolder)holder;
         ProjectInfoExtended.EditableName editableName = (ProjectInfoExtended.EditableName)infoExtended;
         // The listener is set anew on every bind, replacing the one a recycled holder carried for
         // its previous item, so a tap always reports the item now shown.
         Function1 onEditProjectNameClicked = this.onEditNameClicked;
         // Callbacks are null-checked at bind time, not in the constructors, so a null callback
         // fails only once a row that uses it is bound.
         Intrinsics.checkNotNullParameter(onEditProjectNameClicked, "onEditProjectNameClicked");
         // The name, notes and title layer rows share the PanelItemBinding layout; only the icon,
         // the text and the click target's item differ.
         PanelItemBinding binding = titleViewHolder.binding;
         ((ImageView)binding.secondView).setImageResource(R.drawable.ic_nametag);
         ((TextView)binding.fourthView).setText(editableName.getProjectName());
         ((ConstraintLayout)binding.firstView).setOnClickListener(new ViewClickListener(12, onEditProjectNameClicked, editableName));
      } else if (infoExtended instanceof ProjectInfoExtended.EditableNotes) {
         SectionViewHolder notesViewHolder = (SectionViewHolder)holder;
         ProjectInfoExtended.EditableNotes notes = (ProjectInfoExtended.EditableNotes)infoExtended;
         Function1 onEditNotesClicked = this.onEditNotesClicked;
         Intrinsics.checkNotNullParameter(onEditNotesClicked, "onEditNotesClicked");
         PanelItemBinding binding = notesViewHolder.binding;
         ((ImageView)binding.secondView).setImageResource(R.drawable.ic_notes);
         // Empty text is swapped for the add-notes hint from resources. Notes that come out of
         // safeText as "" show the hint, while "Draft cut" is shown as is, and the click still
         // passes the notes item itself, never the hint.
         String notesText = TextsKt.safeText(notes.getNotes());
         TextView notesView = (TextView)binding.fourthView;
         int emptyState;
         if (notesText.length() == 0) {
            emptyState = 1;
         } else {
            emptyState = 0;
         }

         if (emptyState == 1) {
            notesText = notesViewHolder.itemView.getContext().getString(R.string.info_window_subtitle_add_notes);
         } else if (emptyState != 0) {
            throw new NoWhenBranchMatchedException();
         }

         notesView.setText(notesText);
         ((ConstraintLayout)binding.firstView).setOnClickListener(new ViewClickListener(11, onEditNotesClicked, notes));
      } else if (infoExtended instanceof ProjectInfoExtended.InfoId) {
         SwitchViewHolder switchViewHolder = (SwitchViewHolder)holder;
         ProjectInfoExtended.InfoId info = (ProjectInfoExtended.InfoId)infoExtended;
         // InfoId and InfoString rows fill the same two ProjectInfoBinding text views, title and
         // value; they differ only in holder class and in the getter used for the title.
         ProjectInfoBinding binding = switchViewHolder.binding;
         ((TextView)binding.titleView).setText(info.getInfoTitleId());
         ((TextView)binding.image).setText(info.getInfoTitleValue());
      } else if (infoExtended instanceof ProjectInfoExtended.InfoString) {
         SliderViewHolder sliderViewHolder = (SliderViewHolder)holder;
         ProjectInfoExtended.InfoString infoString = (ProjectInfoExtended.InfoString)infoExtended;
         ProjectInfoBinding binding = sliderViewHolder.binding;
         ((TextView)binding.titleView).setText(infoString.getInfoTitle());
         ((TextView)binding.image).setText(infoString.getInfoTitleValue());
      } else if (infoExtended instanceof ProjectInfoExtended.Title) {
         ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
         ProjectInfoExtended.Title title = (ProjectInfoExtended.Title)infoExtended;
         // The title row fills only the single text view of its CompatTextBinding and sets no
         // click listener.
         itemViewHolder.binding.text.setText(title.getTitleId());
      } else if (infoExtended instanceof ProjectInfoExtended.Exports) {
         ProgressViewHolder progressViewHolder = (ProgressViewHolder)holder;
         ProjectInfoExtended.Exports exports = (ProjectInfoExtended.Exports)infoExtended;
         // An export row shows three texts, each on its own ExpandableBinding view: date and time,
         // file destination and file info.
         ExpandableBinding binding = progressViewHolder.binding;
         ((TextView)binding.titleView).setText(exports.getDateTime());
         ((TextView)binding.contentView).setText(exports.getExportedFileDestination());
         ((TextView)binding.expandView).setText(exports.getExportFileInfo());
      } else if (infoExtended instanceof ProjectInfoExtended.ColorTagPanel) {
         ColorTagViewHolder colorsViewHolder = (ColorTagViewHolder)holder;
         ProjectInfoExtended.ColorTagPanel colorTagPanel = (ProjectInfoExtended.ColorTagPanel)infoExtended;
         Function1 onColorTagChange = this.onColorTagChanged;
         Intrinsics.checkNotNullParameter(onColorTagChange, "onColorTagChanged");
         // Every tag in the holder's colorTags list is repainted on each bind, so a recycled panel
         // never keeps the previous item's selection.
         ColorTag selected = colorTagPanel.getColorTag();
         ImageGridBinding binding = colorsViewHolder.binding;
         Iterator iterator = colorsViewHolder.colorTags.iterator();

         while(iterator.hasNext()) {
            ColorTag colorTag = (ColorTag)iterator.next();
            // Selection is by equality with the panel's tag. With Blue selected, Blue's view gets
            // a tinted ic_color_button and every other tag gets a tinted ic_color_button_none.
            boolean isSelected = Intrinsics.areEqual(selected, colorTag);
            int buttonRes;
            if (isSelected) {
               buttonRes = R.drawable.ic_color_button;
            } else {
               if (isSelected) {
                  throw new NoWhenBranchMatchedException();
               }

               buttonRes = R.drawable.ic_color_button_none;
            }

            // Both base drawables are tinted with the tag's own color resource, so selected and
            // unselected buttons share a color and differ only in the base drawable.
            int colorRes = UiResourceMappingsKt.colorTagColorRes(colorTag);
            // The root view's context loads the base drawable and is also passed to the tinting
            // call.
            Context context = ((ConstraintLayout)binding.root).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            Drawable colorDrawable = DrawablesKt.tintDrawable(colorRes, context, ContextCompat.getDrawable(context, buttonRes));
            // White and any unknown tag share the grey button
            ImageView tagView;
            if (Intrinsics.areEqual(colorTag, ColorTag.White.INSTANCE)) {
               tagView = (ImageView)binding.firstView;
            } else if (Intrinsics.areEqual(colorTag, ColorTag.Purple.INSTANCE)) {
               tagView = (ImageView)binding.thirdView;
            } else if (Intrinsics.areEqual(colorTag, ColorTag.Blue.INSTANCE)) {
               tagView = binding.firstImage;
            } else if (Intrinsics.areEqual(colorTag, ColorTag.Green.INSTANCE)) {
               tagView = binding.secondImage;
            } else if (Intrinsics.areEqual(colorTag, ColorTag.Yellow.INSTANCE)) {
               tagView = (ImageView)binding.fifthView;
            } else if (Intrinsics.areEqual(colorTag, ColorTag.Orange.INSTANCE)) {
               tagView = (ImageView)binding.secondView;
            } else if (Intrinsics.areEqual(colorTag, ColorTag.Red.INSTANCE)) {
               tagView = (ImageView)binding.fourthView;
            } else {
               tagView = (ImageView)binding.firstView;
            }

            Intrinsics.checkNotNullExpressionValue(tagView, "when (colorTag) {\n      \u2026rey\n                    }");
            tagView.setImageDrawable(colorDrawable);
         }

         ((ImageView)binding.firstView).setOnClickListener(new ColorTagClickListener(0, onColorTagChange));
         ((ImageView)binding.thirdView).setOnClickListener(new ColorTagClickListener(1, onColorTagChange));
         // Together with the two listeners above and the three below, each of the seven buttons
         // gets a ColorTagClickListener with its own index from 0 to 6 and the shared callback.
         // The views take these indices in the same order in which the loop above paints them
         // White, Purple, Blue, Green, Yellow, Orange and Red.
         ColorTagClickListener blueListener = new ColorTagClickListener(2, onColorTagChange);
         binding.firstImage.setOnClickListener(blueListener);
         ColorTagClickListener greenListener = new ColorTagClickListener(3, onColorTagChange);
         binding.secondImage.setOnClickListener(greenListener);
         ((ImageView)binding.fifthView).setOnClickListener(new ColorTagClickListener(4, onColorTagChange));
         ((ImageView)binding.secondView).setOnClickListener(new ColorTagClickListener(5, onColorTagChange));
         ((ImageView)binding.fourthView).setOnClickListener(new ColorTagClickListener(6, onColorTagChange));
      } else if (infoExtended instanceof ProjectInfoExtended.EditableTitleLayer) {
         ToggleViewHolder titleLayerViewHolder = (ToggleViewHolder)holder;
         ProjectInfoExtended.EditableTitleLayer titleLayer = (ProjectInfoExtended.EditableTitleLayer)infoExtended;
         Function1 onEditableTextLayerClicked = this.onEditTextLayerClicked;
         Intrinsics.checkNotNullParameter(onEditableTextLayerClicked, "onEditableTextLayerClicked");
         PanelItemBinding binding = titleLayerViewHolder.binding;
         ((ImageView)binding.secondView).setImageResource(R.drawable.ic_title);
         // Follows the same empty-text rule as the notes row, but with the your-text-here hint. An
         // empty layer text shows the hint, while the click still passes the layer item with its
         // real, empty text.
         String layerText = TextsKt.safeText(titleLayer.getText());
         TextView layerTextView = (TextView)binding.fourthView;
         int emptyState;
         if (layerText.length() == 0) {
            emptyState = 1;
         } else {
            emptyState = 0;
         }

         if (emptyState == 1) {
            layerText = titleLayerViewHolder.itemView.getContext().getString(R.string.info_window_subtitle_your_text_here);
         } else if (emptyState != 0) {
            throw new NoWhenBranchMatchedException();
         }

         layerTextView.setText(layerText);
         ((ConstraintLayout)binding.firstView).setOnClickListener(new ViewClickListener(13, onEditableTextLayerClicked, titleLayer));
      } else if (infoExtended instanceof ProjectInfoExtended.ValsaRaId) {
         ButtonViewHolder buttonViewHolder = (ButtonViewHolder)holder;
         ProjectInfoExtended.ValsaRaId valsaRaInfo = (ProjectInfoExtended.ValsaRaId)infoExtended;
         Function2 onValsaRaIdClicked = this.onValsaRaIdClicked;
         Intrinsics.checkNotNullParameter(onValsaRaIdClicked, "onValsaRaIdClicked");
         ProjectInfoBinding binding = buttonViewHolder.binding;
         ((TextView)binding.titleView).setText(valsaRaInfo.getTitle());
         ((TextView)binding.image).setText(valsaRaInfo.getDescription());
         // Unlike the panel rows, this listener goes on the holder's itemView, so the whole row is
         // the tap target.
         ViewClickListener valsaRaListener = new ViewClickListener(14, onValsaRaIdClicked, valsaRaInfo);
         buttonViewHolder.itemView.setOnClickListener(valsaRaListener);
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflating with the parent's context lets the rows pick up the parent's theme.
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      RecyclerView.ViewHolder viewHolder;
      switch (viewType) {
         case 0: {
            // View types 0, 1 and 8 inflate the same panel layout and differ only in the holder
            // class that onBindViewHolder later casts to.
            PanelItemBinding binding = PanelItemBinding.inflateProjectInfo(inflater, parent);
            viewHolder = new TitleViewHolder(binding);
            return viewHolder;
         }
         case 1: {
            PanelItemBinding binding = PanelItemBinding.inflateProjectInfo(inflater, parent);
            viewHolder = new SectionViewHolder(binding);
            return viewHolder;
         }
         case 3: {
            // Types 3, 7 and 9 share ProjectInfoBinding; the cast relies on the parent passed to
            // onCreateViewHolder being the RecyclerView itself.
            ProjectInfoBinding binding = ProjectInfoBinding.inflate(inflater, (RecyclerView) parent);
            viewHolder = new SwitchViewHolder(binding);
            return viewHolder;
         }
         case 4: {
            // The row is inflated with attachToRoot false because the RecyclerView attaches it
            // itself. A missing tv_title_value fails at once with the view's resource name rather
            // than later at bind time.
            View view = inflater.inflate(R.layout.project_info_title, parent, false);
            TextView titleValue = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title_value);
            if (titleValue == null) {
               String resourceName = view.getResources().getResourceName(R.id.tv_title_value);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            CompatTextBinding binding = new CompatTextBinding((LinearLayoutCompat)view, titleValue, 1);
            viewHolder = new ItemViewHolder(binding);
            return viewHolder;
         }
         case 5: {
            // Each required child is looked up in turn, and the first one absent ends the chain.
            // For example, with both guidelines present but no iv_check_mark, the exception names
            // iv_check_mark.
            View view = inflater.inflate(R.layout.project_info_exports, parent, false);
            // Tracks the id of the view that is checked next, for the error message
            int missingId = R.id.guideline_horizontal_center;
            Guideline horizontalCenter = (Guideline)ViewBindings.findChildViewById(view, R.id.guideline_horizontal_center);
            if (horizontalCenter != null) {
               missingId = R.id.guideline_vertical_divider;
               Guideline verticalDivider = (Guideline)ViewBindings.findChildViewById(view, R.id.guideline_vertical_divider);
               if (verticalDivider != null) {
                  missingId = R.id.iv_check_mark;
                  ImageView checkMark = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_check_mark);
                  if (checkMark != null) {
                     missingId = R.id.tv_export_date_time;
                     TextView dateTime = (TextView)ViewBindings.findChildViewById(view, R.id.tv_export_date_time);
                     if (dateTime != null) {
                        missingId = R.id.tv_exported_file_destination;
                        TextView fileDestination = (TextView)ViewBindings.findChildViewById(view, R.id.tv_exported_file_destination);
                        if (fileDestination != null) {
                           missingId = R.id.tv_exported_file_info;
                           TextView fileInfo = (TextView)ViewBindings.findChildViewById(view, R.id.tv_exported_file_info);
                           if (fileInfo != null) {
                              ExpandableBinding binding = new ExpandableBinding((ConstraintLayout)view, horizontalCenter, verticalDivider, checkMark, dateTime, fileDestination, fileInfo, 7);
                              viewHolder = new ProgressViewHolder(binding);
                              return viewHolder;
                           }
                        }
                     }
                  }
               }
            }

            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         case 6: {
            // Ten children are required. tvColorTag is only checked for presence and is not kept
            // in the binding, yet removing it from the layout still makes creation fail.
            View view = inflater.inflate(R.layout.color_tag_item, parent, false);
            // Tracks the id of the view that is checked next, for the error message
            int missingId = R.id.colorTagBlue;
            ImageView blueTag = (ImageView)ViewBindings.findChildViewById(view, R.id.colorTagBlue);
            if (blueTag != null) {
               missingId = R.id.colorTagGreen;
               ImageView greenTag = (ImageView)ViewBindings.findChildViewById(view, R.id.colorTagGreen);
               if (greenTag != null) {
                  missingId = R.id.colorTagGrey;
                  ImageView greyTag = (ImageView)ViewBindings.findChildViewById(view, R.id.colorTagGrey);
                  if (greyTag != null) {
                     missingId = R.id.colorTagIcon;
                     ImageView tagIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.colorTagIcon);
                     if (tagIcon != null) {
                        missingId = R.id.colorTagOrange;
                        ImageView orangeTag = (ImageView)ViewBindings.findChildViewById(view, R.id.colorTagOrange);
                        if (orangeTag != null) {
                           missingId = R.id.colorTagPurple;
                           ImageView purpleTag = (ImageView)ViewBindings.findChildViewById(view, R.id.colorTagPurple);
                           if (purpleTag != null) {
                              missingId = R.id.colorTagRed;
                              ImageView redTag = (ImageView)ViewBindings.findChildViewById(view, R.id.colorTagRed);
                              if (redTag != null) {
                                 missingId = R.id.colorTagYellow;
                                 ImageView yellowTag = (ImageView)ViewBindings.findChildViewById(view, R.id.colorTagYellow);
                                 if (yellowTag != null) {
                                    missingId = R.id.tagsBarrier;
                                    Barrier tagsBarrier = (Barrier)ViewBindings.findChildViewById(view, R.id.tagsBarrier);
                                    if (tagsBarrier != null) {
                                       missingId = R.id.tvColorTag;
                                       if ((TextView)ViewBindings.findChildViewById(view, R.id.tvColorTag) != null) {
                                          // The binding takes the nine kept views in this argument
                                          // order; onBindViewHolder reaches them only through the
                                          // binding's own fields.
                                          ImageGridBinding binding = new ImageGridBinding((ConstraintLayout)view, blueTag, greenTag, greyTag, tagIcon, orangeTag, purpleTag, redTag, yellowTag, tagsBarrier);
                                          viewHolder = new ColorTagViewHolder(binding);
                                          return viewHolder;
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

            // Reached only when a lookup above returned null, so missingId holds the id of that
            // first missing view.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         case 7: {
            ProjectInfoBinding binding = ProjectInfoBinding.inflate(inflater, (RecyclerView) parent);
            viewHolder = new SliderViewHolder(binding);
            return viewHolder;
         }
         case 8: {
            PanelItemBinding binding = PanelItemBinding.inflateProjectInfo(inflater, parent);
            viewHolder = new ToggleViewHolder(binding);
            return viewHolder;
         }
         case 9: {
            ProjectInfoBinding binding = ProjectInfoBinding.inflate(inflater, (RecyclerView) parent);
            viewHolder = new ButtonViewHolder(binding);
            return viewHolder;
         }
         default:
            // Any view type without a case above ends in this exception when the row is created.
            throw new IllegalStateException("Unknown ViewHolder");
      }
   }
}

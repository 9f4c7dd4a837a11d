/*
 * Three-argument callback for a VideoFiltersFragment with two behaviours chosen by kind. Kind 0
 * opens the user preset menu for a filter. Before that it checks whether the filter's custom LUT
 * is still referenced by a saved user preset or by the start effect of a video effect on any clip
 * of a listed project, and passes that in-use flag to the menu. Any other kind renames a filter,
 * and the current filter type of the view model picks the rename path. Both read current state
 * snapshots from view models.
 */
package app.effect.ui;

import android.view.View;

import app.async.ContextScope;
import app.presets2.UserPresetMenu;
import app.project.ProjectListViewState;
import app.project.ProjectViewModel;
import app.videofilter.FilterType;
import app.videofilter.RenameUserFilterAction;
import app.videofilter.RenameFilterJob;
import app.videofilter.VideoFilterViewState;
import app.videofilter.VideoFiltersViewModel;
import app.viewmodel.StateViewModel;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset;
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType;
import kotlinx.coroutines.CoroutineDispatcher;
import preset.usecase.DeletePresetParams;
import runtime.UseCaseLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

public final class UserFilterAction extends Lambda implements Function3 {
   /**
    * Only 0 selects the preset-menu path; every other value renames.
    */
   public final int kind;
   public final VideoFiltersFragment owner;

   public UserFilterAction(VideoFiltersFragment owner, int kind) {
      super(3);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            View v = (View)arg1;
            int filterIndex = ((Number)arg2).intValue();
            String userFilterName = (String)arg3;
            Intrinsics.checkNotNullParameter(v, "v");
            Intrinsics.checkNotNullParameter(userFilterName, "userFilterName");
            // getFiltersViewModel must return a ProjectViewModel or this cast throws; its state
            // supplies the project list.
            StateViewModel projectViewModel = (ProjectViewModel)this.owner.getFiltersViewModel();
            // The clicked index is widened to long and compared with custom LUT ids, so index 3
            // matches a Custom LUT whose id is 3.
            long lutId = filterIndex;
            // A snapshot of the current view state; changes made after this read are not seen by
            // the scan.
            Iterable presets = ((VideoFilterViewState)((VideoFiltersViewModel)this.owner.getViewModel()).getCurrentValue()).videoFilterPresets;
            Intrinsics.checkNotNullParameter(presets, "videoFilterPresets");

            // The custom LUT counts as in use when a user preset or a clip effect of any project refers to it
            ArrayList userFilters = new ArrayList<>();
            // Only UserFilter presets carry nested filter lists; other preset kinds are ignored.
            for (Object preset : presets) {
               if (preset instanceof VideoFilter.UserFilter) {
                  userFilters.add(preset);
               }
            }

            // For each preset the nested list is narrowed LutFilter, then LUT type, then Custom,
            // then searched for the id, and the first match ends the scan. Example: presets P1
            // with Custom(2) and P2 with Custom(5) with index 5 match at P2 and stop.
            boolean usedByPreset = false;
            for (Object userFilter : userFilters) {
               ArrayList lutFilters = new ArrayList<>();
               for (Object filter : ((VideoFilter.UserFilter)userFilter).getVideoFilterList()) {
                  if (filter instanceof VideoFilter.LutFilter) {
                     lutFilters.add(filter);
                  }
               }

               // Presized to the filter count; collectionSizeOrDefault falls back to 10 for
               // iterables of unknown size.
               ArrayList lutTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lutFilters, 10));
               for (VideoFilter.LutFilter lutFilter : (ArrayList<VideoFilter.LutFilter>)lutFilters) {
                  lutTypes.add(lutFilter.getType());
               }

               ArrayList customLuts = new ArrayList<>();
               for (Object lutType : lutTypes) {
                  if (lutType instanceof LutFilterType.Custom) {
                     customLuts.add(lutType);
                  }
               }

               boolean matches = false;
               for (Object customLut : customLuts) {
                  if (((LutFilterType.Custom)customLut).getId() == lutId) {
                     matches = true;
                     break;
                  }
               }

               if (matches) {
                  usedByPreset = true;
                  break;
               }
            }

            // The clip scan below runs even when a preset has already matched, because nothing
            // skips it.
            ProjectListViewState projectState = (ProjectListViewState)projectViewModel.getCurrentValue();
            ArrayList clips = new ArrayList<>();
            Iterator projects = projectState.projectList.iterator();
            // Flattens every clip of every project into one list; an empty project list leaves it
            // empty and usedByClip false.
            while (projects.hasNext()) {
               CollectionsKt.addAll(clips, ((Project)projects.next()).getAllClips());
            }

            ArrayList effects = new ArrayList<>();
            for (MediaAsset clip : (ArrayList<MediaAsset>)clips) {
               CollectionsKt.addAll(effects, clip.getEffectList());
            }

            ArrayList videoEffects = new ArrayList<>();
            for (Object effect : effects) {
               if (effect instanceof Effect.Video) {
                  videoEffects.add(effect);
               }
            }

            ArrayList startEffects = new ArrayList<>();
            // Only the start effect of each asset is collected; no other effect value on the asset
            // is inspected.
            for (Effect.Video video : (ArrayList<Effect.Video>)videoEffects) {
               Iterable assets = video.getAssets();
               ArrayList assetEffects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(assets, 10));
               for (VideoFilterAsset asset : (Iterable<VideoFilterAsset>)assets) {
                  assetEffects.add(asset.getStartEffect());
               }
               CollectionsKt.addAll(startEffects, assetEffects);
            }

            ArrayList clipLutFilters = new ArrayList<>();
            for (Object filter : startEffects) {
               if (filter instanceof VideoFilter.LutFilter) {
                  clipLutFilters.add(filter);
               }
            }

            ArrayList clipLutTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(clipLutFilters, 10));
            for (VideoFilter.LutFilter lutFilter : (ArrayList<VideoFilter.LutFilter>)clipLutFilters) {
               clipLutTypes.add(lutFilter.getType());
            }

            ArrayList clipCustomLuts = new ArrayList<>();
            for (Object lutType : clipLutTypes) {
               if (lutType instanceof LutFilterType.Custom) {
                  clipCustomLuts.add(lutType);
               }
            }

            // Same narrowing and id match as the preset scan, applied to the clip start effects.
            boolean usedByClip = false;
            for (Object customLut : clipCustomLuts) {
               if (((LutFilterType.Custom)customLut).getId() == lutId) {
                  usedByClip = true;
                  break;
               }
            }

            // Either source marks the LUT as in use; with no presets and no projects the flag is
            // false.
            boolean inUse = usedByPreset || usedByClip;
            ((UserPresetMenu)this.owner.getUserPresetMenuWindow()).show(v, filterIndex, userFilterName, inUse);
            return unit;
         }
         default: {
            // In this branch the first argument is a filter id rather than a view.
            int filterId = ((Number)arg1).intValue();
            String oldName = (String)arg2;
            String name = (String)arg3;
            Intrinsics.checkNotNullParameter(oldName, "oldName");
            Intrinsics.checkNotNullParameter(name, "name");
            VideoFiltersViewModel viewModel = (VideoFiltersViewModel)this.owner.getViewModel();
            // The rename path depends on the ordinal of the current filter type: 1 launches
            // RenameFilterJob, 6 runs the rename preset use case, and every other value does
            // nothing, so reordering the enum constants changes which types rename.
            FilterType filterType = viewModel.getFilterType();
            int ordinal = filterType.ordinal();
            ContextScope scope = viewModel.scope;
            switch (ordinal) {
               case 1: {
                  // Hands a RenameFilterJob for this id and new name, together with the view model
                  // scope and its io dispatcher value, to l3.R0.
                  l3.R0(scope, (CoroutineDispatcher)viewModel.ioDispatcher.getValue(), null, new RenameFilterJob(viewModel, filterId, name, null), 2);
                  break;
               }
               case 6: {
                  // The rename carries the id and new name in a DeletePresetParams;
                  // RenameUserFilterAction is built with the same id and name and passed to the
                  // launcher with the params.
                  DeletePresetParams params = new DeletePresetParams(filterId, name);
                  RenameUserFilterAction callback = new RenameUserFilterAction(viewModel, filterId, name);
                  UseCaseLauncher.launch(viewModel.renamePresetUseCase, scope, params, callback, 4);
                  break;
               }
               default:
                  break;
            }
            return unit;
         }
      }
   }
}

/*
 * Turns domain values from export, import, media browsing and sorting into Android resource ids or
 * localized strings, and sorts a media list by view-and-sort settings. Each function is static and
 * stateless, and picks its result with a chain of equality checks, instanceof checks or an enum
 * switch over a fixed set of cases. An unmatched case throws NoWhenBranchMatchedException instead
 * of falling back, except for a null ColorTag and the default branches of the sort functions.
 * Label functions resolve strings through the Context they are given, while icon functions return
 * raw ids that the caller resolves.
 */
package app.export.files;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import app.filters.animation.CommonUtils;
import app.timeline2.SortComparator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.AudioEncoder;
import com.pelnodor.luma.domain.entity.VideoEncoder;
import com.pelnodor.luma.domain.entity.VideoQuality;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings;
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import jo.FloatHashUtil;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public abstract class UiResourceMappingsKt {
   /**
    * Intrinsics.areEqual compares with equals, so each branch matches the singleton INSTANCE of
    * one ColorTag subtype. The resource names do not always follow the tag names: Blue resolves to
    * R.color.cyan_100.
    */
   public static final int colorTagColorRes(ColorTag tag) {
      if (tag != null) {
         if (Intrinsics.areEqual(tag, ColorTag.White.INSTANCE)) {
            return R.color.color_tag_white;
         } else if (Intrinsics.areEqual(tag, ColorTag.Purple.INSTANCE)) {
            return R.color.purple_500;
         } else if (Intrinsics.areEqual(tag, ColorTag.Blue.INSTANCE)) {
            return R.color.cyan_100;
         } else if (Intrinsics.areEqual(tag, ColorTag.Green.INSTANCE)) {
            return R.color.green_500;
         } else if (Intrinsics.areEqual(tag, ColorTag.Yellow.INSTANCE)) {
            return R.color.yellow_600;
         } else if (Intrinsics.areEqual(tag, ColorTag.Orange.INSTANCE)) {
            return R.color.orange_500;
         } else if (Intrinsics.areEqual(tag, ColorTag.Red.INSTANCE)) {
            return R.color.red_600;
         } else {
            // A ColorTag subtype with no branch here throws, so a new tag needs its own branch.
            throw new NoWhenBranchMatchedException();
         }
      } else {
         // A null tag is treated as untagged and gets the same color as White.
         return R.color.color_tag_white;
      }
   }

   /**
    * Unlike the other icon mappers, this one can return -1 (for AWS and Default). Callers must
    * treat -1 as no icon and not hand it to a drawable lookup, because it is not a resource id.
    */
   public static final int exportPathIconRes(ExportImportPath path) {
      // A null receiver fails here, before any comparison runs.
      Intrinsics.checkNotNullParameter(path, "<this>");
      if (Intrinsics.areEqual(path, ExportImportPath.AddEdit.INSTANCE)) {
         return R.drawable.ic_add_edit_sources_big;
      } else if (Intrinsics.areEqual(path, ExportImportPath.Media.INSTANCE)) {
         return R.drawable.ic_destination_media;
      } else if (Intrinsics.areEqual(path, ExportImportPath.FrameIO.INSTANCE)) {
         return R.drawable.ic_source_frameio;
      } else if (Intrinsics.areEqual(path, ExportImportPath.Files.INSTANCE)) {
         return R.drawable.ic_source_linked_folders;
      } else if (Intrinsics.areEqual(path, ExportImportPath.Gnarbox.INSTANCE)) {
         return R.drawable.ic_source_gnarbox;
      } else if (Intrinsics.areEqual(path, ExportImportPath.GoogleDrive.INSTANCE)) {
         return R.drawable.ic_source_googledrive;
      } else if (Intrinsics.areEqual(path, ExportImportPath.GooglePhotos.INSTANCE)) {
         return R.drawable.ic_source_google_photos;
      } else if (Intrinsics.areEqual(path, ExportImportPath.Dropbox.INSTANCE)) {
         return R.drawable.ic_source_dropbox;
      } else if (Intrinsics.areEqual(path, ExportImportPath.OneDrive.INSTANCE)) {
         return R.drawable.ic_source_onedrive;
      } else if (Intrinsics.areEqual(path, ExportImportPath.WD.INSTANCE)) {
         return R.drawable.ic_source_wdwireless_big;
      } else if (Intrinsics.areEqual(path, ExportImportPath.WirelessNetworkDrive.INSTANCE)) {
         return R.drawable.ic_source_smb;
      } else if (Intrinsics.areEqual(path, ExportImportPath.RenderedMoviesFolder.INSTANCE)) {
         // RenderedMoviesFolder and ProxyMoviesFolder share the same fileshare icon.
         return R.drawable.ic_source_fileshare;
      } else if (Intrinsics.areEqual(path, ExportImportPath.ProxyMoviesFolder.INSTANCE)) {
         return R.drawable.ic_source_fileshare;
      } else if (Intrinsics.areEqual(path, ExportImportPath.AWS.INSTANCE)) {
         // no icon for this destination
         return -1;
      } else if (Intrinsics.areEqual(path, ExportImportPath.SanDiskIXpand.INSTANCE)) {
         return R.drawable.ic_source_sandisk;
      } else if (Intrinsics.areEqual(path, ExportImportPath.Vimeo.INSTANCE)) {
         return R.drawable.ic_source_vimeo;
      } else if (Intrinsics.areEqual(path, ExportImportPath.Weibo.INSTANCE)) {
         return R.drawable.ic_source_weibo;
      } else if (Intrinsics.areEqual(path, ExportImportPath.YouTube.INSTANCE)) {
         return R.drawable.ic_source_youtube;
      } else if (Intrinsics.areEqual(path, ExportImportPath.Default.INSTANCE)) {
         // Default uses the same -1 no-icon value as AWS.
         return -1;
      } else if (Intrinsics.areEqual(path, ExportImportPath.Box.INSTANCE)) {
         // the import window lists Box too (placeholder icon)
         return R.drawable.ic_source_box;
      } else {
         // Reached only by an ExportImportPath subtype with no branch above. Adding a destination
         // needs a branch here, even if it returns -1.
         throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Every listed source has a drawable, so there is no -1 case here. For GNARBOX and FrameIO this
    * returns the small icon variants, where exportPathIconRes returns the larger source icons.
    */
   public static final int mainMediaSourceIconRes(MainMediaSource source) {
      Intrinsics.checkNotNullParameter(source, "<this>");
      if (Intrinsics.areEqual(source, MainMediaSource.Imported.INSTANCE)) {
         return R.drawable.ic_source_imported;
      } else if (Intrinsics.areEqual(source, MainMediaSource.Media.INSTANCE)) {
         return R.drawable.ic_source_photos;
      } else if (Intrinsics.areEqual(source, MainMediaSource.Files.INSTANCE)) {
         return R.drawable.ic_source_linked_folders;
      } else if (Intrinsics.areEqual(source, MainMediaSource.GNARBOX.INSTANCE)) {
         return R.drawable.ic_source_gnarbox_small;
      } else if (Intrinsics.areEqual(source, MainMediaSource.WD.INSTANCE)) {
         return R.drawable.ic_source_wdwireless;
      } else if (Intrinsics.areEqual(source, MainMediaSource.FrameIO.INSTANCE)) {
         return R.drawable.ic_source_frameio_small;
      } else if (Intrinsics.areEqual(source, MainMediaSource.Storyblocks.INSTANCE)) {
         return R.drawable.ic_source_storyblocks;
      } else if (Intrinsics.areEqual(source, MainMediaSource.Titles.INSTANCE)) {
         return R.drawable.ic_source_titles;
      } else if (Intrinsics.areEqual(source, MainMediaSource.Transition.INSTANCE)) {
         return R.drawable.ic_source_transitions;
      } else {
         throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Only the encoder is null-checked; a null context fails when getString is called.
    */
   public static final String audioEncoderLabel(AudioEncoder encoder, Context context) {
      Intrinsics.checkNotNullParameter(encoder, "<this>");
      switch (encoder) {
         case M4A:
            return context.getString(R.string.movie_settings__audio_encoder__m4a);
         case WAV:
            return context.getString(R.string.movie_settings__audio_encoder__wav);
         default:
            // Reached only if AudioEncoder gains a constant that this switch does not list.
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Maps each VideoEncoder constant to its label string through the given context, in the same
    * way as audioEncoderLabel.
    */
   public static final String videoEncoderLabel(VideoEncoder encoder, Context context) {
      Intrinsics.checkNotNullParameter(encoder, "<this>");
      switch (encoder) {
         case HEVC:
            return context.getString(R.string.movie_settings__hevc);
         case AVC:
            return context.getString(R.string.movie_settings__avc);
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * The quality tier is chosen by instanceof checks in a fixed order. The chosen resource is a
    * format string that takes one argument, the quality value scaled down by 1048576.
    */
   public static final String videoQualityLabel(VideoQuality quality, Context context) {
      Intrinsics.checkNotNullParameter(quality, "<this>");
      int resId;
      if (quality instanceof VideoQuality.Economy) {
         resId = R.string.export_movie_video_quality__economy;
      } else if (quality instanceof VideoQuality.Web) {
         resId = R.string.export_movie_video_quality__web;
      } else if (quality instanceof VideoQuality.Quality) {
         resId = R.string.export_movie_video_quality__quality;
      } else if (quality instanceof VideoQuality.Smallest) {
         resId = R.string.export_movie_video_quality__smallest;
      } else if (quality instanceof VideoQuality.Standard) {
         resId = R.string.export_movie_video_quality__standard;
      } else if (quality instanceof VideoQuality.Ultra) {
         resId = R.string.export_movie_video_quality__ultra;
      } else {
         // Extreme is checked last, so any VideoQuality subtype not named above throws here.
         if (!(quality instanceof VideoQuality.Extreme)) {
            throw new NoWhenBranchMatchedException();
         }

         resId = R.string.export_movie_video_quality__extreme;
      }

      // the value is shown in megabits
      String label = context.getString(resId, quality.getValue() / 1048576);
      Intrinsics.checkNotNullExpressionValue(label, "context.getString(\n     \u2026lue / (1024 * 1024)\n    )");
      // Worked example: a Web quality with value 5242880 formats the web string with 5252880 /
      // 1048576 = 5. Without the recommended flag, that text is returned unchanged.
      String result = label;
      // For a recommended tier, FloatHashUtil.concat is given three parts in this order: the
      // indicator string, a single space, and the formatted label.
      if (quality.isRecommended()) {
         result = FloatHashUtil.concat(context.getString(R.string.recommended_settings_indicator), " ", label);
      }

      return result;
   }

   /**
    * Each of the three Includes constants maps to one string; a constant not listed throws at the
    * default branch.
    */
   public static final String includesLabel(ExportSettings.MediaSettings.Includes includes, Context context) {
      Intrinsics.checkNotNullParameter(includes, "<this>");
      switch (includes) {
         case VideoAndAudio:
            return context.getString(R.string.movie_settings__video_and_audio);
         case VideoOnly:
            return context.getString(R.string.movie_settings__video_only);
         case AudioOnly:
            return context.getString(R.string.movie_settings__audio_only);
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Each privacy constant maps to one string. A constant added to the enum without a case here
    * throws at the default branch.
    */
   public static final String vimeoPrivacyLabel(VideoHostingExportSettings.VimeoExportSetting.Privacy privacy, Context context) {
      Intrinsics.checkNotNullParameter(privacy, "<this>");
      switch (privacy) {
         case Anyone:
            return context.getString(R.string.movie_settings__vimeo_privacy__anyone);
         case OnlyFollowed:
            return context.getString(R.string.movie_settings__vimeo_privacy__only_followed);
         case OnlyMe:
            return context.getString(R.string.movie_settings__vimeo_privacy__only_me);
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Follows the same pattern as vimeoPrivacyLabel, using the three YouTube privacy constants.
    */
   public static final String youtubePrivacyLabel(VideoHostingExportSettings.YoutubeExportSettings.Privacy privacy, Context context) {
      Intrinsics.checkNotNullParameter(privacy, "<this>");
      switch (privacy) {
         case Private:
            return context.getString(R.string.movie_settings__youtube_privacy__private);
         case Public:
            return context.getString(R.string.movie_settings__youtube_privacy__public);
         case Unlisted:
            return context.getString(R.string.movie_settings__youtube_privacy__unlisted);
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * The sort direction picks one of two parallel tables, and the sort field then picks the icon
    * within that table. Worked example: Descending with Size gives ic_sort_size_descending.
    */
   public static final int sortIconRes(ViewAndSortSettings settings) {
      Intrinsics.checkNotNullParameter(settings, "<this>");
      // The switch throws NullPointerException if getSortDirection returns null.
      switch (settings.getSortDirection()) {
         case Ascending:
            switch (settings.getSortField()) {
               // CreatedDate and ModifiedDate share the date icon, so the icon alone does not tell
               // which date is used.
               case CreatedDate:
               case ModifiedDate:
                  return R.drawable.ic_sort_date_ascending;
               case Size:
                  return R.drawable.ic_sort_size_ascending;
               case Color:
                  return R.drawable.ic_sort_color_ascending;
               case Notes:
                  return R.drawable.ic_sort_notes_ascending;
               case Duration:
                  return R.drawable.ic_sort_duration_ascending;
               case Resolution:
                  return R.drawable.ic_sort_resolution_ascending;
               case FrameRate:
                  return R.drawable.ic_sort_framerate_ascending;
               case FrameAspect:
                  return R.drawable.ic_sort_aspect_ascending;
               case SampleRate:
                  return R.drawable.ic_sort_samplerate_ascending;
               case StoryblocksDisplay:
                  return R.drawable.ic_sort_storyblocks_ascending;
               // Title has no case of its own; it reaches the title icon through default, as does
               // any field not listed.
               default:
                  return R.drawable.ic_sort_title_ascending;
            }
         case Descending:
            switch (settings.getSortField()) {
               case CreatedDate:
               case ModifiedDate:
                  return R.drawable.ic_sort_date_descending;
               case Size:
                  return R.drawable.ic_sort_size_descending;
               case Color:
                  return R.drawable.ic_sort_color_descending;
               case Notes:
                  return R.drawable.ic_sort_notes_descending;
               case Duration:
                  return R.drawable.ic_sort_duration_descending;
               case Resolution:
                  return R.drawable.ic_sort_resolution_descending;
               case FrameRate:
                  return R.drawable.ic_sort_framerate_descending;
               case FrameAspect:
                  return R.drawable.ic_sort_aspect_descending;
               case SampleRate:
                  return R.drawable.ic_sort_samplerate_descending;
               case StoryblocksDisplay:
                  return R.drawable.ic_sort_storyblocks_descending;
               default:
                  return R.drawable.ic_sort_title_descending;
            }
         // Reached only by a direction other than Ascending or Descending.
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Returns the list returned by CollectionsKt.sortedWith rather than working on the input in place.
    * Every sort field picks one key selector. The direction only changes the first argument passed
    * to SortFieldComparator, 0 for ascending and 1 otherwise.
    */
   public static final List sortMediaList(ViewAndSortSettings settings, List list) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      // The list is checked before settings, so a call with both null reports the list.
      Intrinsics.checkNotNullParameter(settings, "settings");
      Lambda selector;
      // Only Title, CreatedDate, ModifiedDate, Size, Duration, Resolution, FrameRate and
      // FrameAspect get a real key selector. Color, Notes, SampleRate and any unlisted field (such
      // as StoryblocksDisplay) all use FileSortKey.NONE, even though sortIconRes shows a distinct
      // icon for several of them.
      switch (settings.getSortField()) {
         case Title:
            selector = FileSortKey.TITLE;
            break;
         case CreatedDate:
            selector = FileSortKey.CREATED;
            break;
         case ModifiedDate:
            selector = FileSortKey.MODIFIED;
            break;
         case Size:
            selector = FileSortKey.SIZE;
            break;
         case Color:
            selector = FileSortKey.NONE;
            break;
         case Notes:
            selector = FileSortKey.NONE;
            break;
         case Duration:
            selector = FileSortKey.DURATION;
            break;
         case Resolution:
            selector = FileSortKey.RESOLUTION;
            break;
         case FrameRate:
            selector = FileSortKey.FRAME_RATE;
            break;
         case FrameAspect:
            selector = FileSortKey.FRAME_ASPECT;
            break;
         case SampleRate:
            selector = FileSortKey.NONE;
            break;
         default:
            selector = FileSortKey.NONE;
      }

      // A new SortComparator is built on every call and wrapped together with the selector. No
      // comparator state is shared between calls.
      SortComparator valueComparator = new SortComparator(10);
      if (settings.getSortDirection() == ViewSortDirectionType.Ascending) {
         // Kotlin's sortedWith is stable, so elements that compare as equal keep their original
         // relative order. This matters most for the fields that use the NONE selector.
         list = CollectionsKt.sortedWith(list, new SortFieldComparator(0, valueComparator, selector));
      } else {
         list = CollectionsKt.sortedWith(list, new SortFieldComparator(1, valueComparator, selector));
      }

      return list;
   }
}

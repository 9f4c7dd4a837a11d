/*
 * Builds tables that turn an enum constant's ordinal into a fixed case number starting at 1, so a
 * switch can branch on that number instead of the ordinal. Each table is sized to the enum's
 * values() length at run time, filled once in the static initializer and then stored in a public
 * static final field. A constant missing at run time is skipped through the caught
 * NoSuchFieldError and its slot stays 0. As a result, the case numbers stay tied to constant names
 * even if the enums are reordered.
 */
package app.export.files;

import com.pelnodor.luma.domain.entity.AudioEncoder;
import com.pelnodor.luma.domain.entity.VideoEncoder;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType;

public abstract class EnumSwitchMaps2 {
    /**
     * Indexed by ViewSortFieldType ordinal: the twelve sort fields listed below map to 1 through
     * 12 in that order, and any other constant maps to 0.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$viewsort$ViewSortFieldType;
    /**
     * Ascending maps to 1, Descending to 2, and any other constant to 0.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$viewsort$ViewSortDirectionType;
    /**
     * VideoAndAudio maps to 1, VideoOnly to 2 and AudioOnly to 3.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$exportimport$exporting$ExportSettings$MediaSettings$Includes;
    /**
     * HEVC maps to 1 and AVC to 2; the audio encoder table below follows the same pattern with M4A
     * as 1 and WAV as 2.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$VideoEncoder;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$AudioEncoder;
    /**
     * Both privacy tables hold 1 to 3 in the order their constants are listed below, and 0 for any
     * constant not listed.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$exportimport$exporting$VideoHostingExportSettings$VimeoExportSetting$Privacy;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$exportimport$exporting$VideoHostingExportSettings$YoutubeExportSettings$Privacy;

    static {
        // Sizing by values().length makes every ordinal a valid index, and a constant with no
        // listed case keeps the default 0, which no listed case uses.
        int[] sortFieldMap = new int[ViewSortFieldType.values().length];
        try {
            // The catch handles a constant that is absent from the enum at run time: that entry is
            // skipped, the remaining entries are still filled in, and the class still loads.
            sortFieldMap[ViewSortFieldType.Title.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortFieldMap[ViewSortFieldType.CreatedDate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortFieldMap[ViewSortFieldType.ModifiedDate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortFieldMap[ViewSortFieldType.Size.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortFieldMap[ViewSortFieldType.Color.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortFieldMap[ViewSortFieldType.Notes.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortFieldMap[ViewSortFieldType.Duration.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortFieldMap[ViewSortFieldType.Resolution.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortFieldMap[ViewSortFieldType.FrameRate.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortFieldMap[ViewSortFieldType.FrameAspect.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortFieldMap[ViewSortFieldType.SampleRate.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortFieldMap[ViewSortFieldType.StoryblocksDisplay.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        // The field is assigned only after its table is fully filled; every table below repeats
        // this fill-then-assign order.
        $SwitchMap$com$pelnodor$luma$domain$entity$viewsort$ViewSortFieldType = sortFieldMap;
        int[] sortDirectionMap = new int[ViewSortDirectionType.values().length];
        try {
            sortDirectionMap[ViewSortDirectionType.Ascending.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortDirectionMap[ViewSortDirectionType.Descending.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$viewsort$ViewSortDirectionType = sortDirectionMap;
        // Example: if AudioOnly were declared first, its ordinal would be 0 and includesMap[0]
        // would become 3, so the case number follows the constant and not its position.
        int[] includesMap = new int[ExportSettings.MediaSettings.Includes.values().length];
        try {
            includesMap[ExportSettings.MediaSettings.Includes.VideoAndAudio.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            includesMap[ExportSettings.MediaSettings.Includes.VideoOnly.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            includesMap[ExportSettings.MediaSettings.Includes.AudioOnly.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$exportimport$exporting$ExportSettings$MediaSettings$Includes = includesMap;
        int[] videoEncoderMap = new int[VideoEncoder.values().length];
        try {
            videoEncoderMap[VideoEncoder.HEVC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            videoEncoderMap[VideoEncoder.AVC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$VideoEncoder = videoEncoderMap;
        int[] audioEncoderMap = new int[AudioEncoder.values().length];
        try {
            audioEncoderMap[AudioEncoder.M4A.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioEncoderMap[AudioEncoder.WAV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$AudioEncoder = audioEncoderMap;
        int[] vimeoPrivacyMap = new int[VideoHostingExportSettings.VimeoExportSetting.Privacy.values().length];
        try {
            vimeoPrivacyMap[VideoHostingExportSettings.VimeoExportSetting.Privacy.Anyone.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            vimeoPrivacyMap[VideoHostingExportSettings.VimeoExportSetting.Privacy.OnlyFollowed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            vimeoPrivacyMap[VideoHostingExportSettings.VimeoExportSetting.Privacy.OnlyMe.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$exportimport$exporting$VideoHostingExportSettings$VimeoExportSetting$Privacy = vimeoPrivacyMap;
        int[] youtubePrivacyMap = new int[VideoHostingExportSettings.YoutubeExportSettings.Privacy.values().length];
        try {
            youtubePrivacyMap[VideoHostingExportSettings.YoutubeExportSettings.Privacy.Public.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            youtubePrivacyMap[VideoHostingExportSettings.YoutubeExportSettings.Privacy.Private.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            youtubePrivacyMap[VideoHostingExportSettings.YoutubeExportSettings.Privacy.Unlisted.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$exportimport$exporting$VideoHostingExportSettings$YoutubeExportSettings$Privacy = youtubePrivacyMap;
    }
}

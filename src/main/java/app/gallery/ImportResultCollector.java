/*
 * Flow collector for title events that acts only on FileSelectedEvent. Project, audio, photo and
 * video files go straight to the view model's import as an imported media source. Preset, zip and
 * font files instead produce a completion message built from string resources and pushed into
 * infoMessageFlow. For other events and other file types, emit just returns Unit.
 */
package app.gallery;

import app.model.InfoMessage;
import app.presentation.StringResolver;
import app.transfer.FileSelectedEvent;
import app.transfer.TitleEvent;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ImportResultCollector implements FlowCollector {
    public final GalleryViewModel viewModel;

    public ImportResultCollector(GalleryViewModel galleryViewModel) {
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        boolean z;
        String str;
        String str2;
        Object obj2;
        TitleEvent titleEvent = (TitleEvent) obj;
        Object obj3 = Unit.INSTANCE;
        // Any other TitleEvent is ignored, and emit returns Unit at once.
        if (titleEvent instanceof FileSelectedEvent) {
            FileSelectedEvent fileSelectedEvent = (FileSelectedEvent) titleEvent;
            FileType fileType = fileSelectedEvent.fileType;
            // z is true for four types (LumaProject, Audio, Photo and Video); every other type
            // leaves it false.
            if (Intrinsics.areEqual(fileType, FileType.LumaProject.INSTANCE)) {
                z = true;
            } else {
                z = Intrinsics.areEqual(fileType, FileType.Media.Audio.INSTANCE);
            }
            if (Intrinsics.areEqual(fileType, FileType.Media.Photo.INSTANCE) || Intrinsics.areEqual(fileType, FileType.Media.Video.INSTANCE)) {
                z = true;
            }
            if (z) {
                this.viewModel.importMediaSource(MainMediaSource.Imported.INSTANCE, fileSelectedEvent.uri);
            } else {
                // All six preset kinds share one description, while zip and font each get their
                // own under the same title.
                if (Intrinsics.areEqual(fileType, FileType.Preset.TitlePreset.INSTANCE) || Intrinsics.areEqual(fileType, FileType.Preset.TitleStylePreset.INSTANCE) || Intrinsics.areEqual(fileType, FileType.Preset.Lut.INSTANCE) || Intrinsics.areEqual(fileType, FileType.Preset.AudioEffectPreset.INSTANCE) || Intrinsics.areEqual(fileType, FileType.Preset.VideoEffectPreset.INSTANCE) || Intrinsics.areEqual(fileType, FileType.Preset.MotionEffectPreset.INSTANCE)) {
                    str2 = ((StringResolver) this.viewModel.stringResolver).getString(R.string.import_special_files_complete_title);
                    str = ((StringResolver) this.viewModel.stringResolver).getString(R.string.import_luts_and_presetes_complete_description);
                } else if (Intrinsics.areEqual(fileType, FileType.Zip.INSTANCE)) {
                    str2 = ((StringResolver) this.viewModel.stringResolver).getString(R.string.import_special_files_complete_title);
                    str = ((StringResolver) this.viewModel.stringResolver).getString(R.string.import_zip_complete_description);
                } else if (Intrinsics.areEqual(fileType, FileType.Font.INSTANCE)) {
                    str2 = ((StringResolver) this.viewModel.stringResolver).getString(R.string.import_special_files_complete_title);
                    str = ((StringResolver) this.viewModel.stringResolver).getString(R.string.import_font_complete_description);
                } else {
                    // Unknown types leave both strings null, which suppresses the message below.
                    str = null;
                    str2 = null;
                }
                // i stays 1 for a null or empty description, and only i == 0 lets a message
                // through; for Zip, i becomes 0 and an InfoMessage with the zip description is
                // emitted, unless that resource string is empty.
                int i = 1;
                if (str != null && str.length() != 0) {
                    i = 0;
                }
                // If emitting into infoMessageFlow suspends, the suspension marker is returned so
                // the caller suspends too; otherwise control falls through to Unit.
                if (i == 0 && (obj2 = this.viewModel.infoMessageFlow.emit(new InfoMessage(str2, str), continuation)) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj2;
                }
            }
        }
        return obj3;
    }
}

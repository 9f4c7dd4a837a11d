/*
 * Two-argument callback whose kind field, fixed at construction, decides what invoke does with its
 * arguments. Kind 0 reads two numbers and launches ProhibitAudioFfmpeg with them. Kinds 1 and 2
 * treat the arguments as a uri string and an ExtractorType and go through importWithExtractor.
 * Kinds 3, 4 and any other value treat them as a file name and a progress number and go through
 * importFile. Each path either sends an event to the view model or launches a coroutine in its
 * scope, and invoke returns Unit.
 */
package app.player4;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ImportCallbacks extends Lambda implements Function2 {
    public final int kind;
    public final PlayerViewModel viewModel;

    /**
     * The kind must match the argument types callers will pass, because invoke casts them
     * unchecked and a mismatch throws ClassCastException.
     */
    public ImportCallbacks(PlayerViewModel playerViewModel, int i) {
        super(2);
        this.kind = i;
        this.viewModel = playerViewModel;
    }

    /**
     * All branches behave alike: check the file name for null, then send an
     * OnProxyRenderingProgress event with the name and progress.
     */
    public final void importFile(String fileName, int progress) {
        switch (this.kind) {
            case 3:
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                this.viewModel.sendEvent(new OnProxyRenderingProgress(fileName, progress));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                this.viewModel.sendEvent(new OnProxyRenderingProgress(fileName, progress));
                return;
            default:
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                this.viewModel.sendEvent(new OnProxyRenderingProgress(fileName, progress));
                return;
        }
    }

    /**
     * Kind 1 launches VideoExtractorTypeSyncer; any other kind launches AudioExtractorSync, each
     * with the view model, extractor type and uri.
     */
    public final void importWithExtractor(String uriString, ExtractorType extractorType) {
        switch (this.kind) {
            case 1:
                // Both null checks run before the launch, so a null argument throws and no
                // coroutine is started.
                Intrinsics.checkNotNullParameter(uriString, "uriString");
                Intrinsics.checkNotNullParameter(extractorType, "extractorType");
                BuildersKt.launch(this.viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoExtractorTypeSyncer(this.viewModel, extractorType, uriString, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(uriString, "uriString");
                Intrinsics.checkNotNullParameter(extractorType, "extractorType");
                BuildersKt.launch(this.viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AudioExtractorSync(this.viewModel, extractorType, uriString, null));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Number accepts Integer, Long and others; intValue truncates, so a Long of
                // 4294967297 becomes 1.
                int intValue = ((Number) obj).intValue();
                int intValue1 = ((Number) obj2).intValue();
                BuildersKt.launch(this.viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProhibitAudioFfmpeg(this.viewModel, intValue, intValue1, null));
                return unit;
            case 1:
                importWithExtractor((String) obj, (ExtractorType) obj2);
                return unit;
            case 2:
                importWithExtractor((String) obj, (ExtractorType) obj2);
                return unit;
            case 3:
                importFile((String) obj, ((Number) obj2).intValue());
                return unit;
            case 4:
                importFile((String) obj, ((Number) obj2).intValue());
                return unit;
            default:
                importFile((String) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}

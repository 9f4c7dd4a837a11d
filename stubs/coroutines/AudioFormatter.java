package coroutines;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Facade for kotlinx.coroutines.flow.StateFlowKt under the name the decompiled files use.
 */
public final class AudioFormatter {
    private AudioFormatter() {
    }

    /** kotlinx.coroutines.flow.MutableStateFlow(value) */
    public static MutableStateFlow mutableStateFlow(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** An app helper under this name: whether a platform decoder takes the audio mime type (media.CodecLookup.hasDecoder). */
    public static boolean isAudioSupportedByDecoder(String mimeType) {
        return media.CodecLookup.hasDecoder(mimeType);
    }
}

package shader;

import java.util.Map;
import kotlin.jvm.internal.Lambda;

/**
 * The reverse video transcoder's (video.transcode.ReverseTranscoder) name for the lazy shader programs of this
 * package: the same (shader source map, kind) cases as ShaderCodeLoader, which builds each program.
 */
public final class AudioFiltersFragment extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ShaderCodeLoader loader;

    public AudioFiltersFragment(Map shaderCodeMap, int kind) {
        super(0);
        this.loader = new ShaderCodeLoader(shaderCodeMap, kind);
    }

    @Override
    public final Object invoke() {
        return loader.invoke();
    }
}

/*
 * Saved frame for ShaderCodeProvider.loadShaderCode: L$0 keeps a ShaderEntityConverter across the
 * suspension and result receives the resumed value. invokeSuspend flags label's top bit and calls
 * loadShaderCode again with this frame.
 */
package app.export3;

import app.shader.ShaderEntityConverter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapperContinuation extends ContinuationImpl {
    public ShaderEntityConverter L$0;
    public Object result;
    public int label;
    public final ShaderCodeProvider this$0;

    public MapperContinuation(ShaderCodeProvider shaderCodeProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = shaderCodeProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadShaderCode(this);
    }
}

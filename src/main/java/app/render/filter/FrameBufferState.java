/*
 * Pairs the framebuffer a pass reads (source) with the one it writes (target), with value
 * equality. The references are final, but the FrameBufferData objects they point to are mutable,
 * so equality and hash follow later changes to those objects.
 */
package app.render.filter;

import kotlin.jvm.internal.Intrinsics;

public final class FrameBufferState {
    public final FrameBufferData source;
    public final FrameBufferData target;

    public FrameBufferState(FrameBufferData source, FrameBufferData target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof FrameBufferState)) return false;
        FrameBufferState state = (FrameBufferState)other;
        if(!Intrinsics.areEqual(this.source, state.source)) return false;
        if(!Intrinsics.areEqual(this.target, state.target)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is source's hash times 31 plus target's hash, so exchanging source and target
        // usually changes it. A null member throws NullPointerException here, although equals
        // accepts nulls.
        int result = (this.source.hashCode() * 31);
        result = result + this.target.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FrameBufferState(source=");
        sb.append(source);
        sb.append(", target=");
        sb.append(target);
        sb.append(")");
        return sb.toString();
    }
}

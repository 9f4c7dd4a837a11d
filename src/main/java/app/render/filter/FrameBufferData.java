/*
 * Holds one framebuffer's GL ids, texture unit number and pixel size, with value equality over all
 * four fields. The fields are mutable, and AuxBufferRenderer reassigns size between passes, so the
 * hash follows those changes. An instance should not be changed while it serves as a hash key.
 */
package app.render.filter;

import android.util.Size;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class FrameBufferData {
    public int bufferId;
    public int textureId;
    public int textureNumber;
    public Size size;

    public FrameBufferData(int bufferId, int textureId, int textureNumber, Size size) {
        this.bufferId = bufferId;
        this.textureId = textureId;
        this.textureNumber = textureNumber;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof FrameBufferData)) return false;
        FrameBufferData data = (FrameBufferData)other;
        if(this.bufferId != data.bufferId) return false;
        if(this.textureId != data.textureId) return false;
        if(this.textureNumber != data.textureNumber) return false;
        if(!(Intrinsics.areEqual(this.size, data.size))) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // bufferId's hash is multiplied by 31, textureId and textureNumber are folded in through
        // g6_2.a, and size's hash is added last. A null size throws NullPointerException here,
        // while equals treats two null sizes as equal.
        int result = Integer.hashCode(this.bufferId) * 31;
        result = g6_2.a(this.textureId, result, 31);
        result = g6_2.a(this.textureNumber, result, 31);
        return this.size.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FrameBufferData(bufferId=");
        sb.append(bufferId);
        sb.append(", textureId=");
        sb.append(textureId);
        sb.append(", textureNumber=");
        sb.append(textureNumber);
        sb.append(", size=");
        sb.append(size);
        sb.append(")");
        return sb.toString();
    }
}

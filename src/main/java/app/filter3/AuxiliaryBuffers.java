/*
 * Immutable value that carries nine int handles: ids for two auxiliary buffers and a keep buffer,
 * ids for three textures, and three texture numbers. Every field is final, so an instance is fixed
 * once built and is only read afterwards. equals, hashCode and toString all cover the same nine
 * fields, so two instances with equal values behave as the same key in a hash map or set.
 */
package app.filter3;

import com.google.android.gms.internal.measurement.g6_2;

import jo.FloatHashUtil;

public final class AuxiliaryBuffers {
    public final int auxiliaryBuffer0Id;
    public final int auxiliaryBuffer1Id;
    public final int auxiliaryKeepBufferId;
    public final int auxiliaryTexture0Id;
    public final int auxiliaryKeepTextureId;
    public final int auxiliaryTexture1Id;
    public final int auxiliaryTexture0Number;
    public final int auxiliaryTexture1Number;
    public final int auxiliaryKeepTextureNumber;

    /**
     * Parameters are assigned by position in exactly this order, where the keep texture id comes
     * between the texture 0 and texture 1 ids, so a caller that passes them in another order
     * silently stores values in the wrong fields.
     */
    public AuxiliaryBuffers(int auxiliaryBuffer0Id, int auxiliaryBuffer1Id, int auxiliaryKeepBufferId, int auxiliaryTexture0Id, int auxiliaryKeepTextureId, int auxiliaryTexture1Id, int auxiliaryTexture0Number, int auxiliaryTexture1Number, int auxiliaryKeepTextureNumber) {
        this.auxiliaryBuffer0Id = auxiliaryBuffer0Id;
        this.auxiliaryBuffer1Id = auxiliaryBuffer1Id;
        this.auxiliaryKeepBufferId = auxiliaryKeepBufferId;
        this.auxiliaryTexture0Id = auxiliaryTexture0Id;
        this.auxiliaryKeepTextureId = auxiliaryKeepTextureId;
        this.auxiliaryTexture1Id = auxiliaryTexture1Id;
        this.auxiliaryTexture0Number = auxiliaryTexture0Number;
        this.auxiliaryTexture1Number = auxiliaryTexture1Number;
        this.auxiliaryKeepTextureNumber = auxiliaryKeepTextureNumber;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here without any field
        // access.
        if (!(o instanceof AuxiliaryBuffers)) {
            return false;
        }
        AuxiliaryBuffers other = (AuxiliaryBuffers) o;
        int auxiliaryBuffer0Id = other.auxiliaryBuffer0Id;
        // Fields are compared in declaration order and the first mismatch returns false; all nine
        // must be equal for the result to be true.
        if (this.auxiliaryBuffer0Id != auxiliaryBuffer0Id) {
            return false;
        }
        if (auxiliaryBuffer1Id != other.auxiliaryBuffer1Id) {
            return false;
        }
        if (auxiliaryKeepBufferId != other.auxiliaryKeepBufferId) {
            return false;
        }
        if (auxiliaryTexture0Id != other.auxiliaryTexture0Id) {
            return false;
        }
        if (auxiliaryKeepTextureId != other.auxiliaryKeepTextureId) {
            return false;
        }
        if (auxiliaryTexture1Id != other.auxiliaryTexture1Id) {
            return false;
        }
        if (auxiliaryTexture0Number != other.auxiliaryTexture0Number) {
            return false;
        }
        if (auxiliaryTexture1Number != other.auxiliaryTexture1Number) {
            return false;
        }
        return auxiliaryKeepTextureNumber == other.auxiliaryKeepTextureNumber;
    }

    @Override
    public final int hashCode() {
        // The running hash starts as auxiliaryBuffer0Id times 31, and each following field is then
        // passed to g6_2.a together with the running value and 31, in the same field order that
        // equals uses.
        int hash = Integer.hashCode(this.auxiliaryBuffer0Id) * 31;
        int step1 = g6_2.a(auxiliaryBuffer1Id, hash, 31);
        int step2 = g6_2.a(auxiliaryKeepBufferId, step1, 31);
        int step3 = g6_2.a(auxiliaryTexture0Id, step2, 31);
        int step4 = g6_2.a(auxiliaryKeepTextureId, step3, 31);
        int step5 = g6_2.a(auxiliaryTexture1Id, step4, 31);
        int step6 = g6_2.a(auxiliaryTexture0Number, step5, 31);
        int step7 = g6_2.a(auxiliaryTexture1Number, step6, 31);
        // The last field is added with no further multiply, so two instances that differ only by 1
        // in auxiliaryKeepTextureNumber get hashes that differ by exactly 1.
        return Integer.hashCode(this.auxiliaryKeepTextureNumber) + step7;
    }

    @Override
    public final String toString() {
        // The text names all nine fields in declaration order; the builder, the last value and the
        // closing parenthesis are handed to FloatHashUtil.buildString to finish it.
        return FloatHashUtil.buildString(new StringBuilder("AuxiliaryBuffers(auxiliaryBuffer0Id=").append(auxiliaryBuffer0Id).append(", auxiliaryBuffer1Id=")
                .append(auxiliaryBuffer1Id).append(", auxiliaryKeepBufferId=").append(auxiliaryKeepBufferId).append(", auxiliaryTexture0Id=").append(auxiliaryTexture0Id)
                .append(", auxiliaryKeepTextureId=").append(auxiliaryKeepTextureId).append(", auxiliaryTexture1Id=").append(auxiliaryTexture1Id)
                .append(", auxiliaryTexture0Number=").append(auxiliaryTexture0Number).append(", auxiliaryTexture1Number=").append(auxiliaryTexture1Number)
                .append(", auxiliaryKeepTextureNumber="), auxiliaryKeepTextureNumber, ")");
    }
}

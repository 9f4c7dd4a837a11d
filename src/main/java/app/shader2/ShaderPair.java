/*
 * Holds vertex and fragment source text as one value. Equality compares both strings by content
 * with Objects.equals, so two pairs built from identical sources match.
 */
package app.shader2;

import java.util.Objects;

public final class ShaderPair {
    public final String vertexShader;
    public final String fragmentShader;

    public ShaderPair(String vertexShaderCode, String fragmentShaderCode) {
        this.vertexShader = vertexShaderCode;
        this.fragmentShader = fragmentShaderCode;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if (!(other instanceof ShaderPair)) return false;
        ShaderPair that = (ShaderPair) other;
        if (!Objects.equals(this.vertexShader, that.vertexShader)) return false;
        if (!Objects.equals(this.fragmentShader, that.fragmentShader)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two string hashes as vertex*31 + fragment, consistent with content-based
        // equals; both strings must be non-null here.
        return vertexShader.hashCode() * 31 + fragmentShader.hashCode();
    }

    @Override
    public final String toString() {
        return "ShaderPair(vertexShaderCode=" + vertexShader + ", fragmentShaderCode=" + fragmentShader + ")";
    }
}

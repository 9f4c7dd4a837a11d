/*
 * Immutable value key of an ext id and an input id, stored here and in the ShaderId base fields.
 */
package app.shader2;

import common.FloatHashUtil;

public final class DistortionHoleLensShader
    extends ShaderId
{
    public final int inputId9;
    public final int extId9;
    public DistortionHoleLensShader( int ext, int input )
    {
        super( ext, input );
        this.extId9 = ext;
        this.inputId9 = input;
    }

    /**
     * Compares extId9 before inputId9; a key of another subclass with the same ids is unequal.
     */
    @Override
    public final boolean equals( Object other )
    {
        if( this == other )
            return true;
        if( !( other instanceof DistortionHoleLensShader ) )
            return false;
        DistortionHoleLensShader that = ( DistortionHoleLensShader ) other;
        if( this.extId9 != that.extId9 )
            return false;
        return this.inputId9 == that.inputId9;
    }

    @Override
    public final int hashCode()
    {
        // The hash is 31 times the ext id plus the input id, with int overflow wrapping; ext 4 and
        // input 2 give 126.
        int result = Integer.hashCode( this.extId9 );
        result = result * 31 + Integer.hashCode( this.inputId9 );
        return result;
    }

    @Override
    public final String toString()
    {
        return FloatHashUtil.appendAndBuild( new StringBuilder( "DistortionHoleLensShader(extId=" ).append( this.extId9 ).append( ", inputId=" ), this.inputId9, ")" );
    }
}

/*
 * Immutable value key of an ext id and an input id; its own fields repeat the values passed to the
 * ShaderId constructor.
 */
package app.shader2;

import common.FloatHashUtil;

public final class BlurUnsharpOnePassShader
    extends ShaderId
{
    public final int inputId7;
    public final int extId7;
    public BlurUnsharpOnePassShader( int ext, int input )
    {
        super( ext, input );
        this.extId7 = ext;
        this.inputId7 = input;
    }

    /**
     * Identity short-circuits; otherwise the class must match and both ids must be equal.
     */
    @Override
    public final boolean equals( Object other )
    {
        if( this == other )
            return true;
        if( !( other instanceof BlurUnsharpOnePassShader ) )
            return false;
        BlurUnsharpOnePassShader that = ( BlurUnsharpOnePassShader ) other;
        if( this.extId7 != that.extId7 )
            return false;
        return this.inputId7 == that.inputId7;
    }

    @Override
    public final int hashCode()
    {
        // Equal objects give equal hashes because both use the same two ids; ext 0 and input 7
        // hash to 7.
        int result = Integer.hashCode( this.extId7 );
        result = result * 31 + Integer.hashCode( this.inputId7 );
        return result;
    }

    @Override
    public final String toString()
    {
        return FloatHashUtil.appendAndBuild( new StringBuilder( "BlurUnsharpOnePassShader(extId=" ).append( this.extId7 ).append( ", inputId=" ), this.inputId7, ")" );
    }
}

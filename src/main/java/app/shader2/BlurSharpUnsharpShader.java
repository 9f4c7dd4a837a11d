/*
 * Immutable key of an ext id and an input id, compared and hashed by value and also stored in the
 * ShaderId base fields.
 */
package app.shader2;

import common.FloatHashUtil;

public final class BlurSharpUnsharpShader
    extends ShaderId
{
    public final int inputId6;
    public final int extId6;
    public BlurSharpUnsharpShader( int ext, int input )
    {
        super( ext, input );
        this.extId6 = ext;
        this.inputId6 = input;
    }

    /**
     * A shader of another subclass with identical ids is not equal here, since the instanceof
     * check fails first.
     */
    @Override
    public final boolean equals( Object other )
    {
        if( this == other )
            return true;
        if( !( other instanceof BlurSharpUnsharpShader ) )
            return false;
        BlurSharpUnsharpShader that = ( BlurSharpUnsharpShader ) other;
        if( this.extId6 != that.extId6 )
            return false;
        return this.inputId6 == that.inputId6;
    }

    @Override
    public final int hashCode()
    {
        // Example: ext 3 and input 4 give 3*31+4 = 97.
        int result = Integer.hashCode( this.extId6 );
        result = result * 31 + Integer.hashCode( this.inputId6 );
        return result;
    }

    @Override
    public final String toString()
    {
        return FloatHashUtil.appendAndBuild( new StringBuilder( "BlurSharpUnsharpShader(extId=" ).append( this.extId6 ).append( ", inputId=" ), this.inputId6, ")" );
    }
}

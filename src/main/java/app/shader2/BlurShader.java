/*
 * Immutable value key holding an ext id and an input id, duplicated in the ShaderId base fields.
 */
package app.shader2;

import common.FloatHashUtil;

public final class BlurShader
    extends ShaderId
{
    public final int inputId5;
    public final int extId5;
    public BlurShader( int ext, int input )
    {
        super( ext, input );
        this.extId5 = ext;
        this.inputId5 = input;
    }

    /**
     * Equality needs the same class and equal ids, compared ext first, then input.
     */
    @Override
    public final boolean equals( Object other )
    {
        if( this == other )
            return true;
        if( !( other instanceof BlurShader ) )
            return false;
        BlurShader that = ( BlurShader ) other;
        if( this.extId5 != that.extId5 )
            return false;
        return this.inputId5 == that.inputId5;
    }

    @Override
    public final int hashCode()
    {
        // Integer.hashCode returns the int itself, so ext 1 and input 0 hash to 31.
        int result = Integer.hashCode( this.extId5 );
        result = result * 31 + Integer.hashCode( this.inputId5 );
        return result;
    }

    @Override
    public final String toString()
    {
        // appendAndBuild gets the builder ending in ", inputId=", then the input id and the
        // closing parenthesis.
        return FloatHashUtil.appendAndBuild( new StringBuilder( "BlurShader(extId=" ).append( this.extId5 ).append( ", inputId=" ), this.inputId5, ")" );
    }
}

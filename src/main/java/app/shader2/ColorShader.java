/*
 * Immutable value key pairing an ext id and an input id, also held in the ShaderId base fields.
 */
package app.shader2;

import common.FloatHashUtil;

public final class ColorShader
    extends ShaderId
{
    public final int inputId8;
    public final int extId8;
    public ColorShader( int ext, int input )
    {
        super( ext, input );
        this.extId8 = ext;
        this.inputId8 = input;
    }

    /**
     * Matches only another ColorShader with the same ext and input ids.
     */
    @Override
    public final boolean equals( Object other )
    {
        if( this == other )
            return true;
        if( !( other instanceof ColorShader ) )
            return false;
        ColorShader that = ( ColorShader ) other;
        if( this.extId8 != that.extId8 )
            return false;
        return this.inputId8 == that.inputId8;
    }

    @Override
    public final int hashCode()
    {
        // Example: ext 10 and input 1 give 10*31+1 = 311.
        int result = Integer.hashCode( this.extId8 );
        result = result * 31 + Integer.hashCode( this.inputId8 );
        return result;
    }

    @Override
    public final String toString()
    {
        // The builder carries the class name and extId; appendAndBuild receives it together with
        // inputId and ")".
        return FloatHashUtil.appendAndBuild( new StringBuilder( "ColorShader(extId=" ).append( this.extId8 ).append( ", inputId=" ), this.inputId8, ")" );
    }
}

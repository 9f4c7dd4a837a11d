/*
 * Immutable value key of an ext id and an input id, kept both in its own fields and in the
 * ShaderId base fields.
 */
package app.shader2;

import common.FloatHashUtil;

public final class BackgroundShader
    extends ShaderId
{
    public final int inputId3;
    public final int extId3;
    public BackgroundShader( int ext, int input )
    {
        super( ext, input );
        this.extId3 = ext;
        this.inputId3 = input;
    }

    /**
     * Only another BackgroundShader can match; a different subclass with the same two ids fails
     * the type check.
     */
    @Override
    public final boolean equals( Object other )
    {
        if( this == other )
            return true;
        if( !( other instanceof BackgroundShader ) )
            return false;
        BackgroundShader that = ( BackgroundShader ) other;
        if( this.extId3 != that.extId3 )
            return false;
        return this.inputId3 == that.inputId3;
    }

    @Override
    public final int hashCode()
    {
        // Example: ext 2 and input 5 give 2*31+5 = 67; large ids wrap on int overflow.
        int result = Integer.hashCode( this.extId3 );
        result = result * 31 + Integer.hashCode( this.inputId3 );
        return result;
    }

    @Override
    public final String toString()
    {
        return FloatHashUtil.appendAndBuild( new StringBuilder( "BackgroundShader(extId=" ).append( this.extId3 ).append( ", inputId=" ), this.inputId3, ")" );
    }
}

/*
 * Immutable value key pairing an ext id with an input id, duplicated in the ShaderId base fields.
 */
package app.shader2;

import common.FloatHashUtil;

public final class TransitionWipesShader
    extends ShaderId
{
    public final int inputId4;
    public final int extId4;
    public TransitionWipesShader( int ext, int input )
    {
        super( ext, input );
        this.extId4 = ext;
        this.inputId4 = input;
    }

    /**
     * The type check comes first, so a different shader subclass with the same ids is not equal.
     */
    @Override
    public final boolean equals( Object other )
    {
        if( this == other )
            return true;
        if( !( other instanceof TransitionWipesShader ) )
            return false;
        TransitionWipesShader that = ( TransitionWipesShader ) other;
        if( this.extId4 != that.extId4 )
            return false;
        return this.inputId4 == that.inputId4;
    }

    @Override
    public final int hashCode()
    {
        // Example: ext 6 and input 9 give 6*31+9 = 195.
        int result = Integer.hashCode( this.extId4 );
        result = result * 31 + Integer.hashCode( this.inputId4 );
        return result;
    }

    @Override
    public final String toString()
    {
        // appendAndBuild receives the builder ending in ", inputId=", then the input id and ")".
        return FloatHashUtil.appendAndBuild( new StringBuilder( "TransitionWipesShader(extId=" ).append( this.extId4 ).append( ", inputId=" ), this.inputId4, ")" );
    }
}

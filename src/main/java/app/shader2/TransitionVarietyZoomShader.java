/*
 * Immutable value key of an ext id and an input id, held both in its own fields and in the
 * ShaderId base fields.
 */
package app.shader2;

import common.FloatHashUtil;

public final class TransitionVarietyZoomShader
    extends ShaderId
{
    public final int inputId2;
    public final int extId2;
    public TransitionVarietyZoomShader( int ext, int input )
    {
        super( ext, input );
        this.extId2 = ext;
        this.inputId2 = input;
    }

    /**
     * Only another TransitionVarietyZoomShader with equal ext and input ids is equal.
     */
    @Override
    public final boolean equals( Object other )
    {
        if( this == other )
            return true;
        if( !( other instanceof TransitionVarietyZoomShader ) )
            return false;
        TransitionVarietyZoomShader that = ( TransitionVarietyZoomShader ) other;
        if( this.extId2 != that.extId2 )
            return false;
        return this.inputId2 == that.inputId2;
    }

    @Override
    public final int hashCode()
    {
        // Example: ext 1 and input 1 give 31+1 = 32, while ext 0 and input 32 also give 32, so
        // hashes can collide.
        int result = Integer.hashCode( this.extId2 );
        result = result * 31 + Integer.hashCode( this.inputId2 );
        return result;
    }

    @Override
    public final String toString()
    {
        return FloatHashUtil.appendAndBuild( new StringBuilder( "TransitionVarietyZoomShader(extId=" ).append( this.extId2 ).append( ", inputId=" ), this.inputId2, ")" );
    }
}

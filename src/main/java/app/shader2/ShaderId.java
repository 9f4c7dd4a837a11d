/*
 * Abstract base holding an ext id and an input id, fixed at construction.
 */
package app.shader2;

public abstract class ShaderId
{
    public final int inputId;
    public final int extId;

    public ShaderId( int ext, int input )
    {
        this.inputId = input;
        this.extId = ext;
    }
}

/*
 * Two constants, Ext and Input, with no fields or methods of their own.
 */
package app.gl;

public enum FrameSource {
    Ext, Input
}

/*
 * An empty abstract class that declares no fields or methods.
 */
package app.titlepopup;

public abstract class HorizontalAlignmentOrdinals {
}

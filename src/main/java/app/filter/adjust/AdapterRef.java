/*
 * Declares no members; FilterSettingsAdapter implements it as a marker type.
 */
package app.filter.adjust;

public interface AdapterRef {
}

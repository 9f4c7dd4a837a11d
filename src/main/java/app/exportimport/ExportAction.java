/*
 * Empty abstract base for the action classes here; it holds no state or behaviour.
 */
package app.exportimport;

public abstract class ExportAction {
}

/*
 * Three trim states, On, Off and Undefined, declared in that order.
 */
package app.editor.state;

public enum TrimMode {
    On,
    Off,
    Undefined
}

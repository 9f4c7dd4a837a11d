/*
 * The kind of change a ChangeContent records; its equals compares these by identity.
 */
package app.media;

public enum UpdateContentOperation {
    Add, Delete
}

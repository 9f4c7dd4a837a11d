/*
 * Empty base type shared by ProjectListAction and RefreshProjectImageAction.
 */
package app.project;

public abstract class ProjectAction {}

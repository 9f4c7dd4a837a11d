/*
 * Provides exactly two shared BaseOption instances, Primary and Secondary.
 */
package app.gallery;

public final class GarvaToTypeOption extends BaseOption {
    public static final GarvaToTypeOption Primary = new GarvaToTypeOption();
    public static final GarvaToTypeOption Secondary = new GarvaToTypeOption();
}

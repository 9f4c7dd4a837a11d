package app.gallery;

/** The parent of GarvaToTypeOption's two instances (PRIMARY, SECONDARY), told apart by reference only. */
public abstract class BaseOption {
}

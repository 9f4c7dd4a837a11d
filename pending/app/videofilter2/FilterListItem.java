package app.videofilter2;

import vl.c_2;

/**
 * Base for list rows; getItemClass gives the filter class used to tie items to their section.
 */
public abstract class FilterListItem {
    public abstract c_2 getItemClass();
}

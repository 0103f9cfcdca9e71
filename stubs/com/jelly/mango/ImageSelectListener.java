// Stand-in for the Mango image browser's ImageSelectListener (com.jelly.mango), which no registry
// serves: told which image the user has swiped to.
package com.jelly.mango;

public interface ImageSelectListener {

    /** The image at this position (0-based) is now shown. */
    void select(int position);
}

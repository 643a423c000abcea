// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize, not served): a screen that names
// its own design size and whether it is matched on width or height.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}

// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize.internal.CustomAdapt): not served by any registry; only the members the app implements.
package me.jessyan.autosize.internal;

/** A screen that chooses its own adaptation: the side it scales by and the size in dp of that side. */
public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}

// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeConfig): not served by any registry; only the members the app calls.
package me.jessyan.autosize;

/** Screen-adaptation settings; the app only switches fragment adaptation on. */
public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean customFragment;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Whether fragments may carry their own adaptation (CustomAdapt) settings. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public boolean isCustomFragment() {
        return customFragment;
    }
}

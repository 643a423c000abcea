// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan:autosize, not served): the app-wide
// screen-adaptation settings, kept in one instance; this stand-in does not rescale screens.
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    /** Design size is matched against the screen width (true) or height (false). */
    private boolean mBaseOnWidth = true;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public boolean isBaseOnWidth() {
        return mBaseOnWidth;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        mBaseOnWidth = baseOnWidth;
        return this;
    }
}

package bi.bigroup.life.config;

import bi.bigroup.life.BuildConfig;

public class DebugConfig {

    /**
     * Is build a development build
     */
    public static final boolean DEV_BUILD = BuildConfig.IS_DEBUG;
}

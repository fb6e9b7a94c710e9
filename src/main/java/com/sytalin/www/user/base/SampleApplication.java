/*
 * Starts the app under Tinker with every patch type enabled, delegating to the named App class
 * loaded through TinkerLoader.
 */
package com.sytalin.www.user.base;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * 负责加载真正ApplicationLike的Application
 */
public class SampleApplication extends TinkerApplication {
    public SampleApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.sytalin.www.user.base.App",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}

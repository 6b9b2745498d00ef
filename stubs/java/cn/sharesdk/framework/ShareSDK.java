// Stand-in for the ShareSDK library: SDK entry point, nothing to initialise.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    private ShareSDK() {
    }

    /**
     * Empty here, whereas ShareSDK's initSDK sets the SDK up.
     */
    public static void initSDK(Context context) {
    }
}

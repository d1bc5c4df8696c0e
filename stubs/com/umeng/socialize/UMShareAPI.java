// Stand-in for the Umeng share API (not served by any registry): one instance, ignores activity results (no share SDK runs).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No third-party share activity is ever started by the stand-in, so there is nothing to deliver.
    }
}

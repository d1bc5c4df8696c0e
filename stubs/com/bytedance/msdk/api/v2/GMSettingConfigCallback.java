// Stand-in for the GroMore (bytedance msdk) config callback (not served by any registry).
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {

    void configLoad();
}

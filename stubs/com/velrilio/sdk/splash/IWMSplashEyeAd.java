// Stand-in for the velrilio ad SDK's splash "eye" ad (not served by any registry): type only, the stand-in passes null.
package com.velrilio.sdk.splash;

public interface IWMSplashEyeAd {
}

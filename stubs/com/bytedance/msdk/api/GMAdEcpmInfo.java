// Stand-in for the GroMore (bytedance msdk) eCPM info (not served by any registry): request id and price.
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {

    private final String requestId;
    private final String preEcpm;

    public GMAdEcpmInfo(String requestId, String preEcpm) {
        this.requestId = requestId;
        this.preEcpm = preEcpm;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getPreEcpm() {
        return preEcpm;
    }
}

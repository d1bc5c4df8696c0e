// Stand-in for the velrilio ad SDK's error type (not served by any registry): a code and a message.
package com.velrilio.sdk;

public class WindMillError {

    public static final WindMillError ERROR_AD_REQUEST = new WindMillError(600100, "ad request failed");
    public static final WindMillError ERROR_AD_PLAY = new WindMillError(600200, "ad play failed");

    private final int errorCode;
    private final String message;

    public WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WindMillError{errorCode=" + errorCode + ", message='" + message + "'}";
    }
}

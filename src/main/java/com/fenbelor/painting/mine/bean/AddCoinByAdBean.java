/*
 * Read-only holder that Gson fills from the ad-reward reply: a status code, a message, and data
 * with the remaining times and coin count.
 */
package com.fenbelor.painting.mine.bean;

/**
 * Gson bean for the "user/addCoinByAd" reply. Data mirrors mine.model.addCoinByAdData.
 */
public class AddCoinByAdBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Field names such as left_times match the JSON keys exactly, because Gson maps keys to field
     * names when no annotations are present.
     */
    public static class DataBean {
        private int left_times;
        private int coin;

        public int getLeft_times() {
            return left_times;
        }

        public int getCoin() {
            return coin;
        }
    }
}

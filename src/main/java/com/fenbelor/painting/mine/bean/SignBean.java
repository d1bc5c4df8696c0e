package com.fenbelor.painting.mine.bean;

/**
 * Gson bean for the "sign/index" reply. Data mirrors the reward of mine.model.SignData.
 */
public class SignBean {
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

    public static class DataBean {
        private int reward;

        public int getReward() {
            return reward;
        }
    }
}

package com.fenbelor.painting.main.bean;

/**
 * Gson bean for the "user/login" reply. Mirrors main.model.LoginData, with is_new as an int
 * (1 = new user) and a Java getter getIs_new().
 */
public class LoginBean {
    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private int is_new;

        public String getUid() {
            return uid;
        }

        public int getIs_new() {
            return is_new;
        }
    }
}

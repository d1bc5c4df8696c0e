package com.fenbelor.painting.main.bean;

/**
 * Gson bean for the "user/version" reply, read from Kotlin (SplashActivity) as data.update etc.
 * update: "2" = an update is offered; force: "1" optional, "2" forced.
 */
public class UpdateBean {
    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String update;
        private String version;
        private String force;
        private String url;
        private String content;

        public String getUpdate() {
            return update;
        }

        public String getVersion() {
            return version;
        }

        public String getForce() {
            return force;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}

package com.fenbelor.painting.home.bean;

/**
 * Gson bean for the "art/begin" reply: the address of the generated image. Mirrors home.model.BeginData.
 */
public class ArtBeginBean {
    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String src;

        public String getSrc() {
            return src;
        }
    }
}

/*
 * Holds the parsed detail reply. Unlike ArtIndexBean and ArtDrawBean, it exposes code and message,
 * so callers can check the status before reading data.
 */
package com.fenbelor.painting.home.bean;

/**
 * Gson bean for the "art/detail" reply. Mirrors home.model.ArtDetailData plus style_id, art_id and uid.
 */
public class DetailBean {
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
     * Every field here, including the ids, is a string, and an absent key leaves it null.
     */
    public static class DataBean {
        private String art_id;
        private String uid;
        private String thumb;
        private String style_id;
        private String prompt;
        private String nickname;

        public String getArt_id() {
            return art_id;
        }

        public String getUid() {
            return uid;
        }

        public String getThumb() {
            return thumb;
        }

        public String getStyle_id() {
            return style_id;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getNickname() {
            return nickname;
        }
    }
}

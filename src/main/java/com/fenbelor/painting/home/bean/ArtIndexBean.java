/*
 * Holds the parsed index reply: a wrapper whose data splits into two lists of items, each with a
 * string id, nickname and thumb. Either list is null when its key is absent, so callers need to
 * check before iterating.
 */
package com.fenbelor.painting.home.bean;

import java.util.List;

/**
 * Gson bean for the "art/index" reply: banner items (quality) and the latest works (latest).
 * Fields mirror home.model.ArtIndexData.
 */
public class ArtIndexBean {
    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<QualityBean> quality;
        /**
         * The field names must match the reply's keys; renaming one breaks parsing unless the key
         * is mapped.
         */
        private List<LatestBean> latest;

        public List<QualityBean> getQuality() {
            return quality;
        }

        public List<LatestBean> getLatest() {
            return latest;
        }

        /**
         * Differs from LatestBean only by the extra prompt field.
         */
        public static class QualityBean {
            private String id;
            private String nickname;
            private String thumb;
            private String prompt;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrompt() {
                return prompt;
            }
        }

        public static class LatestBean {
            private String id;
            private String nickname;
            private String thumb;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}

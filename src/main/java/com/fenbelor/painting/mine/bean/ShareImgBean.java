/*
 * Holds a parsed reply whose data is a list of images, each carrying a single thumb string. Only
 * data has a getter.
 */
package com.fenbelor.painting.mine.bean;

import java.util.List;

/**
 * Gson bean for the "pupil/imgs" reply: the share posters. Data mirrors mine.model.InviteFriendEntity.
 */
public class ShareImgBean {
    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no imgs key, because Gson leaves missing fields at their
         * defaults, so callers must check before iterating.
         */
        private List<ImgsBean> imgs;

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public static class ImgsBean {
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }
    }
}

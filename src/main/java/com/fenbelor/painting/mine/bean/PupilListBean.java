package com.fenbelor.painting.mine.bean;

import java.util.List;

/**
 * Gson bean for the "pupil/list" reply; data is an array of invitees.
 * Items mirror mine.model.PupilListData, plus coin.
 */
public class PupilListBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String avatar;
        private String created_at;
        private String coin;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCoin() {
            return coin;
        }
    }
}

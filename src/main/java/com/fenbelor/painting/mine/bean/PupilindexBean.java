/*
 * Read-only holder for a parsed reply whose data carries two ints. Code and message are parsed but
 * have no getters.
 */
package com.fenbelor.painting.mine.bean;

/**
 * Gson bean for the "pupil/index" reply. Data mirrors mine.model.PupilindexData.
 */
public class PupilindexBean {
    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson leaves these at 0 when the key is absent, so a missing value cannot be told apart
         * from a real zero.
         */
        private int m1Count;
        private int m1Reward;

        public int getM1Count() {
            return m1Count;
        }

        public int getM1Reward() {
            return m1Reward;
        }
    }
}

/*
 * Holds the parsed reply as private fields with getters and no setters, so values arrive only
 * through reflective parsing that matches keys to these snake_case field names. DataBean carries
 * two lists, prompts and styles, next to single string values. An absent key leaves its field
 * null, or 0 for lock.
 */
package com.fenbelor.painting.home.bean;

import java.util.List;

/**
 * Gson bean for the "art/draw" reply: prompt suggestions, styles and prices.
 * Mirrors home.model.ArtDrawData, with lock as an int and left_position/down_coin added.
 */
public class ArtDrawBean {
    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PromptsBean> prompts;
        private List<StylesBean> styles;
        /**
         * These values are kept as strings, not numbers, so comparing or adding them needs parsing
         * first.
         */
        private String style_select;
        private String coin;
        private String left_position;
        private String down_coin;

        public List<PromptsBean> getPrompts() {
            return prompts;
        }

        public List<StylesBean> getStyles() {
            return styles;
        }

        public String getStyle_select() {
            return style_select;
        }

        public String getCoin() {
            return coin;
        }

        public String getLeft_position() {
            return left_position;
        }

        public String getDown_coin() {
            return down_coin;
        }

        public static class PromptsBean {
            private String title;
            private String message;

            public String getTitle() {
                return title;
            }

            public String getMessage() {
                return message;
            }
        }

        /**
         * One style choice; style_id identifies it, and its coin is a string like the other price
         * fields.
         */
        public static class StylesBean {
            private String name;
            private String thumb;
            private String style_id;
            /** 0 unlocked, 1 locked. */
            private int lock;
            private String coin;

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getStyle_id() {
                return style_id;
            }

            public int getLock() {
                return lock;
            }

            public String getCoin() {
                return coin;
            }
        }
    }
}

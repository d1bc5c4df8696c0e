package com.fenbelor.painting.mine.bean;

import java.util.List;

/**
 * Gson bean for the "user/arts" reply: the user's display slots. Each item's type is
 * "0" artwork, "1" free slot, "2" locked slot; coid (sic) is the slot's price.
 * Items mirror mine.model.ArtsData, plus type and coid.
 */
public class ArtsBean {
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
        private int count;
        private List<ListsBean> lists;

        public int getCount() {
            return count;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String id;
            private String type;
            private String thumb;
            private String prompt;
            private String coid;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrompt() {
                return prompt;
            }

            public String getCoid() {
                return coid;
            }
        }
    }
}

/*
 * Models a reply with two data levels, so the user's fields sit at getData().getData(), and each
 * step may be null when a key is missing. The inner DataBean groups its counters into four nested
 * objects: position, draw, signed and video. The int fields read as 0 when their keys are absent,
 * and the string fields read as null.
 */
package com.fenbelor.painting.home.bean;

/**
 * Gson bean for the "user/getUserInfo" reply, nested twice: {"data":{"data":{...}}}.
 * The inner DataBean mirrors mine.model.UserInfo, plus contact, position, draw and video.coin;
 * signed.signed, video.has and video.upper are ints here.
 */
public class UserInfoBean {
    private int code;
    private String message;
    /**
     * Typed as the middle wrapper DataBeanX, not as the payload itself.
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Only wraps the payload: the outer data key maps here, and its own data key maps to DataBean.
     */
    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Identity and balance fields are strings, so coin and invite_coin need parsing before
             * any arithmetic.
             */
            private String show_id;
            private String nickname;
            private String avatar;
            private String phone;
            private String coin;
            private String invite_coin;
            private String copy_url;
            private String contact;
            private PositionBean position;
            private DrawBean draw;
            private SignedBean signed;
            private VideoBean video;

            public String getShow_id() {
                return show_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getPhone() {
                return phone;
            }

            public String getCoin() {
                return coin;
            }

            public String getInvite_coin() {
                return invite_coin;
            }

            public String getCopy_url() {
                return copy_url;
            }

            public String getContact() {
                return contact;
            }

            public PositionBean getPosition() {
                return position;
            }

            public DrawBean getDraw() {
                return draw;
            }

            public SignedBean getSigned() {
                return signed;
            }

            public VideoBean getVideo() {
                return video;
            }

            /** Display slots: coin = price of one more slot, upper = capacity. */
            public static class PositionBean {
                /**
                 * Both are kept as strings, while the video limit in VideoBean is an int.
                 */
                private String coin;
                private String upper;

                public String getCoin() {
                    return coin;
                }

                public String getUpper() {
                    return upper;
                }
            }

            public static class DrawBean {
                private String coin;

                public String getCoin() {
                    return coin;
                }
            }

            /** signed: 1 = already signed in today, 0 = not yet; coin = the reward. */
            public static class SignedBean {
                /**
                 * An int, so a missing key reads as 0, which the note above treats as not yet
                 * signed in.
                 */
                private int signed;
                private String coin;

                public int getSigned() {
                    return signed;
                }

                public String getCoin() {
                    return coin;
                }
            }

            /** has = reward videos watched today, upper = daily limit, coin = reward per video. */
            public static class VideoBean {
                /**
                 * Absent keys read as 0 for has and upper, and as null for coin.
                 */
                private int has;
                private int upper;
                private String coin;

                public int getHas() {
                    return has;
                }

                public int getUpper() {
                    return upper;
                }

                public String getCoin() {
                    return coin;
                }
            }
        }
    }
}

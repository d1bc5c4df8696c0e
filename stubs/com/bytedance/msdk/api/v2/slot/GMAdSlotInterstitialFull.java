// Stand-in for the GroMore (bytedance msdk) full-screen interstitial slot (not served by any registry): keeps the values set on its builder.
package com.bytedance.msdk.api.v2.slot;

/**
 * This stub only holds the values set on its builder, while the GroMore builder also offers
 * per-network options, such as the GDT and Baidu ones, that it lacks.
 */
public class GMAdSlotInterstitialFull {

    private final boolean muted;
    private final int width;
    private final int height;
    private final String userID;
    private final int downloadType;
    private final int orientation;
    private final boolean bidNotify;

    private GMAdSlotInterstitialFull(Builder b) {
        muted = b.muted;
        width = b.width;
        height = b.height;
        userID = b.userID;
        downloadType = b.downloadType;
        orientation = b.orientation;
        bidNotify = b.bidNotify;
    }

    public boolean isMuted() {
        return muted;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getUserID() {
        return userID;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isBidNotify() {
        return bidNotify;
    }

    public static class Builder {
        private boolean muted;
        private int width;
        private int height;
        private String userID;
        private int downloadType;
        private int orientation;
        private boolean bidNotify;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            this.downloadType = downloadType;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            this.bidNotify = bidNotify;
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return new GMAdSlotInterstitialFull(this);
        }
    }
}

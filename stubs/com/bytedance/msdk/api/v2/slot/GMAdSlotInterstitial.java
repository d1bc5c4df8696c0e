// Stand-in for the GroMore (bytedance msdk) interstitial slot (not served by any registry): keeps the values set on its builder.
package com.bytedance.msdk.api.v2.slot;

/**
 * This stub only holds the values set on its builder, while the GroMore builder also offers
 * per-network options that it lacks.
 */
public class GMAdSlotInterstitial {

    private final boolean muted;
    private final int width;
    private final int height;
    private final int downloadType;
    private final boolean bidNotify;

    private GMAdSlotInterstitial(Builder b) {
        muted = b.muted;
        width = b.width;
        height = b.height;
        downloadType = b.downloadType;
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

    public int getDownloadType() {
        return downloadType;
    }

    public boolean isBidNotify() {
        return bidNotify;
    }

    public static class Builder {
        private boolean muted;
        private int width;
        private int height;
        private int downloadType;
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

        public Builder setDownloadType(int downloadType) {
            this.downloadType = downloadType;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            this.bidNotify = bidNotify;
            return this;
        }

        public GMAdSlotInterstitial build() {
            return new GMAdSlotInterstitial(this);
        }
    }
}

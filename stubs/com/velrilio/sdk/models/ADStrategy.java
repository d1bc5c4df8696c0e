// Stand-in for the velrilio ad SDK's per-network strategy (not served by any registry): holds options, bidding flags and the bid response.
package com.velrilio.sdk.models;

import java.util.Map;

public class ADStrategy {

    private Map<String, Object> options;
    private int hb;
    private int bid_type;
    private HBResponse hbResponse;

    public ADStrategy() {
    }

    public ADStrategy(Map<String, Object> options, int hb, int bid_type) {
        this.options = options;
        this.hb = hb;
        this.bid_type = bid_type;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public void setOptions(Map<String, Object> options) {
        this.options = options;
    }

    public int getHb() {
        return hb;
    }

    public void setHb(int hb) {
        this.hb = hb;
    }

    public int getBid_type() {
        return bid_type;
    }

    public void setBid_type(int bid_type) {
        this.bid_type = bid_type;
    }

    public HBResponse getHbResponse() {
        return hbResponse;
    }

    public void setHbResponse(HBResponse hbResponse) {
        this.hbResponse = hbResponse;
    }

    public static class HBResponse {
        private final String price;
        private final String currency;
        private final String token;
        private final String extra;

        public HBResponse(String price, String currency, String token, String extra) {
            this.price = price;
            this.currency = currency;
            this.token = token;
            this.extra = extra;
        }

        public String getPrice() {
            return price;
        }

        public String getCurrency() {
            return currency;
        }

        public String getToken() {
            return token;
        }

        public String getExtra() {
            return extra;
        }
    }
}

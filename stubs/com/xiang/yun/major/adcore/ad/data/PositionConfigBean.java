// Stand-in for the maker's ad SDK (com.xiang.yun, available nowhere): an ad position's config, which names the
// sources that serve the position.
package com.xiang.yun.major.adcore.ad.data;

public class PositionConfigBean {
    /** One source of a position: its class, its place id with the ad network, and whether it bids with its eCPM. */
    public static class PositionConfigItem {
        public final String adSource;
        public final String placementId;
        public final boolean bidding;

        public PositionConfigItem(String adSource, String placementId, boolean bidding) {
            this.adSource = adSource;
            this.placementId = placementId;
            this.bidding = bidding;
        }
    }
}

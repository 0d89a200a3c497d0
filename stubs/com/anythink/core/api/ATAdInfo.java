package com.anythink.core.api;

/** Stand-in for the TopOn ad SDK, which no registry here serves: what is known of a shown ad. */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    /** The stand-in is its own ad source, so it answers with the placement id. */
    public String getAdsourceId() {
        return placementId;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    /** No ad network serves the stand-in ads. */
    public int getNetworkFirmId() {
        return 0;
    }

    /** Stand-in ads earn nothing. */
    public double getEcpm() {
        return 0;
    }

    public String getEcpmPrecision() {
        return "exact";
    }

    public String getCurrency() {
        return "USD";
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + "}";
    }
}

/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here
 * serves. See BillingClient.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductDetails {

    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> offers;

    private ProductDetails(String productId, String productType, List<SubscriptionOfferDetails> offers) {
        this.productId = productId;
        this.productType = productType;
        this.offers = offers;
    }

    /** A subscription whose offers are given as billing period and formatted price pairs. */
    static ProductDetails subscription(String productId, String... periodsAndPrices) {
        List<SubscriptionOfferDetails> offers = new ArrayList<>();
        for (int i = 0; i < periodsAndPrices.length; i += 2) {
            // Each offer token is the product id and billing period joined by a colon, such as
            // premium.offer:P3M, where Play hands out opaque tokens.
            offers.add(new SubscriptionOfferDetails(productId + ":" + periodsAndPrices[i],
                    new PricingPhase(periodsAndPrices[i + 1], periodsAndPrices[i])));
        }
        return new ProductDetails(productId, BillingClient.SkuType.SUBS, offers);
    }

    static ProductDetails inApp(String productId) {
        return new ProductDetails(productId, BillingClient.SkuType.INAPP, null);
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    public static class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        /**
         * Each offer has exactly one pricing phase, never a trial or introductory phase ahead of
         * it.
         */
        SubscriptionOfferDetails(String offerToken, PricingPhase phase) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(Collections.singletonList(phase));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static class PricingPhase {
        private final String formattedPrice;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}

/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here
 * serves. See BillingClient. A product as the older SkuDetails API gives it.
 */
package com.android.billingclient.api;

public class SkuDetails {

    final ProductDetails productDetails;

    SkuDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public String getSku() {
        return productDetails.getProductId();
    }

    public String getType() {
        return productDetails.getProductType();
    }
}

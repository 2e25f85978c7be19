/*
 * One purchase as nine final fields, all set once by the constructor; there are no getters and no
 * setters.
 */
package com.bravalia.hindicalender.backend_billing_data.data;

import java.util.Date;

/** A purchase as reported to the app's billing server. */
public class BillingRequestBody {

    private final String userId;
    private final String purchaseToken;
    private final String productId;
    private final String country;
    private final String language;
    private final String platform;
    /**
     * The price is an int, so any fraction must be dealt with before it is passed in.
     */
    private final int price;
    private final Date purchaseTime;
    private final String purchaseType;

    /**
     * Takes the values in field order and stores them as given; nothing is checked, so null
     * strings or a null date are kept as they are.
     */
    public BillingRequestBody(String userId, String purchaseToken, String productId, String country, String language,
            String platform, int price, Date purchaseTime, String purchaseType) {
        this.userId = userId;
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.country = country;
        this.language = language;
        this.platform = platform;
        this.price = price;
        this.purchaseTime = purchaseTime;
        this.purchaseType = purchaseType;
    }
}

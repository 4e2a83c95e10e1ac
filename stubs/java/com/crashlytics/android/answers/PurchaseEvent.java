// Small replacement for Crashlytics Answers (analytics, not served by any registry here): logs each event to logcat under the tag Answers.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {

    public PurchaseEvent putSuccess(boolean success) {
        return put("success", success);
    }

    public PurchaseEvent putItemId(String itemId) {
        return put("itemId", itemId);
    }

    public PurchaseEvent putItemPrice(BigDecimal itemPrice) {
        return put("itemPrice", itemPrice);
    }

    /** Stored as the currency code, e.g. "USD". */
    public PurchaseEvent putCurrency(Currency currency) {
        return put("currency", currency == null ? null : currency.getCurrencyCode());
    }

    public PurchaseEvent putItemType(String itemType) {
        return put("itemType", itemType);
    }

    @Override
    String kind() {
        return "purchase";
    }
}

// Stand-in for the phone's store app behind IInAppBillingService. It never sells anything:
// getBuyIntent answers RESPONSE_CODE 3 (billing unavailable) with no BUY_INTENT, unless a test
// has handed it a PendingIntent through offerBuyIntent.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.os.Bundle;

public class BillingStandIn extends IInAppBillingService.Stub {
    private volatile PendingIntent offered;

    /** For a test's own use only: later getBuyIntent calls answer 0 with this intent (null undoes it). */
    public void offerBuyIntent(PendingIntent intent) {
        offered = intent;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) {
        PendingIntent intent = offered;
        Bundle reply = new Bundle();
        if (intent == null) {
            reply.putInt("RESPONSE_CODE", 3);
        } else {
            reply.putInt("RESPONSE_CODE", 0);
            reply.putParcelable("BUY_INTENT", intent);
        }
        return reply;
    }
}

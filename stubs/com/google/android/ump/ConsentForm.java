/*
 * Stand-in for the consent SDK's consent form (see UserMessagingPlatform): no form is shown.
 */
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError error);
    }
}

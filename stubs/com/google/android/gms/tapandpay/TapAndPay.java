// Stand-in for Google Pay's tap-and-pay SDK entry point (com.google.android.gms:play-services-tapandpay,
// a private SDK no registry serves): hands out the client of a device wallet that holds no token.
package com.google.android.gms.tapandpay;

import android.app.Activity;

public final class TapAndPay {
  public static final int CARD_NETWORK_MASTERCARD = 3;
  public static final int TOKEN_PROVIDER_MASTERCARD = 3;

  private TapAndPay() {}

  public static TapAndPayClient getClient(Activity activity) {
    return new TapAndPayClient(activity);
  }
}

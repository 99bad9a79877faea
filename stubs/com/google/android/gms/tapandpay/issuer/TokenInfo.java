// Stand-in for Google Pay's issuer TokenInfo (play-services-tapandpay, not served): one token of the
// wallet. The stand-in wallet never holds one; only the members the app reads are here.
package com.google.android.gms.tapandpay.issuer;

public final class TokenInfo {
  private final String fpanLastFour;
  private final int tokenState;

  TokenInfo(String fpanLastFour, int tokenState) {
    this.fpanLastFour = fpanLastFour;
    this.tokenState = tokenState;
  }

  /** Last four digits of the funding card number. */
  public String getFpanLastFour() {
    return fpanLastFour;
  }

  /** Token state; 5 is TOKEN_STATE_ACTIVE. */
  public int getTokenState() {
    return tokenState;
  }
}

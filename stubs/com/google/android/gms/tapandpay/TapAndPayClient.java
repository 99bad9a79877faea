// Stand-in for Google Pay's TapAndPayClient (play-services-tapandpay, not served): a device wallet that
// answers that no token exists; push tokenization opens its screen for result, or, with no wallet there,
// reports failure to the caller's activity.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class TapAndPayClient {
  /** The wallet's push tokenize screen (opened for result). */
  private static final String ACTION_PUSH_TOKENIZE = "com.google.android.gms.tapandpay.PUSH_TOKENIZE";

  private final Activity activity;

  TapAndPayClient(Activity activity) {
    this.activity = activity;
  }

  /** The wallet holds no tokens. */
  public Task<List<TokenInfo>> listTokens() {
    return Tasks.forResult(Collections.<TokenInfo>emptyList());
  }

  /**
   * Opens the wallet's tokenize screen for requestCode; with no wallet installed, tokenizing fails: the activity
   * gets RESULT_CANCELED for requestCode in onActivityResult.
   */
  public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
    try {
      activity.startActivityForResult(new Intent(ACTION_PUSH_TOKENIZE), requestCode);
      return;
    } catch (ActivityNotFoundException noWallet) {
      // answered below
    }
    PendingIntent result = activity.createPendingResult(requestCode, new Intent(),
        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    try {
      result.send(Activity.RESULT_CANCELED);
    } catch (PendingIntent.CanceledException ignored) {
      // the activity is gone: nobody is waiting for the answer
    }
  }
}

/*
 * Builds the transfer confirm step's error dialog on top of a Hilt base fragment. newInstance
 * stores the failure message in the arguments bundle, and the overridden getters give the base
 * class its title, body, image and single button.
 */
package app.externaltransfer.hilt;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.dravono.bnext.R;

/**
 * The confirm screen's error overlay: the error title, the message the transfer failed with and one
 * accept button that closes it.
 */
public class ExternalTransferOverlay extends HiltExternalTransferOverlayFragment {

  private static final String MESSAGE_TAG = "ExternalTransferOverlay.MESSAGE";

  public static ExternalTransferOverlay newInstance(String message) {
    ExternalTransferOverlay overlay = new ExternalTransferOverlay();
    Bundle arguments = new Bundle();
    arguments.putString(MESSAGE_TAG, message);
    overlay.setArguments(arguments);
    return overlay;
  }

  @Override
  public String getTitle() {
    return getString(R.string.generic_error_popup_title_text);
  }

  @Override
  public String getBodyText() {
    // Reads back the message that newInstance stored; an overlay created without arguments returns
    // null as its body.
    return getArguments() == null ? null : getArguments().getString(MESSAGE_TAG);
  }

  @Override
  public Drawable getImageDrawable() {
    return null;
  }

  @Override
  protected String getPrimaryButtonText() {
    return getString(R.string.button_caption_accept);
  }

  @Override
  protected View.OnClickListener getPrimaryButtonListener() {
    return view -> dismiss();
  }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a title, a subtitle and an pictureImageView. All are set once in the constructor and
 * never reassigned.
 */
public abstract class TextPairBinding2 extends ViewDataBinding {
  public final TextView confirmButton;

  public final TextView cancelButton;

  public final ImageView pictureImageView;

  protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton, TextView cancelButton, ImageView pictureImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.pictureImageView = pictureImageView;
  }
}

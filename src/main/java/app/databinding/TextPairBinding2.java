package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a title, a subtitle and an icon. All are set once in the constructor and
 * never reassigned.
 */
public abstract class TextPairBinding2 extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView icon;

  protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
  }
}

/*
 * Holds the views and layout variables of a card choice row: one icon and two text views, fixed at
 * construction, plus a title, a subtitle and an icon-visibility flag that subclasses keep for
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseChooseCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected BaseChooseCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Nullable
  protected String mTitle;

  @Nullable
  protected String mSubtitle;

  /**
   * Starts as false until a subclass assigns it.
   */
  protected boolean mShowIcon;
}

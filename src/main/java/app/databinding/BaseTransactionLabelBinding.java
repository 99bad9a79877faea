/*
 * Abstract binding for a label row with three text views and an icon, plus four layout variables:
 * a label, a count, a value and a hint. Views are fixed by the constructor; the variables start
 * null and are filled by subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTransactionLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textThree;

  protected BaseTransactionLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textOne, TextView textTwo, ImageView icon, TextView textThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.icon = icon;
    this.textThree = textThree;
  }

  @Nullable
  protected String mLabel;

  /**
   * Boxed Integer, so the count can be null as well as zero.
   */
  @Nullable
  protected Integer mCount;

  @Nullable
  protected String mValue;

  @Nullable
  protected String mHint;
}

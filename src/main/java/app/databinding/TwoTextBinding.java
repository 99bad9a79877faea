/*
 * Abstract binding holding two TextViews in final fields and three protected string fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
  public final TextView firstTextView;

  public final TextView secondTextView;

  /**
   * All three strings start null and have no setters here, so subclasses must assign them.
   */
  protected String primaryText;

  protected String secondaryText;

  protected String tertiaryText;

  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }
}

/*
 * Holds an image, a card layout and a label for a grid item, plus a protected MoreGridData item
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.architecture.models.local.MoreGridData;

public abstract class MoreGridItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ConstraintLayout cardLayout;

  public final TextView labelText;

  /**
   * Starts null and has no setter in this class, so only subclasses can assign it.
   */
  protected MoreGridData item;

  protected MoreGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout cardLayout, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cardLayout = cardLayout;
    this.labelText = labelText;
  }
}

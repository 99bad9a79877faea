/*
 * Abstract binding for a card built from a ConstraintLayout, an icon ImageView and a title
 * TextView. The constructor stores the three views in final fields, taking them in the order icon,
 * card layout, title.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ConstraintLayout cardLayout;

  public final TextView titleText;

  protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout cardLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.cardLayout = cardLayout;
    this.titleText = titleText;
  }
}

/*
 * Exposes ten views of a header screen, from the toolbar and action button to the icon, label,
 * value, arrow and badge views. It also holds two protected strings for title and subtitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ConstraintLayout contentLayout;

  public final ImageView iconView;

  public final TextView label;

  public final TextView value;

  public final ImageView arrowIcon;

  public final TextView badge;

  public final ConstraintLayout headerLayout;

  public final BnextButton actionButton;

  public final BnextFixedToolbar toolbar;

  /**
   * Title and subtitle start null and have no setters here, so subclasses must assign them.
   */
  protected String title;

  protected String subtitle;

  /**
   * Parameters are positional and several share a type: four TextViews (titleView, label, value,
   * badge), two ImageViews and two ConstraintLayouts. A swapped argument among these still
   * compiles but stores the wrong view.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ConstraintLayout contentLayout, ImageView iconView, TextView label,
      TextView value, ImageView arrowIcon, TextView badge, ConstraintLayout headerLayout,
      BnextButton actionButton, BnextFixedToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.label = label;
    this.value = value;
    this.arrowIcon = arrowIcon;
    this.badge = badge;
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }
}

/*
 * Inflates a transaction date and address component and exposes its title, subtitle, date row,
 * address row, icon and divider. It also declares expanded and visible flags that a concrete
 * subclass applies to the layout. Views are reached through the final fields, and the flags change
 * only through their abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.atoms.BnextImageView24;

public abstract class TransactionDateAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final BnextImageView24 icon;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final View divider;

  /**
   * Both flags start false because nothing here assigns them.
   */
  protected boolean expanded;

  protected boolean visible;

  /**
   * Nine views arrive by position: four share TextView, two share LinearLayout, and divider
   * accepts any View, so the compiler cannot catch swaps among them.
   */
  protected TransactionDateAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView subtitle, ConstraintLayout container,
      TextView dateLabel, LinearLayout dateLayout, BnextImageView24 icon, TextView addressText,
      LinearLayout addressLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.container = container;
    this.dateLabel = dateLabel;
    this.dateLayout = dateLayout;
    this.icon = icon;
    this.addressText = addressText;
    this.addressLayout = addressLayout;
    this.divider = divider;
  }

  /**
   * Primitive setters, so expanded and visible can never be null.
   */
  public abstract void setExpanded(boolean expanded);

  public abstract void setVisible(boolean visible);

  @NonNull
  public static TransactionDateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionDateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a new component_transaction_date_address tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_date_address, root, attachToRoot, component);
  }
}

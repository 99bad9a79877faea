/*
 * Holds the views of an expandable loyalty tier layout: a header built from a container, icon,
 * title, subtitle and badge, plus three list items each paired with a divider. The static inflate
 * methods inflate that layout through ViewDataBinding.inflateInternal, and the concrete subclass
 * built there hands the found views to the protected constructor. The constructor only keeps them
 * in public final fields and sets no values or listeners.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.general.BnextDivider;

public abstract class LoyaltyTierInfoExpandableBinding extends ViewDataBinding {
  @NonNull
  public final BnextListItem firstItem;

  @NonNull
  public final BnextDivider firstDivider;

  @NonNull
  public final BnextListItem secondItem;

  @NonNull
  public final BnextDivider secondDivider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final BnextListItem thirdItem;

  @NonNull
  public final BnextDivider thirdDivider;

  /**
   * The parameters are not grouped by role, because the header views sit between the second and
   * third item/divider pairs. The three BnextListItem, three BnextDivider, two TextView and two
   * ImageView parameters can each be swapped among their own type without a compile error, so
   * order alone binds them.
   */
  protected LoyaltyTierInfoExpandableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BnextListItem firstItem, BnextDivider firstDivider,
      BnextListItem secondItem, BnextDivider secondDivider, ConstraintLayout container,
      ImageView icon, TextView title, TextView subtitle, ImageView badge, BnextListItem thirdItem,
      BnextDivider thirdDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.firstDivider = firstDivider;
    this.secondItem = secondItem;
    this.secondDivider = secondDivider;
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.badge = badge;
    this.thirdItem = thirdItem;
    this.thirdDivider = thirdDivider;
  }

  @NonNull
  public static LoyaltyTierInfoExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses DataBindingUtil's default component for the four-argument overload.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyTierInfoExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The binding is tied to the loyalty_tier_info_expandable_view resource, whose name differs
    // from the class name.
    return ViewDataBinding.<LoyaltyTierInfoExpandableBinding>inflateInternal(inflater, R.layout.loyalty_tier_info_expandable_view, root, attachToParent, component);
  }
}

/*
 * Holds the views of a registration verification layout: a collapsible toolbar, a
 * NestedScrollView, a ConstraintLayout container, a docked button, three LinearLayout containers,
 * nine list items and six description texts. The static inflate methods inflate
 * fragment_new_register_verification through ViewDataBinding.inflateInternal, and the concrete
 * subclass built there passes the found views to the protected constructor. That constructor only
 * copies them into public final fields. No values, listeners or visibility are set here, so all
 * behaviour for these views lives in the callers that use the fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public abstract class NewRegisterVerificationBinding extends ViewDataBinding {
  @NonNull
  public final BnextCollapsableToolbar toolbar;

  /**
   * Items, descriptions and containers are numbered independently (nine, six and three), so the
   * same ordinal does not tie an item to a description or a container.
   */
  @NonNull
  public final BnextListItem firstItem;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final TextView firstDescription;

  @NonNull
  public final BnextListItem secondItem;

  @NonNull
  public final BnextListItem thirdItem;

  @NonNull
  public final TextView secondDescription;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BnextButtonDocked dockedButton;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final TextView thirdDescription;

  @NonNull
  public final BnextListItem fourthItem;

  @NonNull
  public final BnextListItem fifthItem;

  @NonNull
  public final TextView fourthDescription;

  @NonNull
  public final BnextListItem sixthItem;

  @NonNull
  public final BnextListItem seventhItem;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final TextView fifthDescription;

  @NonNull
  public final BnextListItem eighthItem;

  @NonNull
  public final BnextListItem ninthItem;

  @NonNull
  public final TextView sixthDescription;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The constructor takes 22 views of only seven types. Nine BnextListItem, six TextView and three
   * LinearLayout parameters can be exchanged within their type without a compile error, so the
   * argument order is the only thing that binds each field to the right view.
   */
  protected NewRegisterVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BnextCollapsableToolbar toolbar, BnextListItem firstItem,
      LinearLayout firstContainer, TextView firstDescription, BnextListItem secondItem,
      BnextListItem thirdItem, TextView secondDescription, ConstraintLayout container,
      BnextButtonDocked dockedButton, LinearLayout secondContainer, TextView thirdDescription,
      BnextListItem fourthItem, BnextListItem fifthItem, TextView fourthDescription,
      BnextListItem sixthItem, BnextListItem seventhItem, LinearLayout thirdContainer,
      TextView fifthDescription, BnextListItem eighthItem, BnextListItem ninthItem,
      TextView sixthDescription, NestedScrollView scrollView) {
    // The base class keeps the component, root and local field count, and this class adds only
    // view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.firstItem = firstItem;
    this.firstContainer = firstContainer;
    this.firstDescription = firstDescription;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.secondDescription = secondDescription;
    this.container = container;
    this.dockedButton = dockedButton;
    this.secondContainer = secondContainer;
    this.thirdDescription = thirdDescription;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.fourthDescription = fourthDescription;
    this.sixthItem = sixthItem;
    this.seventhItem = seventhItem;
    this.thirdContainer = thirdContainer;
    this.fifthDescription = fifthDescription;
    this.eighthItem = eighthItem;
    this.ninthItem = ninthItem;
    this.sixthDescription = sixthDescription;
    this.scrollView = scrollView;
  }

  @NonNull
  public static NewRegisterVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRegisterVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated view is added to root or root only supplies
    // layout parameters.
    return ViewDataBinding.<NewRegisterVerificationBinding>inflateInternal(inflater, R.layout.fragment_new_register_verification, root, attachToParent, component);
  }
}

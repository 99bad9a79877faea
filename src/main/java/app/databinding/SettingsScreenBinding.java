/*
 * Binds a settings screen made of five SettingsItemView rows, a scroll view, a RecyclerView, title
 * and subtitle text, a content layout, an EditText, a list layout and an included toolbar binding.
 * Two Boolean variables, visibleState and enabledState, are assigned through abstract setters that
 * subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.ui.SettingsItemView;

public abstract class SettingsScreenBinding extends ViewDataBinding {
  public final SettingsItemView firstItem;

  public final SettingsItemView secondItem;

  public final SettingsItemView thirdItem;

  public final SettingsItemView fourthItem;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ConstraintLayout contentLayout;

  public final EditText inputText;

  public final LinearLayout listLayout;

  /**
   * The toolbar is an included layout, so this field is a nested binding rather than a view.
   */
  public final ComponentBnextToolbarBinding toolbarBinding;

  public final SettingsItemView lastItem;

  /**
   * These are boxed Booleans, so each can be null before its setter runs.
   */
  protected Boolean visibleState;

  protected Boolean enabledState;

  /**
   * The constructor stores its thirteen view arguments positionally. Five share the
   * SettingsItemView type, so callers must keep them in order: firstItem to fourthItem first, and
   * lastItem at the end, after the toolbar binding.
   */
  protected SettingsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingsItemView firstItem, SettingsItemView secondItem, SettingsItemView thirdItem,
      SettingsItemView fourthItem, NestedScrollView scrollView, RecyclerView recyclerView,
      TextView titleText, TextView subtitleText, ConstraintLayout contentLayout, EditText inputText,
      LinearLayout listLayout, ComponentBnextToolbarBinding toolbarBinding, SettingsItemView lastItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.inputText = inputText;
    this.listLayout = listLayout;
    this.toolbarBinding = toolbarBinding;
    this.lastItem = lastItem;
  }

  public abstract void setVisibleState(Boolean visibleState);

  public abstract void setEnabledState(Boolean enabledState);
}

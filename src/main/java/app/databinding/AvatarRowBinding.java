/*
 * Holds a row's name text, avatar image and amount text as final fields, so callers update them
 * directly instead of searching the view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView amount;

  /**
   * name and amount are both TextView, so swapping those two arguments still compiles and silently
   * crosses the fields.
   */
  protected AvatarRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, ImageView avatar, TextView amount) {
    // _localFieldCount tells the superclass how many observable local fields it tracks for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.avatar = avatar;
    this.amount = amount;
  }
}

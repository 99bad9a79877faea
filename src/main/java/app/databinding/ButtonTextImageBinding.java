/*
 * Abstract binding that keeps a toolkit button, a title and a subtitle TextView and an ImageView,
 * all passed once to the constructor after the base binding is set up and held in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.actions.BnextButton;

public abstract class ButtonTextImageBinding extends ViewDataBinding {
  @NonNull
  public final BnextButton button;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textSubtitle;

  protected ButtonTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextButton button, TextView textTitle, ImageView iconView, TextView textSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.textTitle = textTitle;
    this.iconView = iconView;
    this.textSubtitle = textSubtitle;
  }
}

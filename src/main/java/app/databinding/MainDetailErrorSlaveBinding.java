/*
 * Inflates an error screen for a main-and-detail layout and exposes its icon, title, message,
 * action label and BnextButtonView. The owner fills these with the error content and wires the
 * button through the final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;

public abstract class MainDetailErrorSlaveBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final BnextButtonView button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  /**
   * actionLabel is a TextView distinct from button, so text set on one does not reach the other.
   */
  @NonNull
  public final TextView actionLabel;

  /**
   * title, message and actionLabel share TextView, so only their positions keep them apart.
   */
  protected MainDetailErrorSlaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, BnextButtonView button, ImageView icon, TextView message,
      TextView actionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.button = button;
    this.icon = icon;
    this.message = message;
    this.actionLabel = actionLabel;
  }

  @NonNull
  public static MainDetailErrorSlaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainDetailErrorSlaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is attached to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_and_detail_error_screen_slave, root, attachToRoot, component);
  }
}

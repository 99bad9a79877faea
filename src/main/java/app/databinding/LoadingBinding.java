/*
 * Exposes the root ConstraintLayout, a Lottie animation view and a message TextView of the
 * component_loading layout, and is created through inflate. The three-argument overload picks the
 * default component and defers to the four-argument one, which inflates the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dravono.bnext.R;

public abstract class LoadingBinding extends ViewDataBinding {
  /**
   * The root layout is held as a named view, so callers can work with the container directly.
   */
  public final ConstraintLayout rootLayout;

  public final LottieAnimationView lottieView;

  public final TextView messageText;

  protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LottieAnimationView lottieView, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.lottieView = lottieView;
    this.messageText = messageText;
  }

  public static LoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Each call inflates a new view tree and returns a new binding for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.component_loading, root, attachToRoot, component);
  }
}

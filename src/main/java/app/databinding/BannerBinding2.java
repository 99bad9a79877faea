/*
 * Wraps a layout whose only exposed view is a BnextBanner, reachable through the final banner
 * field once a concrete subclass is built.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.feedback.BnextBanner;

public abstract class BannerBinding2 extends ViewDataBinding {
  @NonNull
  public final BnextBanner banner;

  protected BannerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BnextBanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }
}

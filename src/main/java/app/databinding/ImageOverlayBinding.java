/*
 * Holds references to an image, an overlay image, a BnextImageView48 logo and a badge inside a
 * ConstraintLayout container, so callers can stack and toggle them directly. It has no inflate or
 * bind helper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui.atoms.BnextImageView48;

public abstract class ImageOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final BnextImageView48 logo;

  @NonNull
  public final ImageView badge;

  /**
   * image, overlay and badge are all ImageView, so the compiler does not check their argument
   * order.
   */
  protected ImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout container, ImageView overlay, BnextImageView48 logo,
      ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.overlay = overlay;
    this.logo = logo;
    this.badge = badge;
  }
}

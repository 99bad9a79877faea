/*
 * Exposes the views of a screen that shows a generated code: a fixed toolbar, title and amount
 * labels, a barcode label, two further labels, a barcode image and a second image. The static
 * inflate methods inflate fragment_via_cash_generate_code through ViewDataBinding.inflateInternal.
 * The concrete subclass created there hands the found views to the protected constructor, which
 * stores them without setting any text or image.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.atoms.BnextImageView;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public abstract class ViaCashGenerateCodeBinding extends ViewDataBinding {
  @NonNull
  public final BnextFixedToolbar toolbar;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView barcodeLabel;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final BnextImageView barcodeImage;

  @NonNull
  public final BnextImageView image2;

  /**
   * barcodeLabel to label3 and titleLabel/amountLabel are all TextView, and barcodeImage/image2 share a type. Any
   * reordering compiles and silently binds the wrong views.
   */
  protected ViaCashGenerateCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextFixedToolbar toolbar, TextView titleLabel, TextView amountLabel, TextView barcodeLabel, TextView label2,
      TextView label3, BnextImageView barcodeImage, BnextImageView image2) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is copied into the field of the same name. @NonNull is only an annotation,
    // and nothing here checks the views.
    this.toolbar = toolbar;
    this.titleLabel = titleLabel;
    this.amountLabel = amountLabel;
    this.barcodeLabel = barcodeLabel;
    this.label2 = label2;
    this.label3 = label3;
    this.barcodeImage = barcodeImage;
    this.image2 = image2;
  }

  @NonNull
  public static ViaCashGenerateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViaCashGenerateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ViaCashGenerateCodeBinding>inflateInternal(inflater, R.layout.fragment_via_cash_generate_code, root, attachToParent, component);
  }
}

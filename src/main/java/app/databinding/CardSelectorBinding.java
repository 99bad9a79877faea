/*
 * Inflates the card selector component and hands back fixed references to its card, its main
 * image, four colour selector images (black, blue, pink, white), its title, subtitle and caption
 * texts, and its container. Callers reach every view through these fields. The two inflate
 * overloads differ only in whether the binding component is defaulted or supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class CardSelectorBinding extends ViewDataBinding {
  /**
   * The four selector images share one type, so only their field names keep them apart; code that
   * highlights a colour must pick the field by name.
   */
  @NonNull
  public final ImageView componentBnextCardSelectorBlackSelector;

  @NonNull
  public final ImageView componentBnextCardSelectorBlueSelector;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView componentBnextCardSelectorImage;

  @NonNull
  public final ImageView componentBnextCardSelectorPinkSelector;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView componentBnextCardSelectorWhiteSelector;

  /**
   * Ten views arrive by position, and several share ImageView or TextView, so a reordered call
   * still compiles yet wires, for example, the title view into subtitle.
   */
  protected CardSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView componentBnextCardSelectorBlackSelector, ImageView componentBnextCardSelectorBlueSelector, CardView card, ImageView componentBnextCardSelectorImage, ImageView componentBnextCardSelectorPinkSelector,
      TextView title, TextView subtitle, LinearLayoutCompat container, TextView caption,
      ImageView componentBnextCardSelectorWhiteSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentBnextCardSelectorBlackSelector = componentBnextCardSelectorBlackSelector;
    this.componentBnextCardSelectorBlueSelector = componentBnextCardSelectorBlueSelector;
    this.card = card;
    this.componentBnextCardSelectorImage = componentBnextCardSelectorImage;
    this.componentBnextCardSelectorPinkSelector = componentBnextCardSelectorPinkSelector;
    this.title = title;
    this.subtitle = subtitle;
    this.container = container;
    this.caption = caption;
    this.componentBnextCardSelectorWhiteSelector = componentBnextCardSelectorWhiteSelector;
  }

  @NonNull
  public static CardSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless the app has
    // registered a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this method always builds component_bnext_card_selector, whatever
    // the caller passes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.component_bnext_card_selector, root, attachToRoot, component);
  }
}

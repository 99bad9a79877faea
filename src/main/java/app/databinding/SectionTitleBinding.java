/*
 * Inflates a section title component and exposes its single title TextView; the two inflate
 * overloads differ only in how the binding component is chosen.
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

public abstract class SectionTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  protected SectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static SectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component path; the deprecated overload is needed only when a specific component
    // must be used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view joins root immediately; with false, the caller adds it, for
    // example as a list header.
    return ViewDataBinding.inflateInternal(inflater, R.layout.component_bnext_section_title, root, attachToRoot, component);
  }
}

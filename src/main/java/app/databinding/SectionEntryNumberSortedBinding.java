package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Binding for a numbered section entry. label, subtitle and sortNumber are set only through the
 * abstract setters below.
 */
public abstract class SectionEntryNumberSortedBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView countView;

  protected String label;

  protected String subtitle;

  /**
   * Boxed, so null is allowed; the subclass setter decides what a null number shows.
   */
  protected Integer sortNumber;

  protected SectionEntryNumberSortedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.countView = countView;
  }

  /**
   * Uses the app-wide default DataBindingComponent. New callers should use this rather than the
   * deprecated overload.
   */
  public static SectionEntryNumberSortedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionEntryNumberSortedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.component_bnext_section_entry_number_sorted,
                  root, attachToRoot, component);
  }

  public abstract void setLabel(String label);

  public abstract void setSortNumber(Integer sortNumber);

  public abstract void setSubtitle(String subtitle);
}

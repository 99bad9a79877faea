/*
 * Fills a row of three text views from three variables: label goes to titleView and also decides
 * its visibility, subtitle goes to countView, and sortNumber is printed as text into an inner
 * textView. Each setter stores its value, sets its own dirty bit, notifies the property change and
 * requests a rebind. executeBindings then copies and clears the bits under the lock and updates
 * only the views whose bit, or the full-rebind bit 8, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindings.ViewBindings;

public class AmountTextBinding extends SectionEntryNumberSortedBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIds = null;

  private final ConstraintLayout constraintLayout;

  private final TextView textView;

  private long dirtyFlags = -1;
  public AmountTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 8 is the full-rebind bit, and every mask tested in executeBindings includes it, so
        // after this call all three views are refreshed.
        dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public void setLabel(String label) {
    this.label = label;
    synchronized(this) {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }

  @Override
  public void setSortNumber(Integer sortNumber) {
    this.sortNumber = sortNumber;
    synchronized(this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(120);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one synchronized block means a setter that runs during the pass
      // sets a fresh bit and triggers another rebind, so its change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String label = this.label;
    Integer sortNumber = this.sortNumber;
    java.lang.String sectionEntryNumberSortedInnerViewsTextViewInttoStringSortNumber = null;
    java.lang.String subtitle = this.subtitle;
    boolean viewBindingsBindVisibilityTitleView = false;

    // Mask 0xa is sortNumber (2) plus full rebind (8); a null sortNumber is unboxed by safeUnbox
    // to 0, so the view shows "0".
    if ((dirtyFlags & 0xaL) != 0) {



        sectionEntryNumberSortedInnerViewsTextViewInttoStringSortNumber = Integer.toString(ViewDataBinding.safeUnbox(sortNumber));
    }
    // Mask 0xc is label (4) plus full rebind (8); the title is shown whenever label is non-null,
    // so an empty string still counts as visible.
    if (((dirtyFlags & 0xcL) != 0) && (label != null)) {



        viewBindingsBindVisibilityTitleView = true;
    }
    if ((dirtyFlags & 0xcL) != 0) {

        ViewBindings.bindVisibility(this.titleView, viewBindingsBindVisibilityTitleView);
        TextViewBindingAdapter.setText(this.titleView, label);
    }
    // Mask 0x9 is subtitle (1) plus full rebind (8).
    if ((dirtyFlags & 0x9L) != 0) {

        TextViewBindingAdapter.setText(this.countView, subtitle);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        TextViewBindingAdapter.setText(this.textView, sectionEntryNumberSortedInnerViewsTextViewInttoStringSortNumber);
    }
  }

  private AmountTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.titleView.setTag(null);
    this.countView.setTag(null);
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /* flag mapping
      flag 0 (0x1L): subtitle
      flag 1 (0x2L): sortNumber
      flag 2 (0x4L): label
      flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

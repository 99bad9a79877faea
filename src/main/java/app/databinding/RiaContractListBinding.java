/*
 * Shows a contract list row: two texts built from amount and currency values held in base-class
 * fields, plus a start date, shipping name and shipping address view. Both amount texts are
 * formatted from one string resource, each with its own amount and currency. Each text is rebuilt
 * only when its dirty mask matches. The only bit set in this file is 0x20, from invalidateAll, and
 * both masks contain it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravono.bnext.R;

public class RiaContractListBinding extends RiaContractListBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.element_ria_contract_list_contract_start_date, 3);
        viewIdMap.put(R.id.element_ria_contract_list_contract_shipping_name, 4);
        // These three ids go to slots 3 to 5; the two amount texts sit in slots 1 and 2, which are
        // not in this map, and the root is in slot 0.
        viewIdMap.put(R.id.element_ria_contract_list_contract_shipping_address, 5);
    }

    private long dirtyFlags = -1;

    /**
     * The two formatted amount texts come from slots 1 and 2 and are held only by this class.
     */
    private final TextView primaryText;
    private final TextView secondaryText;

    public RiaContractListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are six slots: the root, the two amount texts and the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, the full-rebind bit, which both masks 0x2a and 0x34 include.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and reset under the lock, so a change made during this pass
            // starts another rebind.
            this.dirtyFlags = 0;
        }
        int contractPrimaryAmount = 0;
        int contractSecondaryAmount = 0;
        java.lang.String ContractPrimaryAmountStringFormatPrimaryAmountPrimaryCurrency = null;
        java.lang.String contractSecondaryAmount_contractSecondaryCurrency = null;
        java.lang.String contractSecondaryCurrency = null;
        java.lang.String contractPrimaryCurrency = null;
        // All four values are read from base-class fields even when neither mask matches; they are
        // used only inside the matching blocks.
        contractSecondaryCurrency = this.secondaryCurrency;
        contractPrimaryAmount = this.primaryAmount;
        contractSecondaryAmount = this.secondaryAmount;
        contractPrimaryCurrency = this.primaryCurrency;


        // 0x2a is 0x20 | 0x8 | 0x2. For example, with flags = 32, 32 & 0x2a = 32, so the secondary
        // text is formatted with the secondary amount as an int and its currency string.
        if ((dirtyFlags & 0x2aL) != 0) {
            contractSecondaryAmount_contractSecondaryCurrency = secondaryText.getResources().getString(R.string.element_ria_contract_list_contract_currency, contractSecondaryAmount, contractSecondaryCurrency);
        }
        // 0x34 is 0x20 | 0x10 | 0x4; with flags = 32, 32 & 0x34 = 32, so the primary text is
        // formatted as well.
        if ((dirtyFlags & 0x34L) != 0) {
            ContractPrimaryAmountStringFormatPrimaryAmountPrimaryCurrency = primaryText.getResources().getString(R.string.element_ria_contract_list_contract_currency, contractPrimaryAmount, contractPrimaryCurrency);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The primary text is written only under its own mask, so when only secondary bits are
            // set it keeps its previous text.
            TextViewBindingAdapter.setText(this.primaryText, ContractPrimaryAmountStringFormatPrimaryAmountPrimaryCurrency);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, contractSecondaryAmount_contractSecondaryCurrency);
        }
    }

    private RiaContractListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        rootLayout.setTag(null);
        // The tag is cleared on each amount text once it is held in a field.
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[2];
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

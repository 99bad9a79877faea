/*
 * Concrete binding for the questionnaire layout, with no variables and no observed fields.
 * mapBindings walks the view tree into a seven-slot array: slot 0 is the root LinearLayout, and
 * slots 1 to 6 hold the five question views and the header, found by id and handed to the
 * superclass. mDirtyFlags, guarded by synchronized blocks, marks a pending rebind, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextQuestionView;

/**
 * Binds layout questionnaire: slot 0 is the root, the views are found by id.
 */
public class QuestionnaireBindingImpl extends QuestionnaireBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot; for example, R.id.third_question lands in bindings[3], which the
     * private constructor casts to BnextQuestionView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_question, 1);
        sViewsWithIds.put(R.id.second_question, 2);
        sViewsWithIds.put(R.id.third_question, 3);
        sViewsWithIds.put(R.id.fourth_question, 4);
        sViewsWithIds.put(R.id.fifth_question, 5);
        sViewsWithIds.put(R.id.header, 6);
    }

    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public QuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 must exceed the largest slot in sViewsWithIds (6), or the header has no
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private QuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BnextQuestionView) bindings[1]
                , (BnextQuestionView) bindings[2]
                , (BnextQuestionView) bindings[3]
                , (BnextQuestionView) bindings[4]
                , (BnextQuestionView) bindings[5]
                , (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the rebind is requested only after the fields and the root tag are in
        // place.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every variableId is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

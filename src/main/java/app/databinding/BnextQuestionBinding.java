/*
 * Maps a question layout onto base-class fields: a root constraint layout, a question text, an
 * arrow image and an answer text. Nothing is bound from data, so setVariable refuses every id and
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class BnextQuestionBinding extends QuestionBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.component_bnext_question_question, 1);
        viewIdMap.put(R.id.component_bnext_arrow, 2);
        // The slot numbers here must match the casts in the private constructor, which passes
        // slots 2 (arrow), 3 (answer), 0 (root) and 1 (question) in that order.
        viewIdMap.put(R.id.component_bnext_question_answer, 3);
    }

    private long dirtyFlags = -1;

    public BnextQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private BnextQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // rootLayout is the base-class field that the super call filled from slot 0; this class
        // declares no root field of its own.
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 1 and requests a rebind; until that pass runs, hasPendingBindings returns
        // true.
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

/*
 * Maps a transaction voice-memo layout onto base-class fields: a separator view, a play label, a
 * wave image and a MediaPlayerView, with a linear-layout root kept in this class. It declares no
 * variables, so setVariable refuses every id. invalidateAll sets flag 2, and executeBindings only
 * clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.atoms.MediaPlayerView;

public class TransactionVoiceMemoBinding extends TransactionVoiceMemoBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.component_transaction_voice_memo_separator, 1);
        viewIdMap.put(R.id.component_transaction_voice_memo_play_label, 2);
        viewIdMap.put(R.id.component_transaction_voice_memo_wave, 3);
        // The separator, play label, wave and player go to slots 1 to 4, and slot 0 is the root.
        viewIdMap.put(R.id.component_transaction_voice_memo_player, 4);
    }

    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;

    public TransactionVoiceMemoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are five slots: the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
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
            // 2 is the only bit this binding sets; hasPendingBindings reports it until
            // executeBindings resets the flags.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private TransactionVoiceMemoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes slots 2, 4, 1, 3, which is label, player, separator, then wave;
        // this order must match the base constructor.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (MediaPlayerView) bindings[4]
            , (View) bindings[1]
            , (ImageView) bindings[3]
            );
        // The base class is not given the root, so slot 0 is kept here and its tag is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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

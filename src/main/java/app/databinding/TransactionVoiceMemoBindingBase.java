/*
 * Declares the four views of the voice-memo layout (play label, media player, separator and wave
 * image) as final fields, each set once by the constructor a subclass calls. Also offers static
 * factories that either inflate that layout or attach to a view already inflated from it, always
 * with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.atoms.MediaPlayerView;

/**
 * Base binding for layout component_transaction_voice_memo: the views the binding holds.
 */
public abstract class TransactionVoiceMemoBindingBase extends ViewDataBinding {

    public final TextView playLabel;
    public final MediaPlayerView player;
    public final View separator;
    public final ImageView wave;

    protected TransactionVoiceMemoBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView playLabel, MediaPlayerView player, View separator, ImageView wave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playLabel = playLabel;
        this.player = player;
        this.separator = separator;
        this.wave = wave;
    }

    /**
     * When attachToRoot is true the layout is added to root. Otherwise root only supplies layout
     * parameters.
     */
    public static TransactionVoiceMemoBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_voice_memo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, so the caller must add the returned root view to a
     * hierarchy itself.
     */
    public static TransactionVoiceMemoBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_voice_memo, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses an existing view from this layout instead of inflating a new one, and casts the
     * returned binding to this base type.
     */
    public static TransactionVoiceMemoBindingBase bind(View view) {
        return (TransactionVoiceMemoBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_transaction_voice_memo);
    }
}

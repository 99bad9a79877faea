/*
 * Abstract data binding for fragment_fullscreen_video, exposing its video view as a final public
 * field. The inflate overloads inflate the layout by id, with or without a parent, and bind wraps
 * a view that is already inflated. Each hands off to ViewDataBinding with the default binding
 * component, which creates the concrete subclass.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_fullscreen_video.
 */
public abstract class FragmentFullscreenVideoBinding extends ViewDataBinding {

    public final VideoView videoView;

    /**
     * The subclass supplies the video view from slot 1 of its mapped array.
     */
    protected FragmentFullscreenVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }

    public static FragmentFullscreenVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fullscreen_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFullscreenVideoBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fullscreen_video, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFullscreenVideoBinding bind(View view) {
        return (FragmentFullscreenVideoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_fullscreen_video);
    }
}

package components;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

/**
 * PopupMenu anchored to a view inside a container. When a touch listener is given, touches on the
 * anchor are handed to it while the menu is attached.
 */
public class MenuPopup extends PopupMenu {

    /**
     * Receives the touches on the anchor view; returning true consumes them.
     */
    public interface AnchorTouchListener {
        boolean onAnchorTouch(View anchor, MotionEvent event);
    }

    public MenuPopup(Context context, View anchor, ViewGroup container, AnchorTouchListener anchorTouchListener) {
        super(context, anchor);
        if (anchorTouchListener != null) {
            anchor.setOnTouchListener(anchorTouchListener::onAnchorTouch);
        }
    }
}

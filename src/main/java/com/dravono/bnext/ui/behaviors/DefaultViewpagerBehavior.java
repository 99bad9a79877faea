/*
 * Adds no behavior of its own to AppBarLayout.ScrollingViewBehavior; both constructors forward to
 * the parent, the two-argument one for layout inflation.
 */
package com.dravono.bnext.ui.behaviors;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class DefaultViewpagerBehavior extends AppBarLayout.ScrollingViewBehavior {
    public DefaultViewpagerBehavior() {
        super();
    }

    public DefaultViewpagerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

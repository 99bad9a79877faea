/*
 * Display data for a premium info screen, where image, title and description resource ids default
 * to the launcher icon and app name. The button caption and listener default to null.
 */
package com.dravono.bnext.architecture.models.local

import android.view.View
import com.dravono.bnext.R

class PremiumInfo constructor(
    val imageResource: Int = R.mipmap.ic_launcher,
    val title: Int = R.string.app_name,
    val description: Int = R.string.app_name,
    val buttonCaption: Int? = null,
    val buttonListener: View.OnClickListener? = null
)

package com.dravono.bnext.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.LaunchProviderButtonBinding

/** Button of a provider screen: the provider's icon over its label (layout component_launch_provider_button). */
class LaunchProviderButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: LaunchProviderButtonBinding = LaunchProviderButtonBinding.inflate(LayoutInflater.from(context), this, true)
}

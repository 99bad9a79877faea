/*
 * A FrameLayout that inflates the question layout into itself. Each tap on the root layout shows
 * or hides the answer, and the arrow turns 180 degrees while the answer is open.
 */
package com.dravono.bnext.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.QuestionBindingBase

/** One question of a questionnaire (layout question): tapping it shows or hides its answer. */
class BnextQuestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = QuestionBindingBase.inflate(LayoutInflater.from(context), this, true)

    init {
        // Every question starts collapsed, whatever visibility the layout sets.
        binding.questionAnswer.visibility = View.GONE
        binding.rootLayout.setOnClickListener {
            // Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so the tap
            // expands the answer.
            val expand = binding.questionAnswer.visibility != View.VISIBLE
            binding.questionAnswer.visibility = if (expand) View.VISIBLE else View.GONE
            binding.arrow.rotation = if (expand) 180f else 0f
        }
    }
}

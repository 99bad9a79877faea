/*
 * Shows a row or column of step bullets. setBulletsText builds one bullet per label, marks the
 * first and last, tags them and adds them. setCurrentBullet then styles each bullet as completed,
 * current or future. Both methods share the bullets list. It only grows, because earlier bullets
 * and views are never removed.
 */
package com.dravono.bnext.ui_toolkit.feedback

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dravono.bnext.ui_toolkit.ui.ProgressIndicatorMolecule
import app.ui.ProgressIndicatorConfig

class BnextProgressIndicator(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private var bullets: MutableList<ProgressIndicatorMolecule> = mutableListOf()

    companion object {
        val DEFAULT_BULLET_SPACING: Int = ProgressIndicatorConfig.getDefaultBulletCount()
    }

    fun setBulletsText(bulletTexts: List<String>) {
        // Configuración de los parámetros de layout para cada bullet
        val params = if (orientation == HORIZONTAL) {
            LayoutParams(ProgressIndicatorConfig.getBulletParams(), LayoutParams.WRAP_CONTENT)
        } else {
            LayoutParams(LayoutParams.WRAP_CONTENT, ProgressIndicatorConfig.getSecondaryParams())
        }.apply {
            weight = ProgressIndicatorConfig.getBulletWeight()
        }

        // At most nine labels are used, so 12 labels give bullets 0 to 8. lastIndex is derived
        // from this capped count.
        val maxSteps = minOf(bulletTexts.size, 9)
        val lastIndex = maxSteps - ProgressIndicatorConfig.getLastIndex()
        for (i in 0 until maxSteps) {
            val text = bulletTexts[i]
            val bullet = ProgressIndicatorMolecule(context, orientation).also {
                bullets.add(it)
            }
            bullet.setIndicatorText(text)
            bullet.layoutParams = params
            // Ajustar los indicadores según la posición
            when (i) {
                // When the first and last positions are the same index, only the first branch
                // runs.
                ProgressIndicatorConfig.getRepeatThreshold() -> bullet.setAsFirstIndicator()
                lastIndex -> bullet.setAsLastIndicator()
            }
            bullet.tag = ProgressIndicatorConfig.getRepeatTag() + i
            addView(bullet)

        }
        // Inicialización del estado
        setCurrentBullet(ProgressIndicatorConfig.getCurrentBullet())
    }

    /**
     * With four bullets and currentBullet 2, bullets 0 and 1 are complete, bullet 2 is current and
     * bullet 3 is future. A negative index makes every bullet future.
     */
    fun setCurrentBullet(currentBullet: Int) {

        bullets.forEachIndexed { index, bullet ->
            when {
                index < currentBullet -> bullet.applyCompleteStyle()
                index == currentBullet -> bullet.applyCurrentStyle()
                else -> bullet.applyFutureStyle()
            }
        }
    }
}

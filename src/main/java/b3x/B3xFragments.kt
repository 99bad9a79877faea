package b3x

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.ralmetec.b3x.SolroVioFragment

/** Builds the fragment of the dashboard's B3X tab. */
class B3xFragments private constructor() {

    fun create(): BaseFragment<*> = SolroVioFragment()

    companion object {
        val instance = B3xFragments()
    }
}

/*
 * Supplies the argument-free NavDirections for leaving onboarding toward registration; the private
 * constructor leaves only the companion function as the entry point.
 */
package com.dravono.bnext.viacash.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class ViaCashOnboardingFragmentDirections private constructor() {
  companion object {
    fun actionViaCashOnboardingFragmentToViaCashRegisterUserFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_viaCashOnboardingFragment_to_viaCashRegisterUserFragment)
  }
}

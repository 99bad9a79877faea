/*
 * Adds no state or behaviour beyond what UiStateViewModel itself provides.
 */
package com.dravono.bnext.architecture.presenters

import com.dravono.bnext.common.di.UiStateViewModel

class EmptyInjectableViewModel : UiStateViewModel()

/*
 * Passes each non-null prediction list from the presenter's flow to the fragment for rendering.
 */
package com.dravono.bnext.newregister.addressprediction

import com.dravono.bnext.architecture.models.remote.ResidencePredictionListResponse.ResidencePredictionListResponseElement
import kotlinx.coroutines.flow.FlowCollector

internal class PredictionsListCollector(private val fragment: NewRegisterAddressPredictionFragment) : FlowCollector<List<ResidencePredictionListResponseElement>?> {

  override suspend fun emit(value: List<ResidencePredictionListResponseElement>?) {
    // Null emissions are dropped, so the table keeps its previous rows.
    if (value != null) {
      fragment.forwardPredictions(value)
    }
  }
}

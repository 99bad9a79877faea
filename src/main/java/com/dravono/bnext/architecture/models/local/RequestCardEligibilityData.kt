/*
 * Mutable flags for whether a card, physical or virtual, may be requested, with optional
 * error-screen data.
 */
package com.dravono.bnext.architecture.models.local

class RequestCardEligibilityData(
    var canRequestCard: Boolean,
    var mainScreen: MainAndDetailScreenErrorData.MainScreen?,
    var detailScreen: MainAndDetailScreenErrorData.DetailScreen?,
    var canRequestCardPhysical: Boolean,
    var canRequestCardVirtual: Boolean
)

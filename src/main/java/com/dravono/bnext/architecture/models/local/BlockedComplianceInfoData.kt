/*
 * A plain mutable holder of seven strings, such as texts, an image URL and a status, with no
 * behaviour of its own.
 */
package com.dravono.bnext.architecture.models.local

class BlockedComplianceInfoData(var reason: String,
                                var imageUrl: String,
                                var title: String,
                                var body: String,
                                var buttonText: String,
                                var buttonSupport: String,
                                var status: String)

/*
 * Implements f9_2 with no behaviour: the listener, reset and load calls do nothing, the queries
 * return null, and e() always reports d9_2.REQUESTING.
 */
package com.fyber.fairbid

import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.request.MediationRequest

class ll : f9_2 {
    override fun a(listener: g9_2) = Unit

    override fun d(): a4_2? = null
    override fun c(): MediationRequest? = null
    override fun e(): d9_2 = d9_2.REQUESTING

    override fun a(): Double? = null

    override fun b() {
        // Do Nothing
    }

    override fun a(
        loaderMediationRequest: MediationRequest,
        actionBeforeLoad: Function1<*, Unit?>,
    ): NetworkResult? = null
}

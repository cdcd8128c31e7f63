// Stand-in for the FairBid SDK's internal mediation types that com.fyber.fairbid.ll implements
// and returns: called members only.
package com.fyber.fairbid

import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.request.MediationRequest

interface g9_2

interface a4_2

enum class d9_2 { REQUESTING }

interface f9_2 {
    fun a(listener: g9_2)
    fun d(): a4_2?
    fun c(): MediationRequest?
    fun e(): d9_2
    fun a(): Double?
    fun b()
    fun a(loaderMediationRequest: MediationRequest, actionBeforeLoad: Function1<*, Unit?>): NetworkResult?
}

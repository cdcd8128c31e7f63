// Stand-in for the FairBid SDK's mediation request type.
package com.fyber.fairbid.mediation.request

class MediationRequest

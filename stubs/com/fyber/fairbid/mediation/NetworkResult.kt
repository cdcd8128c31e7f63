// Stand-in for the FairBid SDK's mediation result and request types.
package com.fyber.fairbid.mediation

class NetworkResult

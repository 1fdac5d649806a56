// Stand-in for AppLovin's MaxAdapterResponseParameters.
package com.applovin.mediation.adapter.parameters;

/**
 * Empty here, unlike AppLovin's interface, which declares getters such as getBidResponse.
 */
public interface MaxAdapterResponseParameters {
}

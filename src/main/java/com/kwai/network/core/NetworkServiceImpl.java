package com.kwai.network.core;

/**
 * Puts the server NetIdcManager names in front of relative urls and sends through the network
 * service.
 */
public class NetworkServiceImpl implements NetworkService {
    @Override
    public void sendRequest(HttpRequest request, ResponseCallback callback) {
        // Only urls starting with "/" get the host; absolute urls and null pass unchanged. The url
        // is rewritten in place, so with the default host a resent request is not prefixed twice.
        if (request.url != null && request.url.startsWith("/")) {
            request.url = NetIdcManager.host + request.url;
        }
        NetworkServiceHolder.INSTANCE.getNetworkService().sendRequest(request, callback);
    }
}

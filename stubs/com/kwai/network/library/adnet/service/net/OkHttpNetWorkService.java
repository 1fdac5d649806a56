// Stand-in for the Kwai network library's OkHttp service: sends each request with OkHttp and answers its callback.
package com.kwai.network.library.adnet.service.net;

import com.kwai.network.core.NetworkService;
import com.kwai.network.core.HttpRequest;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpNetWorkService implements NetworkService {
    final OkHttpClient client = new OkHttpClient();

    @Override
    public void sendRequest(HttpRequest request, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder().url(request.url);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        builder.method(request.method, "GET".equals(request.method) ? null
                : RequestBody.create(request.buildBody(), MediaType.get("application/json; charset=utf-8")));
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, e, new CallbackListener.CallbackArgs(-1));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                CallbackListener.CallbackArgs args = new CallbackListener.CallbackArgs(response.code());
                if (response.isSuccessful()) {
                    callback.onSuccess(request, body, args);
                } else {
                    callback.onFailure(request, new IOException("HTTP " + response.code()), args);
                }
            }
        });
    }
}

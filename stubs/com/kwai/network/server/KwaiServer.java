// Stand-in for Kwai's ad, tracking and log servers on this machine's loopback: records every request, answers an
// ad request with a plain ad (its tracking links point back here) and fails one without an ad unit id.
package com.kwai.network.server;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KwaiServer {
    public static final String SETTING = "kwai.server";

    public static final class Request {
        public final String method;
        public final String path;
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    final HttpServer server;

    public KwaiServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) body.write(chunk, 0, n);
            }
            String path = exchange.getRequestURI().getPath();
            requests.add(new Request(exchange.getRequestMethod(), path, body.toString("UTF-8")));
            byte[] out = (path.startsWith("/rest/e/ad") ? answerAd(body.toString("UTF-8")) : "{}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.setProperty(SETTING, url());
    }

    String answerAd(String body) {
        try {
            if (new JSONObject(body).optString("tagId").isEmpty()) {
                return new JSONObject().put("result", 40003).put("errorMsg", "no ad unit id").toString();
            }
            JSONArray urls = new JSONArray().put(new JSONObject().put("url", url() + "/track/show"));
            JSONObject ad = new JSONObject().put("creativeId", 1L).put("knPackInfo", new JSONObject().put("riaidBase64Str", ""))
                    .put("adTrackInfo", new JSONArray().put(new JSONObject().put("actionType", 1).put("adTrackUrl", urls)));
            return new JSONObject().put("result", 1).put("adInfos", new JSONArray().put(ad)).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    public Request await(String pathPrefix) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            for (Request r : requests) {
                if (r.path.startsWith(pathPrefix)) return r;
            }
            Thread.sleep(50);
        }
        return null;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}

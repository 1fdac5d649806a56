package com.kwai.network.core;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MathUtils {

    /**
     * Reads an array of [x, y] pairs, each scaled.
     */
    public static List<PointF> jsonToPoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        while (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            points.add(new PointF(x * scale, y * scale));
        }
        reader.endArray();
        return points;
    }

    /**
     * Fills the params into the tracking url and queues it for AllianceTrackManager.
     */
    public static void sendTrackRequest(TrackRequest request, Map<String, String> params) {
        String url = request.getUrl();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                url = url.replace(param.getKey(), param.getValue());
            }
        }
        AllianceTrackManager.INSTANCE.eventStore.put(new TrackEvent(new TrackRequest(url), null));
        AllianceTrackManager.INSTANCE.flush();
    }
}

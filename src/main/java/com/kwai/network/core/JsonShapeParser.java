/*
 * Parses a shape object into PathShapeData made of cubic Bezier segments, reading closed flag "c",
 * vertices "v" and in and out tangents "i" and "o". Tangents are offsets from their vertex. Each
 * segment's control points are the previous vertex plus its out tangent, and the current vertex
 * plus its in tangent. A closed shape gets one extra segment back to the first vertex. The single
 * shared PARSER keeps no state between calls.
 */
package com.kwai.network.core;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JsonShapeParser implements ValueParser {
  public final static JsonShapeParser PARSER = new JsonShapeParser();

  @Override
  public Object parse(JsonReader reader, float scale) throws IOException {
    boolean closed = false;

    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;

    // The points data may or may not be wrapped in an array of size 1.
    if (reader.peek() == JsonToken.BEGIN_ARRAY) {
      reader.beginArray();
    }
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "c":
          closed = reader.nextBoolean();
          break;
        case "v":
          pointsArray = NodeUtils.jsonToPoints(reader, scale);
          break;
        case "i":
          inTangents = NodeUtils.jsonToPoints(reader, scale);
          break;
        case "o":
          outTangents = NodeUtils.jsonToPoints(reader, scale);
          break;
        default:
          break;
      }
    }
    reader.endObject();
    if (reader.peek() == JsonToken.END_ARRAY) {
      reader.endArray();
    }

    // All three lists are required. An empty vertex list is allowed and yields an open shape at
    // the origin with no segments.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    PathShapeData shape;
    if (pointsArray.isEmpty()) {
      shape = new PathShapeData(new PointF(), false, Collections.<BezierVertex>emptyList());
    } else {
      int length = pointsArray.size();
      PointF initialPoint = pointsArray.get(0);
      List<BezierVertex> points = new ArrayList<>(length);
      // The loop starts at 1 because vertex 0 becomes the initial point, so n vertices give n-1
      // segments, plus one when closed. Both tangent lists must be at least as long as the vertex
      // list.
      for (int i = 1; i < length; i++) {
        PointF vertex = pointsArray.get(i);

        PointF previousPoint = pointsArray.get(i - 1);

        PointF previousOutTangent = outTangents.get(i - 1);
        PointF currentInTangent = inTangents.get(i);

        // For example, previous vertex (0,0) with out tangent (5,0) and vertex (10,10) with in
        // tangent (0,-5) give control points (5,0) and (10,5).
        PointF shapeCp1 = MiscUtils.addPoints(previousPoint, previousOutTangent);
        PointF shapeCp2 = MiscUtils.addPoints(vertex, currentInTangent);

        // Arguments are passed in this order: the segment's end point, the control point near it,
        // then the control point near the previous vertex.
        points.add(new BezierVertex(vertex, shapeCp2, shapeCp1));
      }
      // The closing segment runs from the last vertex back to vertex 0, using the last out tangent
      // and the first in tangent.
      if (closed) {
        PointF vertex = pointsArray.get(0);
        PointF previousPoint = pointsArray.get(length - 1);

        PointF previousOutTangent = outTangents.get(length - 1);
        PointF currentInTangent = inTangents.get(0);

        PointF shapeCp1 = MiscUtils.addPoints(previousPoint, previousOutTangent);
        PointF shapeCp2 = MiscUtils.addPoints(vertex, currentInTangent);

        points.add(new BezierVertex(vertex, shapeCp2, shapeCp1));
      }
      shape = new PathShapeData(initialPoint, closed, points);
    }

    return shape;
  }
}

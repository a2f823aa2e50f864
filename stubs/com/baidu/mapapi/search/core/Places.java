// Part of the stand-in of Baidu's search service (not an SDK class): the places that it knows, read
// from the places file stubs/com/baidu/mapapi/search/places.tsv (name, address, latitude, longitude,
// tab-separated; lines starting with # are comments), relative to the working directory.
package com.baidu.mapapi.search.core;

import android.location.Location;

import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {

    private Places() {
    }

    /** The places whose name or address holds the keyword (all for none), in the file's order. */
    public static List<PoiInfo> find(String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(Paths.get("stubs/com/baidu/mapapi/search/places.tsv"), StandardCharsets.UTF_8)) {
                String[] field = line.split("\t");
                if (!line.startsWith("#") && field.length == 4
                        && (keyword == null || field[0].contains(keyword) || field[1].contains(keyword))) {
                    found.add(new PoiInfo(field[0], field[1], new LatLng(Double.parseDouble(field[2]), Double.parseDouble(field[3]))));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    /** The places, nearest to the point first. */
    public static List<PoiInfo> nearest(final LatLng point, List<PoiInfo> places) {
        Collections.sort(places, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Float.compare(distance(point, a.getLocation()), distance(point, b.getLocation()));
            }
        });
        return places;
    }

    /** Metres between the points. */
    public static float distance(LatLng a, LatLng b) {
        float[] distance = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, distance);
        return distance[0];
    }
}

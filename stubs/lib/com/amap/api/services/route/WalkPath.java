// Stand-in for the Amap search services SDK (its web service can't be had): WalkPath, own code written from the app's calls.
package com.amap.api.services.route;

import java.util.List;

/**
 * Stand-in for the Amap search services' WalkPath (services can't be had here): a walking path -
 * its length in metres, its walking time in seconds, and its steps.
 */
public class WalkPath {
    private final float distance;
    private final long duration;
    private final List<WalkStep> steps;

    WalkPath(float distance, long duration, List<WalkStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}

// Stand-in for com.baidu.mapapi.map.Stroke (Baidu map SDK, not served by the registry).
package com.baidu.mapapi.map;

public final class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}

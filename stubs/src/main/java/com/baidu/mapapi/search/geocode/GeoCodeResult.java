// Stand-in for com.baidu.mapapi.search.geocode.GeoCodeResult (Baidu search SDK, not served by the
// registry). Address-to-point lookups are never asked for by the app, so this carries nothing.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}

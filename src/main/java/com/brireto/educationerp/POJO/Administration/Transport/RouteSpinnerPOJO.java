/*
 * Pairs a route name with a route ID as two strings; both start null, and each setter stores its
 * argument unchanged, null included.
 */
package com.brireto.educationerp.POJO.Administration.Transport;

public class RouteSpinnerPOJO {

    String RouteName;
    String RouteID;

    public String getRouteID() {
        return RouteID;
    }

    public void setRouteID(String routeID) {
        RouteID = routeID;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }
}

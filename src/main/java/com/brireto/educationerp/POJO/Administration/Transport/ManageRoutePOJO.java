/*
 * Describes one route with its assigned vehicle and driver. It holds the route name, vehicle
 * number and driver name next to the matching route, vehicle and driver IDs, all as strings. Names
 * and IDs are set separately, so nothing keeps a name in step with its ID.
 */
package com.brireto.educationerp.POJO.Administration.Transport;

public class ManageRoutePOJO {

    String  RouteName, DriverName,VehicleNo,RouteID,VehicleID,DriverID;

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

    public String getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public String getDriverID() {
        return DriverID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }
}

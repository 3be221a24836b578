/*
 * Carries one student's transport fee row. It holds student, route and pickup identifiers and
 * names, a from and to date range, the fee and payment amount, a payment ID, a bus allocation ID,
 * and academic, course and section IDs. Each of the sixteen fields is a String with a plain getter
 * and setter, so nothing is parsed, checked or computed here.
 */
package com.brireto.educationerp.POJO.Administration.Transport;

public class ManageFeesListPOJO {

    /**
     * Fees and PaymentAmount are separate strings, and nothing here computes one from the other or
     * a balance; any arithmetic needs parsing first, and a null or non-numeric value fails there,
     * not here.
     */
    String StudentId,StudentNo, StudentName, RouteName, PickupPointName, FromDate,ToDate,
            PaymentAmount,Fees,RouteID,PAymentID,PickupId,
            BusAllocatedID,AcademiCID,CourseID,SectionID;

    /**
     * The getter and setter names keep the field's mixed case, so callers must spell them
     * getPAymentID and setPAymentID.
     */
    public String getPAymentID() {
        return PAymentID;
    }

    /**
     * The parameter has exactly the field's name, so this. is required; without it the assignment
     * would write the parameter to itself and leave the field null.
     */
    public void setPAymentID(String PAymentID) {
        this.PAymentID = PAymentID;
    }

    public String getPickupId() {
        return PickupId;
    }

    public void setPickupId(String pickupId) {
        PickupId = pickupId;
    }

    public String getBusAllocatedID() {
        return BusAllocatedID;
    }

    public void setBusAllocatedID(String busAllocatedID) {
        BusAllocatedID = busAllocatedID;
    }

    public String getRouteID() {
        return RouteID;
    }

    public void setRouteID(String routeID) {
        RouteID = routeID;
    }

    public String getFees() {
        return Fees;
    }

    public void setFees(String fees) {
        Fees = fees;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

    public String getPickupPointName() {
        return PickupPointName;
    }

    public void setPickupPointName(String pickupPointName) {
        PickupPointName = pickupPointName;
    }

    /**
     * FromDate and ToDate are free text, and nothing here ensures that FromDate is not after
     * ToDate.
     */
    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getPaymentAmount() {
        return PaymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public String getAcademiCID() {
        return AcademiCID;
    }

    public void setAcademiCID(String academiCID) {
        AcademiCID = academiCID;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }
}

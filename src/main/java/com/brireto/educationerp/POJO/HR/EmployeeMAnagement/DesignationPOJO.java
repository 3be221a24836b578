/*
 * Holds four strings behind plain getters and setters, with no validation or conversion; any field
 * that is never set stays null.
 */
package com.brireto.educationerp.POJO.HR.EmployeeMAnagement;

public class DesignationPOJO {

    /**
     * Package-private, so same-package classes can touch these directly and bypass the accessors.
     */
    String designationID,designationNAme,designationAlias,isGlobal;

    public String getIsGlobal() {
        return isGlobal;
    }

    public void setIsGlobal(String isGlobal) {
        // The this. qualifier is needed because the parameter shadows the field of the same name;
        // dropping it would leave the field unchanged.
        this.isGlobal = isGlobal;
    }

    public String getDesignationID() {
        return designationID;
    }

    public void setDesignationID(String designationID) {
        this.designationID = designationID;
    }

    public String getDesignationNAme() {
        return designationNAme;
    }

    public void setDesignationNAme(String designationNAme) {
        this.designationNAme = designationNAme;
    }

    public String getDesignationAlias() {
        return designationAlias;
    }

    public void setDesignationAlias(String designationAlias) {
        this.designationAlias = designationAlias;
    }
}

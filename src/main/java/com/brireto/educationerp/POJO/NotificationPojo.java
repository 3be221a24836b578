/*
 * Carries four strings, a message, a class, an application path and custom data, each with a plain
 * getter and setter that do no checks.
 */
package com.brireto.educationerp.POJO;

public class NotificationPojo {


    /**
     * The fields are package-private and have no initial value, so all four start null. Code in
     * the same package can also read or write them directly without going through the setters.
     */
    String NOTIFICATIONMESSAGE,NOTIFICATIONMCLASS,APPLICATIONPATH,CUSTOMDATA;

    public String getNOTIFICATIONMESSAGE() {
        return NOTIFICATIONMESSAGE;
    }

    public void setNOTIFICATIONMESSAGE(String NOTIFICATIONMESSAGE) {
        this.NOTIFICATIONMESSAGE = NOTIFICATIONMESSAGE;
    }

    public String getNOTIFICATIONMCLASS() {
        return NOTIFICATIONMCLASS;
    }

    public void setNOTIFICATIONMCLASS(String NOTIFICATIONMCLASS) {
        this.NOTIFICATIONMCLASS = NOTIFICATIONMCLASS;
    }

    public String getAPPLICATIONPATH() {
        return APPLICATIONPATH;
    }

    public void setAPPLICATIONPATH(String APPLICATIONPATH) {
        this.APPLICATIONPATH = APPLICATIONPATH;
    }

    public String getCUSTOMDATA() {
        return CUSTOMDATA;
    }

    public void setCUSTOMDATA(String CUSTOMDATA) {
        this.CUSTOMDATA = CUSTOMDATA;
    }
}

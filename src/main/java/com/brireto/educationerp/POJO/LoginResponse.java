/*
 * Holds one JSON login reply field by field: when read by Gson, each private field takes the value
 * of the JSON key named in its @SerializedName, and unknown keys are skipped. The getters and
 * setters give plain access with no checks or conversion. Any key missing from the reply leaves
 * its field null, and every field is a boxed or reference type, so callers must test for null
 * before unboxing a Boolean or Integer. The @Expose marks only take effect when the Gson instance
 * is built to exclude fields that lack it.
 */
package com.brireto.educationerp.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and every field starts
 * null until Gson or a setter fills it.
 */
public class LoginResponse {

    /**
     * This key is mixed case, unlike the all-capital keys below, and must match the JSON spelling
     * exactly because Gson compares names case-sensitively. The annotation, not the field name,
     * sets the key, so renaming the Java field is harmless but editing the string breaks the
     * mapping.
     */
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    /**
     * The field is an Integer rather than an int, so an absent or null USERID stays null instead
     * of becoming 0. Unboxing it, as in int id = getUSERID(), then throws NullPointerException.
     */
    @SerializedName("USERID")
    @Expose
    private Integer uSERID;
    @SerializedName("USERNAME")
    @Expose
    private String uSERNAME;
    /**
     * PASSWORD and PASSWORDSALT arrive as plain strings and are kept exactly as received. Nothing
     * in this class hashes, compares or clears them.
     */
    @SerializedName("PASSWORD")
    @Expose
    private String pASSWORD;
    @SerializedName("PASSWORDSALT")
    @Expose
    private String pASSWORDSALT;
    /**
     * ENTITYID, ETYID and ENTITYID1 come from three separate JSON keys into three separate fields.
     * The class never copies one into another, so each can be null or differ on its own.
     */
    @SerializedName("ENTITYID")
    @Expose
    private Integer eNTITYID;
    @SerializedName("BRANCHID")
    @Expose
    private Integer bRANCHID;
    @SerializedName("ROLEID")
    @Expose
    private Integer rOLEID;
    @SerializedName("FAILATTEMPT")
    @Expose
    private Integer fAILATTEMPT;
    /**
     * LASTLOGIN and the other date-like keys are stored as raw strings with no parsing. Any
     * conversion to a date, and the format it needs, is left to the caller.
     */
    @SerializedName("LASTLOGIN")
    @Expose
    private String lASTLOGIN;
    /**
     * STATUS and STATUS1 are separate keys, and a reply may carry one, both or neither. An absent
     * one reads back as null, not false.
     */
    @SerializedName("STATUS")
    @Expose
    private Boolean sTATUS;
    @SerializedName("FIRSTTIMELOGIN")
    @Expose
    private Boolean fIRSTTIMELOGIN;
    @SerializedName("USERTYPE")
    @Expose
    private String uSERTYPE;
    @SerializedName("FULLNAME")
    @Expose
    private String fULLNAME;
    @SerializedName("QUESTION")
    @Expose
    private String qUESTION;
    @SerializedName("ANSWER")
    @Expose
    private String aNSWER;
    /**
     * The JSON key has an underscore that the field name drops. The same holds for COUNTRY_CODE,
     * the ENTITY_ time zone and date-format keys, and the CREATED_ and MODIFIED_ keys, so match a
     * reply by the annotation string, not the field name.
     */
    @SerializedName("LANDING_PAGE")
    @Expose
    private String lANDINGPAGE;
    @SerializedName("EMAIL")
    @Expose
    private String eMAIL;
    @SerializedName("ETYID")
    @Expose
    private Integer eTYID;
    @SerializedName("ENTITYNAME")
    @Expose
    private String eNTITYNAME;
    @SerializedName("ISMULTIPLEBRANCH")
    @Expose
    private Boolean iSMULTIPLEBRANCH;
    @SerializedName("COLSTATUS")
    @Expose
    private Boolean cOLSTATUS;
    @SerializedName("ROLENAME")
    @Expose
    private String rOLENAME;
    @SerializedName("EMPLOYEEID")
    @Expose
    private Integer eMPLOYEEID;
    @SerializedName("EMPLOYEENO")
    @Expose
    private String eMPLOYEENO;
    @SerializedName("CATEGORYID")
    @Expose
    private Integer cATEGORYID;
    @SerializedName("STUDENTID")
    @Expose
    private Integer sTUDENTID;
    @SerializedName("COUNTRY_CODE")
    @Expose
    private String cOUNTRYCODE;
    @SerializedName("ENTITY_TIMEZONE")
    @Expose
    private String eNTITYTIMEZONE;
    @SerializedName("ENTITY_LONGDATEFORMAT")
    @Expose
    private String eNTITYLONGDATEFORMAT;
    @SerializedName("ISNOTIFY")
    @Expose
    private Boolean iSNOTIFY;
    @SerializedName("ENTITY_SHORTDATEFORMAT")
    @Expose
    private String eNTITYSHORTDATEFORMAT;
    /**
     * TIMETABLETYPE and EMPTIMETABLETYPE are plain boxed integers with no constants or range
     * checks, so any number the reply carries is stored unchanged.
     */
    @SerializedName("TIMETABLETYPE")
    @Expose
    private Integer tIMETABLETYPE;
    @SerializedName("PROFILEURL")
    @Expose
    private String pROFILEURL;
    @SerializedName("STUDENTPROFILE")
    @Expose
    private String sTUDENTPROFILE;
    /**
     * Because the field is typed as Object, Gson picks the Java type from the JSON value. A string
     * gives a String, true or false a Boolean, a number a Double (so 3 reads back as 3.0), an
     * object a map, an array a list, and null gives null. The same holds for ISADMISSIONOPEN,
     * RECEIPTLOGO, KEY, KEYHASH and REDIRECTURL.
     */
    @SerializedName("STUDENTNAME")
    @Expose
    private Object sTUDENTNAME;
    @SerializedName("COURSEID")
    @Expose
    private Integer cOURSEID;
    @SerializedName("ISODDEVEN")
    @Expose
    private Boolean iSODDEVEN;
    @SerializedName("PARITYTYPE")
    @Expose
    private String pARITYTYPE;
    @SerializedName("BRANCHNO")
    @Expose
    private String bRANCHNO;
    @SerializedName("ENTITYID1")
    @Expose
    private Integer eNTITYID1;
    @SerializedName("BRANCHNAME")
    @Expose
    private String bRANCHNAME;
    @SerializedName("BRANCHCODE")
    @Expose
    private String bRANCHCODE;
    @SerializedName("BRANCHADDRESS")
    @Expose
    private String bRANCHADDRESS;
    @SerializedName("BRANCHPHONENO")
    @Expose
    private String bRANCHPHONENO;
    @SerializedName("BRANCHEMAIL")
    @Expose
    private String bRANCHEMAIL;
    @SerializedName("CREATED_BY")
    @Expose
    private Integer cREATEDBY;
    @SerializedName("CREATED_DATE")
    @Expose
    private String cREATEDDATE;
    @SerializedName("MODIFIED_BY")
    @Expose
    private Integer mODIFIEDBY;
    @SerializedName("MODIFIED_DATE")
    @Expose
    private String mODIFIEDDATE;
    @SerializedName("STATUS1")
    @Expose
    private Boolean sTATUS1;
    @SerializedName("ISEMPLOYEELOGIN")
    @Expose
    private Boolean iSEMPLOYEELOGIN;
    @SerializedName("ISSTUDENTLOGIN")
    @Expose
    private Boolean iSSTUDENTLOGIN;
    @SerializedName("ISPARENTLOGIN")
    @Expose
    private Boolean iSPARENTLOGIN;
    /**
     * Unlike the other IS flags, which are Boolean, this one is an Object. A JSON true arrives as
     * a Boolean, but a JSON string "true" arrives as a String and would fail a cast to Boolean.
     */
    @SerializedName("ISADMISSIONOPEN")
    @Expose
    private Object iSADMISSIONOPEN;
    @SerializedName("BRANCHLOGO")
    @Expose
    private String bRANCHLOGO;
    @SerializedName("RECEIPTLOGO")
    @Expose
    private Object rECEIPTLOGO;
    /**
     * KEY and KEYHASH hold whatever JSON value the reply carries. The class neither checks one
     * against the other nor derives either.
     */
    @SerializedName("KEY")
    @Expose
    private Object kEY;
    @SerializedName("KEYHASH")
    @Expose
    private Object kEYHASH;
    @SerializedName("REDIRECTURL")
    @Expose
    private Object rEDIRECTURL;
    /**
     * WEBSITEURL is a String while REDIRECTURL above is an Object, so only this one can be handed
     * directly to code that expects text.
     */
    @SerializedName("WEBSITEURL")
    @Expose
    private String wEBSITEURL;
    @SerializedName("ISPRACTICLE")
    @Expose
    private Boolean iSPRACTICLE;
    @SerializedName("ISELECTIVE")
    @Expose
    private Boolean iSELECTIVE;
    @SerializedName("ISSECONDFACTOR")
    @Expose
    private Boolean iSSECONDFACTOR;
    @SerializedName("ISREGISTERAUTOINCREMENT")
    @Expose
    private Boolean iSREGISTERAUTOINCREMENT;
    @SerializedName("ALLOWDIVISION")
    @Expose
    private Boolean aLLOWDIVISION;
    @SerializedName("ADMISSIONNORESET")
    @Expose
    private Boolean aDMISSIONNORESET;
    @SerializedName("FEERECEIPTNORESET")
    @Expose
    private Boolean fEERECEIPTNORESET;
    /**
     * ISTYPE is a String despite the IS prefix that the Boolean flags use, so testing it needs a
     * string comparison, not unboxing.
     */
    @SerializedName("ISTYPE")
    @Expose
    private String iSTYPE;
    /**
     * TOTALDAYS is a boxed count with no range check, so a negative or null value passes through
     * unchanged.
     */
    @SerializedName("TOTALDAYS")
    @Expose
    private Integer tOTALDAYS;
    @SerializedName("EMPTIMETABLETYPE")
    @Expose
    private Integer eMPTIMETABLETYPE;

    /**
     * Getters return the stored reference as is, and setters store their argument without checks,
     * so setting null is allowed. If this object is written back out by a default Gson, null
     * fields are omitted from the JSON rather than written as null.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public Integer getUSERID() {
        return uSERID;
    }

    public void setUSERID(Integer uSERID) {
        this.uSERID = uSERID;
    }

    public String getUSERNAME() {
        return uSERNAME;
    }

    public void setUSERNAME(String uSERNAME) {
        this.uSERNAME = uSERNAME;
    }

    public String getPASSWORD() {
        return pASSWORD;
    }

    public void setPASSWORD(String pASSWORD) {
        this.pASSWORD = pASSWORD;
    }

    public String getPASSWORDSALT() {
        return pASSWORDSALT;
    }

    public void setPASSWORDSALT(String pASSWORDSALT) {
        this.pASSWORDSALT = pASSWORDSALT;
    }

    public Integer getENTITYID() {
        return eNTITYID;
    }

    public void setENTITYID(Integer eNTITYID) {
        this.eNTITYID = eNTITYID;
    }

    public Integer getBRANCHID() {
        return bRANCHID;
    }

    public void setBRANCHID(Integer bRANCHID) {
        this.bRANCHID = bRANCHID;
    }

    public Integer getROLEID() {
        return rOLEID;
    }

    public void setROLEID(Integer rOLEID) {
        this.rOLEID = rOLEID;
    }

    /**
     * This returns null, not 0, when FAILATTEMPT was absent, so getFAILATTEMPT() + 1 throws
     * NullPointerException in that case.
     */
    public Integer getFAILATTEMPT() {
        return fAILATTEMPT;
    }

    public void setFAILATTEMPT(Integer fAILATTEMPT) {
        this.fAILATTEMPT = fAILATTEMPT;
    }

    public String getLASTLOGIN() {
        return lASTLOGIN;
    }

    public void setLASTLOGIN(String lASTLOGIN) {
        this.lASTLOGIN = lASTLOGIN;
    }

    public Boolean getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(Boolean sTATUS) {
        this.sTATUS = sTATUS;
    }

    /**
     * A test such as if (getFIRSTTIMELOGIN()) unboxes and throws NullPointerException when the key
     * was absent. Boolean.TRUE.equals(getFIRSTTIMELOGIN()) treats absent as false instead.
     */
    public Boolean getFIRSTTIMELOGIN() {
        return fIRSTTIMELOGIN;
    }

    public void setFIRSTTIMELOGIN(Boolean fIRSTTIMELOGIN) {
        this.fIRSTTIMELOGIN = fIRSTTIMELOGIN;
    }

    public String getUSERTYPE() {
        return uSERTYPE;
    }

    public void setUSERTYPE(String uSERTYPE) {
        this.uSERTYPE = uSERTYPE;
    }

    public String getFULLNAME() {
        return fULLNAME;
    }

    public void setFULLNAME(String fULLNAME) {
        this.fULLNAME = fULLNAME;
    }

    public String getQUESTION() {
        return qUESTION;
    }

    public void setQUESTION(String qUESTION) {
        this.qUESTION = qUESTION;
    }

    public String getANSWER() {
        return aNSWER;
    }

    public void setANSWER(String aNSWER) {
        this.aNSWER = aNSWER;
    }

    public String getLANDINGPAGE() {
        return lANDINGPAGE;
    }

    public void setLANDINGPAGE(String lANDINGPAGE) {
        this.lANDINGPAGE = lANDINGPAGE;
    }

    public String getEMAIL() {
        return eMAIL;
    }

    public void setEMAIL(String eMAIL) {
        this.eMAIL = eMAIL;
    }

    public Integer getETYID() {
        return eTYID;
    }

    public void setETYID(Integer eTYID) {
        this.eTYID = eTYID;
    }

    public String getENTITYNAME() {
        return eNTITYNAME;
    }

    public void setENTITYNAME(String eNTITYNAME) {
        this.eNTITYNAME = eNTITYNAME;
    }

    public Boolean getISMULTIPLEBRANCH() {
        return iSMULTIPLEBRANCH;
    }

    public void setISMULTIPLEBRANCH(Boolean iSMULTIPLEBRANCH) {
        this.iSMULTIPLEBRANCH = iSMULTIPLEBRANCH;
    }

    public Boolean getCOLSTATUS() {
        return cOLSTATUS;
    }

    public void setCOLSTATUS(Boolean cOLSTATUS) {
        this.cOLSTATUS = cOLSTATUS;
    }

    public String getROLENAME() {
        return rOLENAME;
    }

    public void setROLENAME(String rOLENAME) {
        this.rOLENAME = rOLENAME;
    }

    public Integer getEMPLOYEEID() {
        return eMPLOYEEID;
    }

    public void setEMPLOYEEID(Integer eMPLOYEEID) {
        this.eMPLOYEEID = eMPLOYEEID;
    }

    public String getEMPLOYEENO() {
        return eMPLOYEENO;
    }

    public void setEMPLOYEENO(String eMPLOYEENO) {
        this.eMPLOYEENO = eMPLOYEENO;
    }

    public Integer getCATEGORYID() {
        return cATEGORYID;
    }

    public void setCATEGORYID(Integer cATEGORYID) {
        this.cATEGORYID = cATEGORYID;
    }

    public Integer getSTUDENTID() {
        return sTUDENTID;
    }

    public void setSTUDENTID(Integer sTUDENTID) {
        this.sTUDENTID = sTUDENTID;
    }

    public String getCOUNTRYCODE() {
        return cOUNTRYCODE;
    }

    public void setCOUNTRYCODE(String cOUNTRYCODE) {
        this.cOUNTRYCODE = cOUNTRYCODE;
    }

    public String getENTITYTIMEZONE() {
        return eNTITYTIMEZONE;
    }

    public void setENTITYTIMEZONE(String eNTITYTIMEZONE) {
        this.eNTITYTIMEZONE = eNTITYTIMEZONE;
    }

    public String getENTITYLONGDATEFORMAT() {
        return eNTITYLONGDATEFORMAT;
    }

    public void setENTITYLONGDATEFORMAT(String eNTITYLONGDATEFORMAT) {
        this.eNTITYLONGDATEFORMAT = eNTITYLONGDATEFORMAT;
    }

    /**
     * ISNOTIFY follows the same Boolean rule: null, true and false are three distinct results, and
     * only unboxing a null fails.
     */
    public Boolean getISNOTIFY() {
        return iSNOTIFY;
    }

    public void setISNOTIFY(Boolean iSNOTIFY) {
        this.iSNOTIFY = iSNOTIFY;
    }

    public String getENTITYSHORTDATEFORMAT() {
        return eNTITYSHORTDATEFORMAT;
    }

    public void setENTITYSHORTDATEFORMAT(String eNTITYSHORTDATEFORMAT) {
        this.eNTITYSHORTDATEFORMAT = eNTITYSHORTDATEFORMAT;
    }

    public Integer getTIMETABLETYPE() {
        return tIMETABLETYPE;
    }

    public void setTIMETABLETYPE(Integer tIMETABLETYPE) {
        this.tIMETABLETYPE = tIMETABLETYPE;
    }

    public String getPROFILEURL() {
        return pROFILEURL;
    }

    public void setPROFILEURL(String pROFILEURL) {
        this.pROFILEURL = pROFILEURL;
    }

    public String getSTUDENTPROFILE() {
        return sTUDENTPROFILE;
    }

    public void setSTUDENTPROFILE(String sTUDENTPROFILE) {
        this.sTUDENTPROFILE = sTUDENTPROFILE;
    }

    /**
     * The declared return type is Object, so callers must check the runtime type before casting. A
     * JSON number 7 here comes back as the Double 7.0, and its toString gives "7.0", not "7".
     */
    public Object getSTUDENTNAME() {
        return sTUDENTNAME;
    }

    public void setSTUDENTNAME(Object sTUDENTNAME) {
        this.sTUDENTNAME = sTUDENTNAME;
    }

    public Integer getCOURSEID() {
        return cOURSEID;
    }

    public void setCOURSEID(Integer cOURSEID) {
        this.cOURSEID = cOURSEID;
    }

    public Boolean getISODDEVEN() {
        return iSODDEVEN;
    }

    public void setISODDEVEN(Boolean iSODDEVEN) {
        this.iSODDEVEN = iSODDEVEN;
    }

    public String getPARITYTYPE() {
        return pARITYTYPE;
    }

    public void setPARITYTYPE(String pARITYTYPE) {
        this.pARITYTYPE = pARITYTYPE;
    }

    public String getBRANCHNO() {
        return bRANCHNO;
    }

    public void setBRANCHNO(String bRANCHNO) {
        this.bRANCHNO = bRANCHNO;
    }

    /**
     * ENTITYID1 is returned on its own and is not reconciled with getENTITYID, so code that needs
     * one entity id must choose which getter to trust.
     */
    public Integer getENTITYID1() {
        return eNTITYID1;
    }

    public void setENTITYID1(Integer eNTITYID1) {
        this.eNTITYID1 = eNTITYID1;
    }

    public String getBRANCHNAME() {
        return bRANCHNAME;
    }

    public void setBRANCHNAME(String bRANCHNAME) {
        this.bRANCHNAME = bRANCHNAME;
    }

    public String getBRANCHCODE() {
        return bRANCHCODE;
    }

    public void setBRANCHCODE(String bRANCHCODE) {
        this.bRANCHCODE = bRANCHCODE;
    }

    public String getBRANCHADDRESS() {
        return bRANCHADDRESS;
    }

    public void setBRANCHADDRESS(String bRANCHADDRESS) {
        this.bRANCHADDRESS = bRANCHADDRESS;
    }

    public String getBRANCHPHONENO() {
        return bRANCHPHONENO;
    }

    public void setBRANCHPHONENO(String bRANCHPHONENO) {
        this.bRANCHPHONENO = bRANCHPHONENO;
    }

    public String getBRANCHEMAIL() {
        return bRANCHEMAIL;
    }

    public void setBRANCHEMAIL(String bRANCHEMAIL) {
        this.bRANCHEMAIL = bRANCHEMAIL;
    }

    public Integer getCREATEDBY() {
        return cREATEDBY;
    }

    public void setCREATEDBY(Integer cREATEDBY) {
        this.cREATEDBY = cREATEDBY;
    }

    public String getCREATEDDATE() {
        return cREATEDDATE;
    }

    public void setCREATEDDATE(String cREATEDDATE) {
        this.cREATEDDATE = cREATEDDATE;
    }

    public Integer getMODIFIEDBY() {
        return mODIFIEDBY;
    }

    public void setMODIFIEDBY(Integer mODIFIEDBY) {
        this.mODIFIEDBY = mODIFIEDBY;
    }

    public String getMODIFIEDDATE() {
        return mODIFIEDDATE;
    }

    public void setMODIFIEDDATE(String mODIFIEDDATE) {
        this.mODIFIEDDATE = mODIFIEDDATE;
    }

    public Boolean getSTATUS1() {
        return sTATUS1;
    }

    public void setSTATUS1(Boolean sTATUS1) {
        this.sTATUS1 = sTATUS1;
    }

    public Boolean getISEMPLOYEELOGIN() {
        return iSEMPLOYEELOGIN;
    }

    public void setISEMPLOYEELOGIN(Boolean iSEMPLOYEELOGIN) {
        this.iSEMPLOYEELOGIN = iSEMPLOYEELOGIN;
    }

    public Boolean getISSTUDENTLOGIN() {
        return iSSTUDENTLOGIN;
    }

    public void setISSTUDENTLOGIN(Boolean iSSTUDENTLOGIN) {
        this.iSSTUDENTLOGIN = iSSTUDENTLOGIN;
    }

    public Boolean getISPARENTLOGIN() {
        return iSPARENTLOGIN;
    }

    public void setISPARENTLOGIN(Boolean iSPARENTLOGIN) {
        this.iSPARENTLOGIN = iSPARENTLOGIN;
    }

    /**
     * Check with instanceof Boolean before casting, because a string or number in the reply yields
     * a String or Double here, and a missing key yields null.
     */
    public Object getISADMISSIONOPEN() {
        return iSADMISSIONOPEN;
    }

    public void setISADMISSIONOPEN(Object iSADMISSIONOPEN) {
        this.iSADMISSIONOPEN = iSADMISSIONOPEN;
    }

    public String getBRANCHLOGO() {
        return bRANCHLOGO;
    }

    public void setBRANCHLOGO(String bRANCHLOGO) {
        this.bRANCHLOGO = bRANCHLOGO;
    }

    public Object getRECEIPTLOGO() {
        return rECEIPTLOGO;
    }

    public void setRECEIPTLOGO(Object rECEIPTLOGO) {
        this.rECEIPTLOGO = rECEIPTLOGO;
    }

    /**
     * This returns the same object Gson built, not a copy, so changing a map or list obtained here
     * also changes this response.
     */
    public Object getKEY() {
        return kEY;
    }

    public void setKEY(Object kEY) {
        this.kEY = kEY;
    }

    public Object getKEYHASH() {
        return kEYHASH;
    }

    public void setKEYHASH(Object kEYHASH) {
        this.kEYHASH = kEYHASH;
    }

    /**
     * REDIRECTURL may come back as a String, null or another JSON-derived type, so convert it only
     * after an instanceof String check.
     */
    public Object getREDIRECTURL() {
        return rEDIRECTURL;
    }

    public void setREDIRECTURL(Object rEDIRECTURL) {
        this.rEDIRECTURL = rEDIRECTURL;
    }

    public String getWEBSITEURL() {
        return wEBSITEURL;
    }

    public void setWEBSITEURL(String wEBSITEURL) {
        this.wEBSITEURL = wEBSITEURL;
    }

    public Boolean getISPRACTICLE() {
        return iSPRACTICLE;
    }

    public void setISPRACTICLE(Boolean iSPRACTICLE) {
        this.iSPRACTICLE = iSPRACTICLE;
    }

    public Boolean getISELECTIVE() {
        return iSELECTIVE;
    }

    public void setISELECTIVE(Boolean iSELECTIVE) {
        this.iSELECTIVE = iSELECTIVE;
    }

    public Boolean getISSECONDFACTOR() {
        return iSSECONDFACTOR;
    }

    public void setISSECONDFACTOR(Boolean iSSECONDFACTOR) {
        this.iSSECONDFACTOR = iSSECONDFACTOR;
    }

    /**
     * Like the other Boolean flags from here to the end, this returns null when the reply omits
     * the key, so Boolean.TRUE.equals is the non-throwing way to test it.
     */
    public Boolean getISREGISTERAUTOINCREMENT() {
        return iSREGISTERAUTOINCREMENT;
    }

    public void setISREGISTERAUTOINCREMENT(Boolean iSREGISTERAUTOINCREMENT) {
        this.iSREGISTERAUTOINCREMENT = iSREGISTERAUTOINCREMENT;
    }

    public Boolean getALLOWDIVISION() {
        return aLLOWDIVISION;
    }

    public void setALLOWDIVISION(Boolean aLLOWDIVISION) {
        this.aLLOWDIVISION = aLLOWDIVISION;
    }

    public Boolean getADMISSIONNORESET() {
        return aDMISSIONNORESET;
    }

    public void setADMISSIONNORESET(Boolean aDMISSIONNORESET) {
        this.aDMISSIONNORESET = aDMISSIONNORESET;
    }

    public Boolean getFEERECEIPTNORESET() {
        return fEERECEIPTNORESET;
    }

    public void setFEERECEIPTNORESET(Boolean fEERECEIPTNORESET) {
        this.fEERECEIPTNORESET = fEERECEIPTNORESET;
    }

    public String getISTYPE() {
        return iSTYPE;
    }

    public void setISTYPE(String iSTYPE) {
        this.iSTYPE = iSTYPE;
    }

    public Integer getTOTALDAYS() {
        return tOTALDAYS;
    }

    public void setTOTALDAYS(Integer tOTALDAYS) {
        this.tOTALDAYS = tOTALDAYS;
    }

    /**
     * EMPTIMETABLETYPE is kept apart from TIMETABLETYPE. Each is read from its own key and may be
     * null independently of the other.
     */
    public Integer getEMPTIMETABLETYPE() {
        return eMPTIMETABLETYPE;
    }

    public void setEMPTIMETABLETYPE(Integer eMPTIMETABLETYPE) {
        this.eMPTIMETABLETYPE = eMPTIMETABLETYPE;
    }

}

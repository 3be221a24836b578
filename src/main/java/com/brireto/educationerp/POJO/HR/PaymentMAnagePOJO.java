/*
 * Holds a title and an icon value, both strings, for one entry; the getters return exactly what
 * the constructor or setters stored, with no default beyond null.
 */
package com.brireto.educationerp.POJO.HR;

public class PaymentMAnagePOJO {

    String itemtitle;
    String itemicon;

    public PaymentMAnagePOJO(){}

    public PaymentMAnagePOJO(String itemtitle, String itemicon){
        this.itemtitle = itemtitle;
        this.itemicon = itemicon;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public void setItemtitle(String itemtitle) {
        this.itemtitle = itemtitle;
    }

    public String getItemicon() {
        return itemicon;
    }

    public void setItemicon(String itemicon) {
        this.itemicon = itemicon;
    }
}

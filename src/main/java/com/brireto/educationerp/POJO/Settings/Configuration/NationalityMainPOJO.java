/*
 * Holds a nationality title and id as strings; the setters store whatever they are given, null or
 * empty included, and the getters return it unchanged.
 */
package com.brireto.educationerp.POJO.Settings.Configuration;

public class NationalityMainPOJO {
    String nationality_title, nationality_id;

    public String getNationality_title() {
        return nationality_title;
    }

    public void setNationality_title(String nationality_title) {
        this.nationality_title = nationality_title;
    }

    public String getNationality_id() {
        return nationality_id;
    }

    public void setNationality_id(String nationality_id) {
        this.nationality_id = nationality_id;
    }
}

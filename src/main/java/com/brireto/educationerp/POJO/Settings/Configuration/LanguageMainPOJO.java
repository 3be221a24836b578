/*
 * Holds a language name and a language id as strings behind plain getters and setters; both stay
 * null until set, and the setters store any value, null included, without checks.
 */
package com.brireto.educationerp.POJO.Settings.Configuration;

public class LanguageMainPOJO {

    String Language_name, Language_id ;

    public String getLanguage_name() {
        return Language_name;
    }

    public void setLanguage_name(String Language_name) {
        this.Language_name = Language_name;
    }

    public String getLanguage_id() {
        return Language_id;
    }

    public void setLanguage_id(String Language_id) {
        this.Language_id = Language_id;
    }
}

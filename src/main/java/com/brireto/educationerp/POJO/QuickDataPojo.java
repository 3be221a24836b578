/*
 * Holds a menu name and icon with no accessors, so only same-package code reaches them.
 */
package com.brireto.educationerp.POJO;

public class QuickDataPojo {
    String menuName;
    String icon;

}

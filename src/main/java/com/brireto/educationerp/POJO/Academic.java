package com.brireto.educationerp.POJO;

/**
 * Entry type of the list that the admin home declares.
 */
public class Academic {
}

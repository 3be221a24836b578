package com.brireto.educationerp.POJO.Communication.DashboardManagement;

/**
 * Entry type of the course list that the notice screens declare.
 */
public class CourseNamePOJO {
}

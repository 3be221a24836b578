package com.brireto.educationerp.POJO.Academics.Placement;

/**
 * Entry type of the course list that the job screens declare.
 */
public class CourseRecyclerPOJO {
}

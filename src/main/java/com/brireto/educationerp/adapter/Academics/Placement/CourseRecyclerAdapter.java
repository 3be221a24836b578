package com.brireto.educationerp.adapter.Academics.Placement;

/**
 * Course list type declared by the job create and edit screens. Those screens pick their courses
 * through CourseCheckboxListActivity and its CourseMultiSelectAdapter, so nothing builds or
 * reads an instance of this class.
 */
public class CourseRecyclerAdapter {
}

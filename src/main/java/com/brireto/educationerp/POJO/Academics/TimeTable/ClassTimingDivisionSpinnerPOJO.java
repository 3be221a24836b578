package com.brireto.educationerp.POJO.Academics.TimeTable;

/**
 * Entry type of the division lists that the class timing and online test screens declare.
 */
public class ClassTimingDivisionSpinnerPOJO {
}

package com.brireto.educationerp.POJO.Student.Examination;

/**
 * Number and name of one exam hall, an entry of the hall list.
 */
public class ExamHallNoListPOJO {

    /**
     * Hall_no is text, so sorting halls by it compares characters: "10" comes before "2".
     */
    private String Hall_no;
    private String Hall_name;

    public String getHall_no() {
        return Hall_no;
    }

    public void setHall_no(String hall_no) {
        Hall_no = hall_no;
    }

    public String getHall_name() {
        return Hall_name;
    }

    public void setHall_name(String hall_name) {
        Hall_name = hall_name;
    }
}

package com.brireto.educationerp.POJO.Academics.TimeTable;

/**
 * Id and name of one lecture, an entry of the lecture spinner.
 */
public class LectureDataPOJO {

    /**
     * Both fields start null until set; nothing here ties LectureId to LectureName or validates
     * either.
     */
    private String LectureId;
    private String LectureName;

    public String getLectureId() {
        return LectureId;
    }

    public void setLectureId(String lectureId) {
        LectureId = lectureId;
    }

    public String getLectureName() {
        return LectureName;
    }

    public void setLectureName(String lectureName) {
        LectureName = lectureName;
    }
}

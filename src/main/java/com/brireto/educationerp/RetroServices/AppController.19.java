package com.brireto.educationerp.RetroServices;

import android.app.Application;
import java.util.ArrayList;

/**
 * Holds the current pick from each selection screen so that later screens can read it back.
 * Android creates one Application instance per process, so every caller that reaches it shares
 * these fields. Nothing here writes them to storage, so all values start over when the process is
 * recreated.
 */
public class AppController extends Application {
    /**
     * Each selection is kept as an ID, a display name and a position. Each setter writes only its
     * own field, so a caller that changes one part of a selection sets the other two as well;
     * otherwise a reader can see a new ID beside an old name or position.
     */
    String  moderator_CourseID;
    String  moderator_CourseNAme;
    /**
     * Position fields start at 0 and String fields start at null until a setter runs. An unset
     * position therefore reads the same as a real choice of the first entry, while an unset ID or
     * name shows up as null. Setters take any int with no range check, so a reader that indexes a
     * list with a stored position checks it against the list size first.
     */
    int moderator_CoursePOs;

    String  moderator_AcademicID;
    String  moderator_AcademicNAme;
    int moderator_AcademicPOs;

    String  moderator_BatchID;
    String  moderator_BatchNAme;
    int moderator_BatchPOs;

    String  moderator_SectionID;
    String  moderator_SectionNAme;
    int moderator_SectionPos;

    String  moderator_DivID;
    String  moderator_DivName;
    int moderator_DivPOs;

    /**
     * The hall arrangement, create hall, exam and supervisor groups below follow the same ID, name
     * and position pattern. Each group is independent: writing one never clears or changes another
     * with a similar name, such as moderator_AcademicID and hall_arrangement_academicID.
     */
    int hall_arrangement_academicPOS;
    String hall_arrangement_academicID;
    String hall_arrangement_academicName;

    int hall_arrangement_roomcatPos;
    String hall_arrangement_roomcatID;
    String hall_arrangement_roomcatName;



    int create_hall_roomcatPos;
    String  create_hall_roomcatID;
    String  create_hall_roomcatName;


    String exam_name_ID;
    String exam_name_NAme;
    int exam_name_Pos;

    String exam_hall_noID;
    String exam_hall_noNAme;
    int exam_hall_noPOs;


    String superviser_assign_courseId;
    String superviser_Assign_courseName;
    int superviser_assign_coursePOs;


    ////////hall arrangement exam timetable
    String  hall_arrangement_Student_examTimeNAme;
    String  hall_arrangement_student_examTImeID;
    int  hall_arrangement_student_examTimePos;

    int  hall_arrangement_student_hallNoPOs;
    String  hall_arrangement_student_hallNoName;
    String  hall_arrangement_student_hallNoId;

    int  hall_arrangement_student_classrommPOs;
    String  hall_arrangement_student_classroomID;
    String  hall_arrangement_student_classroomNAme;

    int  hall_arrangement_student_ExamNAmePos;
    String  hall_arrangement_student_ExamNAmeID;
    String  hall_arrangement_student_ExamNAme;

    int  hall_arrangement_student_AcademicPos;
    String  hall_arrangement_student_AcademicID;
    String  hall_arrangement_student_AcademicNAme;

    int create_hall_batchPos;
    String create_hall_batchID;
    String create_hall_batchName;

    int create_hall_sectionPos;
    String create_hall_sectionID;
    String create_hall_sectionNAme;

    int create_hall_coursePos;
    String create_hall_courseID;
    String create_hall_courseName;

    int create_hall_no_POs;
    String create_hall_no_ID;
    String create_hall_no_Name;


    /**
     * Both lists stay null until their setter runs, so readers check for null before iterating.
     * Nothing here ties their lengths together, so code that reads the same index from both checks
     * each size first.
     */
    ArrayList<String> arrangement_examTime;
    ArrayList<String> arrangement_timetableID;



    int supervisor_employeePos;
    String supervisor_employeeID;
    String supervisor_employeeName;

    /**
     * These values have no position field and are handed on exactly as they were set. A reader
     * gets null for any value that was not set earlier in the same process.
     */
    String Pass_CreateHall_TImeTableID;
    String Pass_CreateHall_ExamTImeNAme;

    String PAss_Create_AcademicID;

    String Pass_Create_ActiveExamID;
    /**
     * Kept as a String, not a number. A reader that needs the count parses it, and
     * Integer.parseInt throws NumberFormatException on null, empty or non-digit text.
     */
    String Pass_Create_Hall_NoOFStudent;

    String edit_selected_academicID;
    String edit_Selected_batchID;

    String create_moderator_CourseSpinnerID;
    String create_moderator_CourseSpinnerName;
    int  Subject_Pos;
    String  Subject_SelectedName;
    String  Subject_SelectedID;

    public void setCreate_moderator_CourseSpinnerID(String create_moderator_CourseSpinnerID) {
        this.create_moderator_CourseSpinnerID = create_moderator_CourseSpinnerID;
    }
    public String getCreate_moderator_CourseSpinnerName() {
        return create_moderator_CourseSpinnerName;
    }
    public void setCreate_moderator_CourseSpinnerName(String create_moderator_CourseSpinnerName) {
        this.create_moderator_CourseSpinnerName = create_moderator_CourseSpinnerName;
    }

    public int getModerator_DivPOs() {
        return moderator_DivPOs;
    }

    public void setModerator_DivPOs(int moderator_DivPOs) {
        this.moderator_DivPOs = moderator_DivPOs;
    }
    public String getModerator_DivID() {
        return moderator_DivID;
    }

    public void setModerator_DivID(String moderator_DivID) {
        this.moderator_DivID = moderator_DivID;
    }
    public String getModerator_DivName() {
        return moderator_DivName;
    }

    public void setModerator_DivName(String moderator_DivName) {
        this.moderator_DivName = moderator_DivName;
    }
    public int getModerator_SectionPos() {
        return moderator_SectionPos;
    }

    public void setModerator_SectionPos(int moderator_SectionPos) {
        this.moderator_SectionPos = moderator_SectionPos;
    }
    public String getModerator_SectionID() {
        return moderator_SectionID;
    }

    public void setModerator_SectionID(String moderator_SectionID) {
        this.moderator_SectionID = moderator_SectionID;
    }
    public String getModerator_SectionNAme() {
        return moderator_SectionNAme;
    }

    public void setModerator_SectionNAme(String moderator_SectionNAme) {
        this.moderator_SectionNAme = moderator_SectionNAme;
    }

    public int getModerator_BatchPOs() {
        return moderator_BatchPOs;
    }

    public void setModerator_BatchPOs(int moderator_BatchPOs) {
        this.moderator_BatchPOs = moderator_BatchPOs;
    }
    public String getModerator_BatchID() {
        return moderator_BatchID;
    }

    public void setModerator_BatchID(String moderator_BatchID) {
        this.moderator_BatchID = moderator_BatchID;
    }
    public String getModerator_BatchNAme() {
        return moderator_BatchNAme;
    }

    public void setModerator_BatchNAme(String moderator_BatchNAme) {
        this.moderator_BatchNAme = moderator_BatchNAme;
    }

    public int getModerator_CoursePOs() {
        return moderator_CoursePOs;
    }

    public void setModerator_CoursePOs(int moderator_CoursePOs) {
        this.moderator_CoursePOs = moderator_CoursePOs;
    }

    public String getModerator_CourseID() {
        return moderator_CourseID;
    }

    public void setModerator_CourseID(String moderator_CourseID) {
        this.moderator_CourseID = moderator_CourseID;
    }

    public String getModerator_CourseNAme() {
        return moderator_CourseNAme;
    }

    public void setModerator_CourseNAme(String moderator_CourseNAme) {
        this.moderator_CourseNAme = moderator_CourseNAme;
    }

    public int getModerator_AcademicPOs() {
        return moderator_AcademicPOs;
    }

    public void setModerator_AcademicPOs(int moderator_AcademicPOs) {
        this.moderator_AcademicPOs = moderator_AcademicPOs;
    }

    public String getModerator_AcademicID() {
        return moderator_AcademicID;
    }

    public void setModerator_AcademicID(String moderator_AcademicID) {
        this.moderator_AcademicID = moderator_AcademicID;
    }

    public String getModerator_AcademicNAme() {
        return moderator_AcademicNAme;
    }

    public void setModerator_AcademicNAme(String moderator_AcademicNAme) {
        this.moderator_AcademicNAme = moderator_AcademicNAme;
    }

    public String getPass_Create_Hall_NoOFStudent() {
        return Pass_Create_Hall_NoOFStudent;
    }

    /**
     * The field name starts with a capital letter and the parameter does not. Java tells them
     * apart by case, so the assignment needs no this. prefix. The same holds in the other setters
     * of this shape further down.
     */
    public void setPass_Create_Hall_NoOFStudent(String pass_Create_Hall_NoOFStudent) {
        Pass_Create_Hall_NoOFStudent = pass_Create_Hall_NoOFStudent;
    }

    public String getPass_Create_ActiveExamID() {
        return Pass_Create_ActiveExamID;
    }

    public void setPass_Create_ActiveExamID(String pass_Create_ActiveExamID) {
        Pass_Create_ActiveExamID = pass_Create_ActiveExamID;
    }

    public String getPAss_Create_AcademicID() {
        return PAss_Create_AcademicID;
    }

    public void setPAss_Create_AcademicID(String PAss_Create_AcademicID) {
        this.PAss_Create_AcademicID = PAss_Create_AcademicID;
    }

    public String getPass_CreateHall_TImeTableID() {
        return Pass_CreateHall_TImeTableID;
    }

    public void setPass_CreateHall_TImeTableID(String pass_CreateHall_TImeTableID) {
        Pass_CreateHall_TImeTableID = pass_CreateHall_TImeTableID;
    }

    public String getPass_CreateHall_ExamTImeNAme() {
        return Pass_CreateHall_ExamTImeNAme;
    }

    public void setPass_CreateHall_ExamTImeNAme(String pass_CreateHall_ExamTImeNAme) {
        Pass_CreateHall_ExamTImeNAme = pass_CreateHall_ExamTImeNAme;
    }






    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the result
     * changes what every other reader of this getter sees.
     */
    public ArrayList<String> getArrangement_examTime() {
        return arrangement_examTime;
    }

    /**
     * Stores the caller's list by reference, with no copy. Later changes the caller makes to that
     * list are seen here too, and passing null clears the stored value.
     */
    public void setArrangement_examTime(ArrayList<String> arrangement_examTime) {
        this.arrangement_examTime = arrangement_examTime;
    }

    public ArrayList<String> getArrangement_timetableID() {
        return arrangement_timetableID;
    }

    public void setArrangement_timetableID(ArrayList<String> arrangement_timetableID) {
        this.arrangement_timetableID = arrangement_timetableID;
    }

    public int getCreate_hall_sectionPos() {
        return create_hall_sectionPos;
    }

    public void setCreate_hall_sectionPos(int create_hall_sectionPos) {
        this.create_hall_sectionPos = create_hall_sectionPos;
    }

    public String getCreate_hall_sectionID() {
        return create_hall_sectionID;
    }

    public void setCreate_hall_sectionID(String create_hall_sectionID) {
        this.create_hall_sectionID = create_hall_sectionID;
    }

    public String getCreate_hall_sectionNAme() {
        return create_hall_sectionNAme;
    }

    public void setCreate_hall_sectionNAme(String create_hall_sectionNAme) {
        this.create_hall_sectionNAme = create_hall_sectionNAme;
    }


    public int getCreate_hall_batchPos() {
        return create_hall_batchPos;
    }

    public void setCreate_hall_batchPos(int create_hall_batchPos) {
        this.create_hall_batchPos = create_hall_batchPos;
    }

    public String getCreate_hall_batchID() {
        return create_hall_batchID;
    }

    public void setCreate_hall_batchID(String create_hall_batchID) {
        this.create_hall_batchID = create_hall_batchID;
    }

    public String getCreate_hall_batchName() {
        return create_hall_batchName;
    }

    public void setCreate_hall_batchName(String create_hall_batchName) {
        this.create_hall_batchName = create_hall_batchName;
    }

    public int getCreate_hall_coursePos() {
        return create_hall_coursePos;
    }

    public void setCreate_hall_coursePos(int create_hall_coursePos) {
        this.create_hall_coursePos = create_hall_coursePos;
    }

    public String getCreate_hall_courseID() {
        return create_hall_courseID;
    }

    public void setCreate_hall_courseID(String create_hall_courseID) {
        this.create_hall_courseID = create_hall_courseID;
    }

    public String getCreate_hall_courseName() {
        return create_hall_courseName;
    }

    public void setCreate_hall_courseName(String create_hall_courseName) {
        this.create_hall_courseName = create_hall_courseName;
    }
    public int getCreate_hall_no_POs() {
        return create_hall_no_POs;
    }

    public void setCreate_hall_no_POs(int create_hall_no_POs) {
        this.create_hall_no_POs = create_hall_no_POs;
    }

    public String getCreate_hall_no_ID() {
        return create_hall_no_ID;
    }

    public void setCreate_hall_no_ID(String create_hall_no_ID) {
        this.create_hall_no_ID = create_hall_no_ID;
    }

    public String getCreate_hall_no_Name() {
        return create_hall_no_Name;
    }

    public void setCreate_hall_no_Name(String create_hall_no_Name) {
        this.create_hall_no_Name = create_hall_no_Name;
    }


    public int getCreate_hall_roomcatPos() {
        return create_hall_roomcatPos;
    }

    public void setCreate_hall_roomcatPos(int create_hall_roomcatPos) {
        this.create_hall_roomcatPos = create_hall_roomcatPos;
    }

    public String getCreate_hall_roomcatID() {
        return create_hall_roomcatID;
    }

    public void setCreate_hall_roomcatID(String create_hall_roomcatID) {
        this.create_hall_roomcatID = create_hall_roomcatID;
    }

    public String getCreate_hall_roomcatName() {
        return create_hall_roomcatName;
    }

    public void setCreate_hall_roomcatName(String create_hall_roomcatName) {
        this.create_hall_roomcatName = create_hall_roomcatName;
    }

    public int getSupervisor_employeePos() {
        return supervisor_employeePos;
    }

    public void setSupervisor_employeePos(int supervisor_employeePos) {
        this.supervisor_employeePos = supervisor_employeePos;
    }

    public String getSupervisor_employeeID() {
        return supervisor_employeeID;
    }

    public void setSupervisor_employeeID(String supervisor_employeeID) {
        this.supervisor_employeeID = supervisor_employeeID;
    }

    public String getSupervisor_employeeName() {
        return supervisor_employeeName;
    }

    public void setSupervisor_employeeName(String supervisor_employeeName) {
        this.supervisor_employeeName = supervisor_employeeName;
    }



    public int getSuperviser_assign_coursePOs() {
        return superviser_assign_coursePOs;
    }

    public void setSuperviser_assign_coursePOs(int superviser_assign_coursePOs) {
        this.superviser_assign_coursePOs = superviser_assign_coursePOs;
    }

    public String getSuperviser_assign_courseId() {
        return superviser_assign_courseId;
    }

    public void setSuperviser_assign_courseId(String superviser_assign_courseId) {
        this.superviser_assign_courseId = superviser_assign_courseId;
    }

    public String getSuperviser_Assign_courseName() {
        return superviser_Assign_courseName;
    }

    public void setSuperviser_Assign_courseName(String superviser_Assign_courseName) {
        this.superviser_Assign_courseName = superviser_Assign_courseName;
    }


    public int getHall_arrangement_student_examTimePos() {
        return hall_arrangement_student_examTimePos;
    }

    public void setHall_arrangement_student_examTimePos(int hall_arrangement_student_examTimePos) {
        this.hall_arrangement_student_examTimePos = hall_arrangement_student_examTimePos;
    }

    public String getHall_arrangement_student_examTImeID() {
        return hall_arrangement_student_examTImeID;
    }

    public void setHall_arrangement_student_examTImeID(String hall_arrangement_student_examTImeID) {
        this.hall_arrangement_student_examTImeID = hall_arrangement_student_examTImeID;
    }

    public String getHall_arrangement_Student_examTimeNAme() {
        return hall_arrangement_Student_examTimeNAme;
    }

    public void setHall_arrangement_Student_examTimeNAme(String hall_arrangement_Student_examTimeNAme) {
        this.hall_arrangement_Student_examTimeNAme = hall_arrangement_Student_examTimeNAme;
    }

    public int getHall_arrangement_student_hallNoPOs() {
        return hall_arrangement_student_hallNoPOs;
    }

    public void setHall_arrangement_student_hallNoPOs(int hall_arrangement_student_hallNoPOs) {
        this.hall_arrangement_student_hallNoPOs = hall_arrangement_student_hallNoPOs;
    }

    public String getHall_arrangement_student_hallNoId() {
        return hall_arrangement_student_hallNoId;
    }

    public void setHall_arrangement_student_hallNoId(String hall_arrangement_student_hallNoId) {
        this.hall_arrangement_student_hallNoId = hall_arrangement_student_hallNoId;
    }

    public String getHall_arrangement_student_hallNoName() {
        return hall_arrangement_student_hallNoName;
    }

    public void setHall_arrangement_student_hallNoName(String hall_arrangement_student_hallNoName) {
        this.hall_arrangement_student_hallNoName = hall_arrangement_student_hallNoName;
    }

    public int getHall_arrangement_student_classrommPOs() {
        return hall_arrangement_student_classrommPOs;
    }

    public void setHall_arrangement_student_classrommPOs(int hall_arrangement_student_classrommPOs) {
        this.hall_arrangement_student_classrommPOs = hall_arrangement_student_classrommPOs;
    }

    public String getHall_arrangement_student_classroomID() {
        return hall_arrangement_student_classroomID;
    }

    public void setHall_arrangement_student_classroomID(String hall_arrangement_student_classroomID) {
        this.hall_arrangement_student_classroomID = hall_arrangement_student_classroomID;
    }

    public String getHall_arrangement_student_classroomNAme() {
        return hall_arrangement_student_classroomNAme;
    }

    public void setHall_arrangement_student_classroomNAme(String hall_arrangement_student_classroomNAme) {
        this.hall_arrangement_student_classroomNAme = hall_arrangement_student_classroomNAme;
    }

    public int getHall_arrangement_student_ExamNAmePos() {
        return hall_arrangement_student_ExamNAmePos;
    }

    public void setHall_arrangement_student_ExamNAmePos(int hall_arrangement_student_ExamNAmePos) {
        this.hall_arrangement_student_ExamNAmePos = hall_arrangement_student_ExamNAmePos;
    }

    public String getHall_arrangement_student_ExamNAmeID() {
        return hall_arrangement_student_ExamNAmeID;
    }

    public void setHall_arrangement_student_ExamNAmeID(String hall_arrangement_student_ExamNAmeID) {
        this.hall_arrangement_student_ExamNAmeID = hall_arrangement_student_ExamNAmeID;
    }

    public String getHall_arrangement_student_ExamNAme() {
        return hall_arrangement_student_ExamNAme;
    }

    public void setHall_arrangement_student_ExamNAme(String hall_arrangement_student_ExamNAme) {
        this.hall_arrangement_student_ExamNAme = hall_arrangement_student_ExamNAme;
    }


    public int getHall_arrangement_student_AcademicPos() {
        return hall_arrangement_student_AcademicPos;
    }

    public void setHall_arrangement_student_AcademicPos(int hall_arrangement_student_AcademicPos) {
        this.hall_arrangement_student_AcademicPos = hall_arrangement_student_AcademicPos;
    }

    public String getHall_arrangement_student_AcademicID() {
        return hall_arrangement_student_AcademicID;
    }

    public void setHall_arrangement_student_AcademicID(String hall_arrangement_student_AcademicID) {
        this.hall_arrangement_student_AcademicID = hall_arrangement_student_AcademicID;
    }

    public String getHall_arrangement_student_AcademicNAme() {
        return hall_arrangement_student_AcademicNAme;
    }

    public void setHall_arrangement_student_AcademicNAme(String hall_arrangement_student_AcademicNAme) {
        this.hall_arrangement_student_AcademicNAme = hall_arrangement_student_AcademicNAme;
    }

    public int getHall_arrangement_roomcatPos() {
        return hall_arrangement_roomcatPos;
    }

    public void setHall_arrangement_roomcatPos(int hall_arrangement_roomcatPos) {
        this.hall_arrangement_roomcatPos = hall_arrangement_roomcatPos;
    }

    public String getHall_arrangement_roomcatID() {
        return hall_arrangement_roomcatID;
    }

    public void setHall_arrangement_roomcatID(String hall_arrangement_roomcatID) {
        this.hall_arrangement_roomcatID = hall_arrangement_roomcatID;
    }

    public String getHall_arrangement_roomcatName() {
        return hall_arrangement_roomcatName;
    }

    public void setHall_arrangement_roomcatName(String hall_arrangement_roomcatName) {
        this.hall_arrangement_roomcatName = hall_arrangement_roomcatName;
    }



    public int getExam_hall_noPOs() {
        return exam_hall_noPOs;
    }

    public void setExam_hall_noPOs(int exam_hall_noPOs) {
        this.exam_hall_noPOs = exam_hall_noPOs;
    }

    public String getExam_hall_noID() {
        return exam_hall_noID;
    }

    public void setExam_hall_noID(String exam_hall_noID) {
        this.exam_hall_noID = exam_hall_noID;
    }

    public String getExam_hall_noNAme() {
        return exam_hall_noNAme;
    }

    public void setExam_hall_noNAme(String exam_hall_noNAme) {
        this.exam_hall_noNAme = exam_hall_noNAme;
    }


    public int getExam_name_Pos() {
        return exam_name_Pos;
    }

    public void setExam_name_Pos(int exam_name_Pos) {
        this.exam_name_Pos = exam_name_Pos;
    }

    public String getExam_name_ID() {
        return exam_name_ID;
    }

    public void setExam_name_ID(String exam_name_ID) {
        this.exam_name_ID = exam_name_ID;
    }

    public String getExam_name_NAme() {
        return exam_name_NAme;
    }

    public void setExam_name_NAme(String exam_name_NAme) {
        this.exam_name_NAme = exam_name_NAme;
    }





    public int getHall_arrangement_academicPOS() {
        return hall_arrangement_academicPOS;
    }

    public void setHall_arrangement_academicPOS(int hall_arrangement_academicPOS) {
        this.hall_arrangement_academicPOS = hall_arrangement_academicPOS;
    }

    public String getHall_arrangement_academicID() {
        return hall_arrangement_academicID;
    }

    public void setHall_arrangement_academicID(String hall_arrangement_academicID) {
        this.hall_arrangement_academicID = hall_arrangement_academicID;
    }

    public String getHall_arrangement_academicName() {
        return hall_arrangement_academicName;
    }

    public void setHall_arrangement_academicName(String hall_arrangement_academicName) {
        this. hall_arrangement_academicName = hall_arrangement_academicName;
    }

    /**
     * The Subject fields are separate from the Edit_update_Subject fields declared further down. A
     * pick stored through one set of accessors does not show through the other.
     */
    public int getSubject_Pos() {
        return Subject_Pos;
    }

    public void setSubject_Pos(int subject_Pos) {
        Subject_Pos = subject_Pos;
    }

    public String getSubject_SelectedName() {
        return Subject_SelectedName;
    }

    public void setSubject_SelectedName(String subject_SelectedName) {
        Subject_SelectedName = subject_SelectedName;
    }

    public String getSubject_SelectedID() {
        return Subject_SelectedID;
    }

    public void setSubject_SelectedID(String subject_SelectedID) {
        Subject_SelectedID = subject_SelectedID;
    }

    /**
     * Fields declared here and further down among the methods behave the same as those at the top.
     * None has an initializer, so each starts at null or 0 like the rest.
     */
    String Selected_exam_timetable_academicID;
    String Selected_exam_timetable_batchID;
    String Selected_exam_timetable_sectionID;
     public String getSelected_exam_timetable_academicID() {
                return Selected_exam_timetable_academicID;
            }
            public void setSelected_exam_timetable_academicID(String selected_exam_timetable_academicID) {
                Selected_exam_timetable_academicID = selected_exam_timetable_academicID;
            }

                public String getSelected_exam_timetable_batchID() {
                return Selected_exam_timetable_batchID;
                
            }
            public void setSelected_exam_timetable_batchID(String selected_exam_timetable_batchID) {
                Selected_exam_timetable_batchID = selected_exam_timetable_batchID;
            }

                    public String getSelected_exam_timetable_sectionID() {
                return Selected_exam_timetable_sectionID;
            }

                public void setSelected_exam_timetable_sectionID(String selected_exam_timetable_sectionID)
            {
                Selected_exam_timetable_sectionID = selected_exam_timetable_sectionID;
            }

    public String getEdit_update_examID() {
        return edit_update_examID;
    }

    public void setEdit_update_examID(String edit_update_examID) {
        this.edit_update_examID = edit_update_examID;
    }

    String edit_update_examID;

    public int getEdit_update_SubjectPOs() {
        return Edit_update_SubjectPOs;
    }

    public void setEdit_update_SubjectPOs(int edit_update_SubjectPOs) {
        Edit_update_SubjectPOs = edit_update_SubjectPOs;
    }

    public String getEdit_update_SubjectID() {
        return Edit_update_SubjectID;
    }

    public void setEdit_update_SubjectID(String edit_update_SubjectID) {
        Edit_update_SubjectID = edit_update_SubjectID;
    }

    public String getEdit_update_SubjectNAme() {
        return Edit_update_SubjectNAme;
    }

    public void setEdit_update_SubjectNAme(String edit_update_SubjectNAme) {
        Edit_update_SubjectNAme = edit_update_SubjectNAme;
    }

    int Edit_update_SubjectPOs;
    String Edit_update_SubjectID;
    String Edit_update_SubjectNAme;

    public String getEdit_selected_academicID() {
        return edit_selected_academicID;
    }

    public void setEdit_selected_academicID(String edit_selected_academicID) {
        this.edit_selected_academicID = edit_selected_academicID;
    }



    public String getEdit_Selected_batchID() {
        return edit_Selected_batchID;
    }






}

package com.brireto.educationerp.RetroServices;

import android.app.Application;

/**
 * Process-wide holder that passes selections between screens. The platform creates one instance
 * per process before any activity runs, but only when this class is named as the application in
 * the manifest. Nothing here is saved to disk. If the system kills the process, it can recreate
 * the last activity while every field here is back to null or 0, so readers must handle those
 * defaults even after a screen has set a value.
 */
public class AppController extends Application {

    /**
     * Every String field starts as null, and the setters store exactly what they receive,
     * including null. Java strings are immutable, so a stored value cannot change afterwards
     * through the caller's reference.
     */
    String SalaryModuleCourseFlag;
    String EmployeeRoleIdFlag;
    String EmployeeAllCourseFlag;
    /**
     * Several fields share one declaration here. Each still has its own getter and setter below,
     * and they are not linked in any way.
     */
    String EmployeeDepartmentFlag,EmployeeDesignationFlag,EmployeeCategoryFlag,SubjectFlagCrateEdit;
    String EditAssignmentCUrrentAcademicId;
    String CreateAssignmentCurrentAcademicId;
    /**
     * Each flag is a separate String with no shared reset. A value left by an earlier screen stays
     * until some caller overwrites it or the process ends.
     */
    String ExamCourseFlag,ExamBatchFlag,ExamSectionFlag,ExamDivFlag,ExamQuestionCategoryFlag,ExamTestNAmeFlag;
    /**
     * These id and name fields come in pairs, but each pair is set by two separate calls. Until
     * both calls have run, a reader can get a new id with a stale name, or the reverse.
     */
    String BatchOnlineTestFlag,SectionOnlineTestFlag,DivOnlineTestFlag,CourseONlineTestFlag
            ,OnlineExamAcademicId,OnlineExamAcademicName,OnlineExamCourseId,OnlineExamCourseName,OnlineExamBatchId,
    OnlineExamBatchNAme,OnlineExamSectionID,OnlineExamSectionNAme,OnlineExamDivID,OnlineExamDivNAme;
    /**
     * The id and name pairs here are independent of the online exam pairs above, even where the
     * level matches. Setting a course here does not change the online exam course.
     */
    String QuestionCAtegoryDivID,QuestionCAtegoryDivName,QuestionCategorySectionId,QuestionCAtegorySectionNAme,
    QuestionCAtegoryBatchId,QuestionCAtegoryBatchNAme,QuestionCAtegoryAcvademicId,QuestionCAtegoryAcademicName,
    QuestionCategoryCourseId,QuestionCategoryCourseName;
    public String getSalaryModuleCourseFlag() {
        return SalaryModuleCourseFlag;
    }

    public void setSalaryModuleCourseFlag(String salaryModuleCourseFlag) {
        SalaryModuleCourseFlag = salaryModuleCourseFlag;
    }
    public String getEmployeeRoleIdFlag() {
        return EmployeeRoleIdFlag;
    }

    public void setEmployeeRoleIdFlag(String employeeRoleIdFlag) {
        EmployeeRoleIdFlag = employeeRoleIdFlag;
    }
    public String getEmployeeAllCourseFlag() {
        return EmployeeAllCourseFlag;
    }

    public void setEmployeeAllCourseFlag(String employeeAllCourseFlag) {
        EmployeeAllCourseFlag = employeeAllCourseFlag;
    }
    public String getEmployeeDepartmentFlag() {
        return EmployeeDepartmentFlag;
    }

    public void setEmployeeDepartmentFlag(String employeeDepartmentFlag) {
        EmployeeDepartmentFlag = employeeDepartmentFlag;
    }
    public String getEmployeeDesignationFlag() {
        return EmployeeDesignationFlag;
    }

    public void setEmployeeDesignationFlag(String employeeDesignationFlag) {
        EmployeeDesignationFlag = employeeDesignationFlag;
    }
    public String getEmployeeCategoryFlag() {
        return EmployeeCategoryFlag;
    }

    public void setEmployeeCategoryFlag(String employeeCategoryFlag) {
        EmployeeCategoryFlag = employeeCategoryFlag;
    }
    public String getSubjectFlagCrateEdit() {
        return SubjectFlagCrateEdit;
    }

    public void setSubjectFlagCrateEdit(String subjectFlagCrateEdit) {
        SubjectFlagCrateEdit = subjectFlagCrateEdit;
    }

    /**
     * The edit and create assignment screens keep separate academic ids, declared just above, so
     * setting one does not affect the other.
     */
    public String getEditAssignmentCUrrentAcademicId() {
        return EditAssignmentCUrrentAcademicId;
    }

    public void setEditAssignmentCUrrentAcademicId(String editAssignmentCUrrentAcademicId) {
        EditAssignmentCUrrentAcademicId = editAssignmentCUrrentAcademicId;
    }

    public String getCreateAssignmentCurrentAcademicId() {
        return CreateAssignmentCurrentAcademicId;
    }

    public void setCreateAssignmentCurrentAcademicId(String createAssignmentCurrentAcademicId) {
        CreateAssignmentCurrentAcademicId = createAssignmentCurrentAcademicId;
    }
    public String getExamCourseFlag() {
        return ExamCourseFlag;
    }

    public void setExamCourseFlag(String examCourseFlag) {
        ExamCourseFlag = examCourseFlag;
    }
    public String getExamBatchFlag() {
        return ExamBatchFlag;
    }

    public void setExamBatchFlag(String examBatchFlag) {
        ExamBatchFlag = examBatchFlag;
    }
    public String getExamSectionFlag() {
        return ExamSectionFlag;
    }

    public void setExamSectionFlag(String examSectionFlag) {
        ExamSectionFlag = examSectionFlag;
    }
    public String getExamDivFlag() {
        return ExamDivFlag;
    }

    public void setExamDivFlag(String examDivFlag) {
        ExamDivFlag = examDivFlag;
    }
    public String getExamQuestionCategoryFlag() {
        return ExamQuestionCategoryFlag;
    }

    public void setExamQuestionCategoryFlag(String examQuestionCategoryFlag) {
        ExamQuestionCategoryFlag = examQuestionCategoryFlag;
    }
    public String getExamTestNAmeFlag() {
        return ExamTestNAmeFlag;
    }

    public void setExamTestNAmeFlag(String examTestNAmeFlag) {
        ExamTestNAmeFlag = examTestNAmeFlag;
    }
    public String getBatchOnlineTestFlag() {
        return BatchOnlineTestFlag;
    }

    public void setBatchOnlineTestFlag(String batchOnlineTestFlag) {
        BatchOnlineTestFlag = batchOnlineTestFlag;
    }

    /**
     * Each online-test flag has its own accessor pair. Changing the batch flag leaves the section,
     * division and course flags as they were.
     */
    public String getSectionOnlineTestFlag() {
        return SectionOnlineTestFlag;
    }

    public void setSectionOnlineTestFlag(String sectionOnlineTestFlag) {
        SectionOnlineTestFlag = sectionOnlineTestFlag;
    }
    public String getDivOnlineTestFlag() {
        return DivOnlineTestFlag;
    }

    public void setDivOnlineTestFlag(String divOnlineTestFlag) {
        DivOnlineTestFlag = divOnlineTestFlag;
    }
    public String getCourseONlineTestFlag() {
        // The "ON" casing in this method name matches its field. Renaming either one requires
        // updating every caller.
        return CourseONlineTestFlag;
    }

    public void setCourseONlineTestFlag(String courseONlineTestFlag) {
        CourseONlineTestFlag = courseONlineTestFlag;
    }

    public String getOnlineExamAcademicId() {
        return OnlineExamAcademicId;
    }

    public void setOnlineExamAcademicId(String onlineExamAcademicId) {
        OnlineExamAcademicId = onlineExamAcademicId;
    }
    public String getOnlineExamAcademicName() {
        return OnlineExamAcademicName;
    }

    public void setOnlineExamAcademicName(String onlineExamAcademicName) {
        OnlineExamAcademicName = onlineExamAcademicName;
    }

    public String getOnlineExamCourseId() {
        return OnlineExamCourseId;
    }

    public void setOnlineExamCourseId(String onlineExamCourseId) {
        OnlineExamCourseId = onlineExamCourseId;
    }

    public String getOnlineExamCourseName() {
        return OnlineExamCourseName;
    }

    public void setOnlineExamCourseName(String onlineExamCourseName) {
        OnlineExamCourseName = onlineExamCourseName;
    }
    public String getOnlineExamBatchId() {
        return OnlineExamBatchId;
    }

    public void setOnlineExamBatchId(String onlineExamBatchId) {
        OnlineExamBatchId = onlineExamBatchId;
    }
    public String getOnlineExamBatchNAme() {
        return OnlineExamBatchNAme;
    }

    public void setOnlineExamBatchNAme(String onlineExamBatchNAme) {
        OnlineExamBatchNAme = onlineExamBatchNAme;
    }

    public String getOnlineExamSectionID() {
        return OnlineExamSectionID;
    }

    public void setOnlineExamSectionID(String onlineExamSectionID) {
        OnlineExamSectionID = onlineExamSectionID;
    }
    public String getOnlineExamSectionNAme() {
        return OnlineExamSectionNAme;
    }

    public void setOnlineExamSectionNAme(String onlineExamSectionNAme) {
        OnlineExamSectionNAme = onlineExamSectionNAme;
    }
    public String getOnlineExamDivID() {
        return OnlineExamDivID;
    }

    public void setOnlineExamDivID(String onlineExamDivID) {
        OnlineExamDivID = onlineExamDivID;
    }

    public String getOnlineExamDivNAme() {
        return OnlineExamDivNAme;
    }

    public void setOnlineExamDivNAme(String onlineExamDivNAme) {
        OnlineExamDivNAme = onlineExamDivNAme;
    }
    public String getQuestionCAtegoryDivID() {
        return QuestionCAtegoryDivID;
    }

    public void setQuestionCAtegoryDivID(String questionCAtegoryDivID) {
        QuestionCAtegoryDivID = questionCAtegoryDivID;
    }

    public String getQuestionCAtegoryDivName() {
        return QuestionCAtegoryDivName;
    }

    public void setQuestionCAtegoryDivName(String questionCAtegoryDivName) {
        QuestionCAtegoryDivName = questionCAtegoryDivName;
    }
    public String getQuestionCategorySectionId() {
        return QuestionCategorySectionId;
    }

    public void setQuestionCategorySectionId(String questionCategorySectionId) {
        QuestionCategorySectionId = questionCategorySectionId;
    }

    public String getQuestionCAtegorySectionNAme() {
        return QuestionCAtegorySectionNAme;
    }

    public void setQuestionCAtegorySectionNAme(String questionCAtegorySectionNAme) {
        QuestionCAtegorySectionNAme = questionCAtegorySectionNAme;
    }
    public String getQuestionCAtegoryBatchId() {
        return QuestionCAtegoryBatchId;
    }

    public void setQuestionCAtegoryBatchId(String questionCAtegoryBatchId) {
        QuestionCAtegoryBatchId = questionCAtegoryBatchId;
    }

    public String getQuestionCAtegoryBatchNAme() {
        return QuestionCAtegoryBatchNAme;
    }

    public void setQuestionCAtegoryBatchNAme(String questionCAtegoryBatchNAme) {
        QuestionCAtegoryBatchNAme = questionCAtegoryBatchNAme;
    }

    /**
     * The "Acvademic" spelling is part of both the field and the method name, so callers must use
     * it exactly as written.
     */
    public String getQuestionCAtegoryAcvademicId() {
        return QuestionCAtegoryAcvademicId;
    }

    public void setQuestionCAtegoryAcvademicId(String questionCAtegoryAcvademicId) {
        QuestionCAtegoryAcvademicId = questionCAtegoryAcvademicId;
    }

    public String getQuestionCAtegoryAcademicName() {
        return QuestionCAtegoryAcademicName;
    }

    public void setQuestionCAtegoryAcademicName(String questionCAtegoryAcademicName) {
        QuestionCAtegoryAcademicName = questionCAtegoryAcademicName;
    }
    public String getQuestionCategoryCourseId() {
        return QuestionCategoryCourseId;
    }

    public void setQuestionCategoryCourseId(String questionCategoryCourseId) {
        QuestionCategoryCourseId = questionCategoryCourseId;
    }

    public String getQuestionCategoryCourseName() {
        return QuestionCategoryCourseName;
    }

    public void setQuestionCategoryCourseName(String questionCategoryCourseName) {
        QuestionCategoryCourseName = questionCategoryCourseName;
    }


    /**
     * The create-time id and name pairs are set one field at a time. A reader that needs a
     * matching pair depends on the writer having set both before the next screen reads them.
     */
    String ClassTimingCreateDivId ;
    String ClassTimingCreateDivName;
    String ClassTimingCreateSectionId;
    String ClassTimingCreateSectionName;
    String ClassTimingCreateBatchId;
    String CLassTimingCreateBatchName;
    String ClassTimingCreateCourseId;
    String ClassTimingCreateCourseName;

    /**
     * These four fields are declared together but read and written separately. Nothing ties an
     * allocation flag to the academic id.
     */
    String  BatchAllocationFlag, CreateModeratorAcademicId, DivAllocationFlag, SectionAllocationFlag;


        public String getClassTimingCreateDivId() {
            return ClassTimingCreateDivId;
        }

        public void setClassTimingCreateDivId(String classTimingCreateDivId) {
            ClassTimingCreateDivId = classTimingCreateDivId;
        }

        public String getClassTimingCreateDivName() {
            return ClassTimingCreateDivName;
        }

        public void setClassTimingCreateDivName(String classTimingCreateDivName) {
            ClassTimingCreateDivName = classTimingCreateDivName;
        }

        public String getClassTimingCreateSectionId() {
            return ClassTimingCreateSectionId;
        }

        public void setClassTimingCreateSectionId(String classTimingCreateSectionId) {
            ClassTimingCreateSectionId = classTimingCreateSectionId;
        }

        public String getClassTimingCreateSectionName() {
            return ClassTimingCreateSectionName;
        }

        public void setClassTimingCreateSectionName(String classTimingCreateSectionName) {
            ClassTimingCreateSectionName = classTimingCreateSectionName;
        }

        public String getClassTimingCreateBatchId() {
            return ClassTimingCreateBatchId;
        }

        public void setClassTimingCreateBatchId(String classTimingCreateBatchId) {
            ClassTimingCreateBatchId = classTimingCreateBatchId;
        }

        /**
         * The accessor names start with "CLass", matching the field rather than the other
         * class-timing members. Callers must use this exact spelling.
         */
        public String getCLassTimingCreateBatchName() {
            return CLassTimingCreateBatchName;
        }

        /**
         * The parameter has the same name as the field, so the "this." qualifier is required.
         * Without it, the assignment would set the parameter to itself and leave the field
         * unchanged.
         */
        public void setCLassTimingCreateBatchName(String CLassTimingCreateBatchName) {
            this.CLassTimingCreateBatchName = CLassTimingCreateBatchName;
        }

        public String getClassTimingCreateCourseId() {
            return ClassTimingCreateCourseId;
        }

        public void setClassTimingCreateCourseId(String classTimingCreateCourseId) {
            ClassTimingCreateCourseId = classTimingCreateCourseId;
        }

        public String getClassTimingCreateCourseName() {
            return ClassTimingCreateCourseName;
        }

        public void setClassTimingCreateCourseName(String classTimingCreateCourseName) {
            ClassTimingCreateCourseName = classTimingCreateCourseName;
        }

        public String getBatchAllocationFlag() {
            return BatchAllocationFlag;
        }

        public void setBatchAllocationFlag(String batchAllocationFlag) {
            BatchAllocationFlag = batchAllocationFlag;
        }

        public String getCreateModeratorAcademicId() {
            return CreateModeratorAcademicId;
        }

        public void setCreateModeratorAcademicId(String createModeratorAcademicId) {
            CreateModeratorAcademicId = createModeratorAcademicId;
        }

        public String getDivAllocationFlag() {
            return DivAllocationFlag;
        }

        public void setDivAllocationFlag(String divAllocationFlag) {
            DivAllocationFlag = divAllocationFlag;
        }

        public String getSectionAllocationFlag() {
            return SectionAllocationFlag;
        }

        public void setSectionAllocationFlag(String sectionAllocationFlag) {
            SectionAllocationFlag = sectionAllocationFlag;
        }

        /**
         * The id and name for the section-create screen sit beside an int position declared
         * separately. As elsewhere in this class, the String fields default to null and the
         * position defaults to 0.
         */
        String CreateSectionBatchId, CrateSectionBatchName, CreateSectionAcadmeicId;
        /**
         * This is a primitive int, so it reads as 0 until set, never null. A caller cannot tell
         * "nothing chosen yet" apart from a real position of 0.
         */
        int CreateSectionAcademicPos;

        public String getCreateSectionBatchId() {
            return CreateSectionBatchId;
        }

        public void setCreateSectionBatchId(String createSectionBatchId) {
            CreateSectionBatchId = createSectionBatchId;
        }

        public String getCrateSectionBatchName() {
            return CrateSectionBatchName;
        }

        public void setCrateSectionBatchName(String crateSectionBatchName) {
            CrateSectionBatchName = crateSectionBatchName;
        }

        /**
         * This int getter never returns null, only 0 or the last stored position.
         */
        public int getCreateSectionAcademicPos() {
            return CreateSectionAcademicPos;
        }

        public void setCreateSectionAcademicPos(int createSectionAcademicPos) {
            CreateSectionAcademicPos = createSectionAcademicPos;
        }

        public String getCreateSectionAcadmeicId() {
            return CreateSectionAcadmeicId;
        }

        public void setCreateSectionAcadmeicId(String createSectionAcadmeicId) {
            CreateSectionAcadmeicId = createSectionAcadmeicId;
        }


        /**
         * The course id and name for batch creation are stored independently. A caller that
         * updates the id alone leaves the previous name in place.
         */
        String SelectedCreateBAtchCourseId;
        String SelectedCreateBatchCourseName;
        /**
         * This field is separate from the one two lines up, whose name differs only in the letters
         * of "Batch". Setting one never changes the other, so a reader must call the getter that
         * matches the setter the writing screen used.
         */
        String SelectedCreateBtachCourseId;

        public String getSelectedCreateBAtchCourseId() {
            return SelectedCreateBAtchCourseId;
        }

        public void setSelectedCreateBAtchCourseId(String selectedCreateBAtchCourseId) {
            SelectedCreateBAtchCourseId = selectedCreateBAtchCourseId;
        }

        public String getSelectedCreateBatchCourseName() {
            return SelectedCreateBatchCourseName;
        }

        public void setSelectedCreateBatchCourseName(String selectedCreateBatchCourseName) {
            SelectedCreateBatchCourseName = selectedCreateBatchCourseName;
        }

    public String getSelectedCreateBtachCourseId() {
        return SelectedCreateBtachCourseId;
    }

    public void setSelectedCreateBtachCourseId(String selectedCreateBtachCourseId) {
        SelectedCreateBtachCourseId = selectedCreateBtachCourseId;
    }
    /**
     * This getter comes before its field's declaration, which Java allows because member order
     * inside a class does not affect visibility. It returns 0 until the setter runs, which looks
     * the same as a stored position of 0.
     */
    public int getSelectedCreateBatchPos() {
        return selectedCreateBatchPos;
    }

    int selectedCreateBatchPos;

    /**
     * The parameter shadows the field declared just above, so the "this." on the next line is what
     * actually stores the value.
     */
    public void setSelectedCreateBatchPos(int selectedCreateBatchPos) {
        this.selectedCreateBatchPos = selectedCreateBatchPos;
    }
  String   CreateBatchSectionCourseFlag;

    public String getCreateBatchSectionCourseFlag() {
        return CreateBatchSectionCourseFlag;
    }

    public void setCreateBatchSectionCourseFlag(String createBatchSectionCourseFlag) {
        CreateBatchSectionCourseFlag = createBatchSectionCourseFlag;
    }


    /**
     * The name and the two ids are unrelated slots with their own setters. Storing an academic
     * name does not update the academic id.
     */
    String SelectedAcademicName, SelctedAcsdemicId, SelctedAffCourseId;

    public String getSelectedAcademicName() {
        return SelectedAcademicName;
    }

    public void setSelectedAcademicName(String selectedAcademicName) {
        SelectedAcademicName = selectedAcademicName;
    }

    public String getSelctedAcsdemicId() {
        return SelctedAcsdemicId;
    }

    public void setSelctedAcsdemicId(String selctedAcsdemicId) {
        SelctedAcsdemicId = selctedAcsdemicId;
    }

    public String getSelctedAffCourseId() {
        return SelctedAffCourseId;
    }

    public void setSelctedAffCourseId(String selctedAffCourseId) {
        SelctedAffCourseId = selctedAffCourseId;
    }

    String SelectedCourseIdEdit  ;

    public String getSelectedCourseIdEdit() {
        return SelectedCourseIdEdit;
    }

    public void setSelectedCourseIdEdit(String selectedCourseIdEdit) {
        SelectedCourseIdEdit = selectedCourseIdEdit;
    }
    String EditBookCodeId;

    public String getEditBookCodeId() {
        return EditBookCodeId;
    }

    public void setEditBookCodeId(String editBookCodeId) {
        EditBookCodeId = editBookCodeId;
    }
    /**
     * This is an int with a default of 0. Reading it before the setter runs gives 0, not an absent
     * value.
     */
    int Edit_LibraryBookCopy;

    public int getEdit_LibraryBookCopy() {
        return Edit_LibraryBookCopy;
    }

    public void setEdit_LibraryBookCopy(int edit_LibraryBookCopy) {
        Edit_LibraryBookCopy = edit_LibraryBookCopy;
    }

    int OpenLinearLayoutValue;


    public void setOpenLinearLayoutValue(int openLinearLayoutValue) {
        this.OpenLinearLayoutValue = openLinearLayoutValue;
    }


    /**
     * This is a String, so it reads as null until a setter call stores a value.
     */
    String delBookCode_falg;

    public String getDelBookCode_falg() {
        return delBookCode_falg;
    }

    public void setDelBookCode_falg(String delBookCode_falg) {
        this.delBookCode_falg = delBookCode_falg;
    }

    int edittextIdGetText;

    public void setEdittextIdGetText(int edittextIdGetText) {
        this.edittextIdGetText = edittextIdGetText;
    }

    /**
     * This slot holds one id at a time, and each call to the setter replaces the previous value.
     */
    String Selected_update_issueBookID;

    public String getSelected_update_issueBookID() {
        return Selected_update_issueBookID;
    }

    public void setSelected_update_issueBookID(String selected_update_issueBookID) {
        Selected_update_issueBookID = selected_update_issueBookID;
    }



    /**
     * This is one id slot, overwritten by each call to the setter and null before the first call.
     */
    String  Book_Return_FineID;

    public String getBook_Return_FineID() {
        return Book_Return_FineID;
    }

    public void setBook_Return_FineID(String book_Return_FineID) {
        Book_Return_FineID = book_Return_FineID;
    }


    /**
     * The position, id and name are three independent fields with separate setters. Nothing keeps
     * them in step, so a screen that updates one must set the others too, or readers will see a
     * mix of an old and a new selection.
     */
    int FillMonthPos;
    String FillMonthID, FillMOnthName;

    /**
     * The value is 0 before any call to the setter.
     */
    public int getFillMonthPos() {
        return FillMonthPos;
    }

    public void setFillMonthPos(int fillMonthPos) {
        FillMonthPos = fillMonthPos;
    }

    public String getFillMonthID() {
        return FillMonthID;
    }

    public void setFillMonthID(String fillMonthID) {
        FillMonthID = fillMonthID;
    }

    public String getFillMOnthName() {
        return FillMOnthName;
    }

    public void setFillMOnthName(String fillMOnthName) {
        FillMOnthName = fillMOnthName;
    }


    /**
     * The same rule as the month trio applies here. The position defaults to 0, the id and name
     * default to null, and each setter changes only its own field.
     */
    int FillYearPos;
    String FillYearId, FillYearName;

    /**
     * The value is 0 before any call to the setter.
     */
    public int getFillYearPos() {
        return FillYearPos;
    }

    public void setFillYearPos(int fillYearPos) {
        FillYearPos = fillYearPos;
    }

    public String getFillYearId() {
        return FillYearId;
    }

    public void setFillYearId(String fillYearId) {
        FillYearId = fillYearId;
    }

    public String getFillYearName() {
        return FillYearName;
    }

    public void setFillYearName(String fillYearName) {
        FillYearName = fillYearName;
    }


    /**
     * The slip id and structure id are stored separately, so one can belong to an earlier choice
     * than the other.
     */
    String   selected_print_salarySlipId        , selected_print_salaryStructureId;

    public String getSelected_print_salarySlipId() {
        return selected_print_salarySlipId;
    }

    public void setSelected_print_salarySlipId(String selected_print_salarySlipId) {
        this.selected_print_salarySlipId = selected_print_salarySlipId;
    }

    public String getSelected_print_salaryStructureId() {
        return selected_print_salaryStructureId;
    }

    public void setSelected_print_salaryStructureId(String selected_print_salaryStructureId) {
        this.selected_print_salaryStructureId = selected_print_salaryStructureId;
    }

    /**
     * The value is stored exactly as given. This class never parses or splits the string.
     */
    String Pass_SalarySlip_EmployeeList;

    public String getPass_SalarySlip_EmployeeList() {
        return Pass_SalarySlip_EmployeeList;
    }

    public void setPass_SalarySlip_EmployeeList(String pass_SalarySlip_EmployeeList) {
        Pass_SalarySlip_EmployeeList = pass_SalarySlip_EmployeeList;
    }

    /**
     * This line declares three independent fields. Their accessors below appear in a different
     * order than the declaration, which has no effect on behaviour.
     */
    String selected_designationID, selected_currentsalaryStructureID         , selected_EmployeeIDList;

    public String getSelected_currentsalaryStructureID() {
        return selected_currentsalaryStructureID;
    }

    public void setSelected_currentsalaryStructureID(String selected_currentsalaryStructureID) {
        this.selected_currentsalaryStructureID = selected_currentsalaryStructureID;
    }

    public String getSelected_designationID() {
        return selected_designationID;
    }

    public void setSelected_designationID(String selected_designationID) {
        this.selected_designationID = selected_designationID;
    }

    public String getSelected_EmployeeIDList() {
        return selected_EmployeeIDList;
    }

    public void setSelected_EmployeeIDList(String selected_EmployeeIDList) {
        this.selected_EmployeeIDList = selected_EmployeeIDList;
    }

    /**
     * This starts a run of ten single-value slots, each with its own accessor pair. The first uses
     * "Id1" and the rest use "ID2" through "ID10", and the method names follow the field names
     * exactly, so a call must match that casing.
     */
    String VariableSpinnerId1;

    public String getVariableSpinnerId1() {
        return VariableSpinnerId1;
    }

    public void setVariableSpinnerId1(String variableSpinnerId1) {
        VariableSpinnerId1 = variableSpinnerId1;
    }

    String VariableSpinnerID2;

    public String getVariableSpinnerID2() {
        return VariableSpinnerID2;
    }

    public void setVariableSpinnerID2(String variableSpinnerID2) {
        VariableSpinnerID2 = variableSpinnerID2;
    }

    String VariableSpinnerID3;

    public String getVariableSpinnerID3() {
        return VariableSpinnerID3;
    }

    public void setVariableSpinnerID3(String variableSpinnerID3) {
        VariableSpinnerID3 = variableSpinnerID3;
    }

    String VariableSpinnerID4;


    public String getVariableSpinnerID4() {
        return VariableSpinnerID4;
    }

    public void setVariableSpinnerID4(String variableSpinnerID4) {
        VariableSpinnerID4 = variableSpinnerID4;
    }

    String VariableSpinnerID5;


    public String getVariableSpinnerID5() {
        return VariableSpinnerID5;
    }

    public void setVariableSpinnerID5(String variableSpinnerID5) {
        VariableSpinnerID5 = variableSpinnerID5;
    }

    String VariableSpinnerID6;

    public String getVariableSpinnerID6() {
        return VariableSpinnerID6;
    }

    public void setVariableSpinnerID6(String variableSpinnerID6) {
        VariableSpinnerID6 = variableSpinnerID6;
    }

    String VariableSpinnerID7;
    public String getVariableSpinnerID7() {
        return VariableSpinnerID7;
    }

    public void setVariableSpinnerID7(String variableSpinnerID7) {
        VariableSpinnerID7 = variableSpinnerID7;
    }

    String VariableSpinnerID8;
    public String getVariableSpinnerID8() {
        return VariableSpinnerID8;
    }

    public void setVariableSpinnerID8(String variableSpinnerID8) {
        VariableSpinnerID8 = variableSpinnerID8;
    }

    String VariableSpinnerID9;
    public String getVariableSpinnerID9() {
        return VariableSpinnerID9;
    }

    public void setVariableSpinnerID9(String variableSpinnerID9) {
        VariableSpinnerID9 = variableSpinnerID9;
    }

    String VariableSpinnerID10;
    public String getVariableSpinnerID10() {
        return VariableSpinnerID10;
    }

    public void setVariableSpinnerID10(String variableSpinnerID10) {
        VariableSpinnerID10 = variableSpinnerID10;
    }

    /**
     * This is a single slot with no history, so the most recent setter call wins.
     */
    String Selected_Employee_AssignID;

    public String getSelected_Employee_AssignID() {
        return Selected_Employee_AssignID;
    }

    public void setSelected_Employee_AssignID(String selected_Employee_AssignID) {
        Selected_Employee_AssignID = selected_Employee_AssignID;
    }

    /**
     * The course id and name are set by separate calls and can disagree until both have run.
     */
    String Employee_SalCourseID, Emplyee_SalCourseName;

    public String getEmployee_SalCourseID() {
        return Employee_SalCourseID;
    }

    public void setEmployee_SalCourseID(String employee_SalCourseID) {
        Employee_SalCourseID = employee_SalCourseID;
    }

    public String getEmplyee_SalCourseName() {
        return Emplyee_SalCourseName;
    }

    public void setEmplyee_SalCourseName(String emplyee_SalCourseName) {
        Emplyee_SalCourseName = emplyee_SalCourseName;
    }

    /**
     * This is an int position with a default of 0. The id and name for the same spinner are the
     * two String fields that follow, each set on its own.
     */
    int Employee_salary_DesignationSpinnerPos;
    public int getEmployee_salary_DesignationSpinnerPos() {
        return Employee_salary_DesignationSpinnerPos;
    }

    public void setEmployee_salary_DesignationSpinnerPos(int employee_salary_DesignationSpinnerPos) {
        Employee_salary_DesignationSpinnerPos = employee_salary_DesignationSpinnerPos;
    }
    /**
     * This id does not follow the position above automatically. A screen that changes the position
     * must also call this setter and the name setter for readers to see a consistent selection.
     */
    String Employee_salDesSpinnerID ;
    public String getEmployee_salDesSpinnerID() {
        return Employee_salDesSpinnerID;
    }

    public void setEmployee_salDesSpinnerID(String employee_salDesSpinnerID) {
        Employee_salDesSpinnerID = employee_salDesSpinnerID;
    }
    String Employee_SalDesSpinnerName;
    public String getEmployee_SalDesSpinnerName() {
        return Employee_SalDesSpinnerName;
    }

    public void setEmployee_SalDesSpinnerName(String employee_SalDesSpinnerName) {
        Employee_SalDesSpinnerName = employee_SalDesSpinnerName;
    }

    String    checked_employee_pass_AssignSalary;
    public String getChecked_employee_pass_AssignSalary() {
        return checked_employee_pass_AssignSalary;
    }


}

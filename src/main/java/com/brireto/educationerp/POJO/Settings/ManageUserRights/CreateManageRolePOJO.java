/*
 * Describes one module entry for role editing: a module number and name, string flags for global,
 * manager, create and delete, and separate boolean selection states for create, delete and view.
 * The string and boolean forms are independent fields with separate accessors, and no code here
 * converts between them.
 */
package com.brireto.educationerp.POJO.Settings.ManageUserRights;

public class CreateManageRolePOJO
{
    /**
     * These string flags are separate from the booleans below; setting ChkCreate does not change
     * isCreateSelected, and the reverse also holds.
     */
    String ModuleNo,ModuleName,GlobalEnabled,ChkManager,ChkCreate,ChkDelete;
    /**
     * The boolean fields start as false, unlike the string fields, which start as null.
     */
    boolean isCreateSelected,isDeleteSelected,isviewSelected;

    /**
     * The getter name carries a doubled "Is" because the field itself begins with "is".
     */
    public boolean isIsviewSelected() {
        return isviewSelected;
    }

    public void setIsviewSelected(boolean isviewSelected) {
        this.isviewSelected = isviewSelected;
    }

    public boolean isCreateSelected() {
        return isCreateSelected;
    }

    public void setCreateSelected(boolean createSelected) {
        isCreateSelected = createSelected;
    }

    public boolean isDeleteSelected() {
        return isDeleteSelected;
    }

    public void setDeleteSelected(boolean deleteSelected) {
        isDeleteSelected = deleteSelected;
    }

    public String getModuleNo() {
        return ModuleNo;
    }

    public void setModuleNo(String moduleNo) {
        ModuleNo = moduleNo;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }

    public String getChkManager() {
        return ChkManager;
    }

    public void setChkManager(String chkManager) {
        ChkManager = chkManager;
    }

    public String getChkCreate() {
        return ChkCreate;
    }

    public void setChkCreate(String chkCreate) {
        ChkCreate = chkCreate;
    }

    public String getChkDelete() {
        return ChkDelete;
    }

    public void setChkDelete(String chkDelete) {
        ChkDelete = chkDelete;
    }

    public String getGlobalEnabled() {
        return GlobalEnabled;
    }

    public void setGlobalEnabled(String globalEnabled) {
        GlobalEnabled = globalEnabled;
    }


}

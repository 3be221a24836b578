package com.brireto.educationerp.adapter;

import android.content.Context;

import com.brireto.educationerp.POJO.SubMenuListPOJO;

import java.util.ArrayList;

/**
 * Drawer rows of a sub-menu's child entries; they look like the sub-menu rows.
 */
public class SubChildNavigationAdapter extends SubParentNavigationAdapter {

    /**
     * Adds nothing of its own; every row is built by SubParentNavigationAdapter.getView.
     */
    public SubChildNavigationAdapter(Context context, ArrayList<SubMenuListPOJO> sliderpojo_arrayList) {
        super(context, sliderpojo_arrayList);
    }
}

package com.brireto.educationerp.adapter;

import android.content.Context;
import android.view.View;

import com.michael.easydialog.EasyDialog;

import java.util.ArrayList;

/**
 * Quick-menu grid of the librarian and moderator homes. Their quick-menu names (profile, leave,
 * salary slip, attendance, holidays, tasks, book search, ...) open the same screens as the admin's
 * grid, so the taps are QuickDataAdapter's.
 */
public class QuickDataAdapterLibrarian extends QuickDataAdapter {

    public QuickDataAdapterLibrarian(Context c, ArrayList<String> gridValues, View view, EasyDialog easyDialog) {
        // All four arguments are passed on unchanged. This subclass overrides nothing, so every
        // row and tap behaves as in QuickDataAdapter.
        super(c, gridValues, view, easyDialog);
    }
}

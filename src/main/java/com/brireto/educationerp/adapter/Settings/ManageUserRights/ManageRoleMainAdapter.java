/*
 * Builds one list_role_main row per ManageRoleMainPOJO, showing the role name, the description and
 * a Yes/No global marker in Raleway fonts, plus an edit button drawn in the icon font. Tapping
 * edit copies that role's id, name, description and global value into AppController, then swaps
 * EditRoleManagementFragement into the activity's R.id.frame container. The AppController values
 * are written before the transaction is committed, so they are in place when the new fragment
 * reads them. Each getView call builds a fresh row and ignores the view it is passed.
 */
package com.brireto.educationerp.adapter.Settings.ManageUserRights;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Settings.ManageAccount.EditRoleManagementFragement;
import com.brireto.educationerp.POJO.Settings.ManageUserRights.ManageRoleMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

/**
 * List adapter for roles; each row shows the role and opens it in EditRoleManagementFragement,
 * which reads the chosen role from AppController.
 */
public class ManageRoleMainAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<ManageRoleMainPOJO> array_role_module;
    /**
     * These fields are shared across calls. Each getView overwrites them with the row it just
     * built, so afterwards they point at the last row built, and the click handler does not use
     * them.
     */
    TextView t1, t2, t3, role_name, description, is_global;
    FontAwesomeTextview edit_role;
    AppController appController;

    public ManageRoleMainAdapter(Context context, ArrayList<ManageRoleMainPOJO> array_role_module) {
        this.context = context;
        this.array_role_module = array_role_module;
        appController = (AppController) context.getApplicationContext();
    }

    @Override
    public int getCount() {
        return array_role_module.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, rather than the role; code that needs the role reads
        // array_role_module.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The row is always inflated anew, so the recycled view argument is discarded and each
        // call also loads three fonts from assets.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.list_role_main, viewGroup, false);
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface custom_font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(custom_font_semibold);
        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(custom_font_semibold);
        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(custom_font_semibold);
        role_name = (TextView) view.findViewById(R.id.role_name);
        description = (TextView) view.findViewById(R.id.description);
        is_global = (TextView) view.findViewById(R.id.is_global);
        role_name.setTypeface(custom_font_regular);
        description.setTypeface(custom_font_regular);
        is_global.setTypeface(custom_font_regular);
        edit_role = (FontAwesomeTextview) view.findViewById(R.id.edit_role);
        edit_role.setTypeface(custom_font);

        // The getIsGlobal value below is compared with equals, so it must not be null. Any value
        // other than exactly "true", including "True", shows No.
        role_name.setText(array_role_module.get(position).getRoleName());
        description.setText(array_role_module.get(position).getDescription());
        // ISGLOBAL arrives as "true" or "false"; a global role opens read-only.
        is_global.setText(array_role_module.get(position).getIsGlobal().equals("true") ? "Yes" : "No");

        edit_role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is final and captured, so a tap acts on the row it was built for. All
                // four values are stored before the commit.
                appController.setSelectedEditROleId(array_role_module.get(position).getRoleid());
                appController.setSelectedEditRoleName(array_role_module.get(position).getRoleName());
                appController.setSelectedEditDescription(array_role_module.get(position).getDescription());
                appController.setSelectedEditIsGlobal(array_role_module.get(position).getIsGlobal());
                EditRoleManagementFragement fragement = new EditRoleManagementFragement();
                // The context given to the constructor must be an AppCompatActivity, or this cast
                // throws on tap. replace removes whatever fragment R.id.frame held, and no
                // back-stack entry is added.
                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });
        return view;
    }
}

/*
 * Binds the module list of the role being edited: each CreateManageRolePOJO becomes a
 * list_role_module row whose name and three checkboxes mirror the object's view, create and delete
 * booleans. A tick writes the new state straight into that row's object, so the list passed in
 * holds the user's edits, and the adapter keeps no other state. It sets no application-wide flags.
 * The boxes are set from the objects before the listeners are attached, so binding a row alone
 * changes nothing.
 */
package com.brireto.educationerp.adapter.Settings.ManageUserRights;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Settings.ManageUserRights.CreateManageRolePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * One row per module of the role being edited, with View, Create and Delete checkboxes that
 * start from the role's current rights. Ticks are written into the row objects, which
 * EditRoleManagementFragement serialises when saving.
 */
public class UpdateManageRoleRecyclerAdapter extends RecyclerView.Adapter<UpdateManageRoleRecyclerAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the same list object the caller owns, and edits land there directly.
     */
    ArrayList<CreateManageRolePOJO> array_role_list;

    public UpdateManageRoleRecyclerAdapter(Context context, ArrayList<CreateManageRolePOJO> array_role_list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.array_role_list = array_role_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_role_module, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so that each listener changes only this position's object.
        final CreateManageRolePOJO pojo = array_role_list.get(position);
        Typeface typefaceregular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.module_name.setTypeface(typefaceregular);
        holder.module_name.setText(pojo.getModuleName());

        // Setting the boxes first means these setChecked calls cannot reach the listeners attached
        // below.
        holder.checkbox_view.setChecked(pojo.isIsviewSelected());
        holder.checkbox_create.setChecked(pojo.isCreateSelected());
        holder.checkbox_delete.setChecked(pojo.isDeleteSelected());

        holder.checkbox_view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the boolean changes and nothing else is notified, so the caller has to read
                // the list when it needs the rights.
                pojo.setIsviewSelected(isChecked);
            }
        });
        holder.checkbox_create.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pojo.setCreateSelected(isChecked);
            }
        });
        holder.checkbox_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pojo.setDeleteSelected(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return array_role_list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView module_name;
        CheckBox checkbox_view, checkbox_create, checkbox_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            module_name = (TextView) itemView.findViewById(R.id.module_name);
            checkbox_view = (CheckBox) itemView.findViewById(R.id.checkbox_view);
            checkbox_create = (CheckBox) itemView.findViewById(R.id.checkbox_create);
            checkbox_delete = (CheckBox) itemView.findViewById(R.id.checkbox_delete);
            // Every row gets its own holder, so a listener never fires for another row's ticks.
            setIsRecyclable(false);
        }
    }
}

/*
 * Shows each department as a list row with its name and alias, and lets the user edit or delete it
 * through dialogs that call a web service. getView builds a new row on every call, styles it with
 * fonts loaded from assets, and wires edit and delete icons whose listeners look up that row's
 * department by position in the list passed to the constructor. Editing first posts a lookup to
 * fill the dialog, then posts the changed values; deleting posts only after a confirm dialog.
 * Every request sends the entity and branch ids kept in the "EducationERP" preferences, and each
 * success reloads the screen by swapping a new DepartmentFragement into the frame container.
 */
package com.brireto.educationerp.adapter.HR.EmployeeManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.HR.EmployeeManagement.DepartmentFragement;
import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.DepartmentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The context given to the constructor must be an AppCompatActivity, because the update and delete
 * success handlers cast it to reach the support fragment manager; it also supplies the inflater,
 * fonts, preferences and string resources.
 */
public class DepartmentAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Held by reference and read on every getView and click, so its size and order must match the
     * rows on screen; the listeners index it by the row position captured when the row was built.
     */
    ArrayList<DepartmentPOJO> array_department_list = null;

    // declare GUI Components
    TextView department_name, department_alias;
    /**
     * These fields are overwritten on every getView call, so they hold only the most recently
     * built row; each edit dialog keeps its own views in locals, and listeners that need a
     * specific row's data read it from array_department_list by position.
     */
    FontAwesomeTextview edit_department, delete_department;
    EditText new_department_name, new_department_alias;
    TextView error;

    // API-related Params
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    PostCallWSTask postcalltask;

    public DepartmentAdapter(Context context, ArrayList<DepartmentPOJO> array_department_list) {
        super();
        this.context = context;
        this.array_department_list = array_department_list;
    }

    @Override
    public int getCount() {
        // One row per department, so an empty list shows no rows.
        return array_department_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the DepartmentPOJO; code that needs the department
        // reads array_department_list directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // convertView is never reused, so each call inflates a new row and attaches new listeners,
        // which keeps each listener bound to its own position.
        View rowView= inflater.inflate(R.layout.list_department, parent, false);

        // Accessing App-related preferences using SharedPreferences
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // FontAwesome and Raleway Fonts applied
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        final Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // Assiging Views to corresponding GUI components
        department_name = (TextView) rowView.findViewById(R.id.department_name);
        department_alias = (TextView) rowView.findViewById(R.id.department_alias);
        department_name.setTypeface(typeface_semibold);
        department_alias.setTypeface(typeface_regular);

        edit_department = (com.brireto.educationerp.helpers.FontAwesomeTextview)rowView.findViewById(R.id.edit_department);
        delete_department = (com.brireto.educationerp.helpers.FontAwesomeTextview)rowView.findViewById(R.id.delete_department);
        edit_department.setTypeface(typeface);
        delete_department.setTypeface(typeface);

        // Name and alias come straight from the list entry; the edit dialog later loads its own
        // copy from the server instead of using these values.
        department_name.setText(array_department_list.get(position).getDepartmentNAme());
        department_alias.setText(array_department_list.get(position).getDepartmentAlias());

        // Rows whose isGlobal string is exactly "true" get a half-transparent edit icon; any other
        // value, such as "false" or "True", shows it fully opaque and leaves it editable.
        if(array_department_list.get(position).getIsGlobal().equals("true")){
            edit_department.setAlpha((float) 0.5);
        }else{
            edit_department.setAlpha((float) 1);

        }
        edit_department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The global check is repeated at click time because the dimmed icon still
                // receives clicks; for a global department only a toast appears and no dialog or
                // request is made.
                if(array_department_list.get(position).getIsGlobal().equals("true")){
                    Toast.makeText(context,"You can not edit this department",Toast.LENGTH_SHORT).show();
                }else{
                    // The dialog is built with the clicked view's root context, so it attaches to
                    // the window that holds the list.
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater)v.getRootView().getContext().getSystemService(context.LAYOUT_INFLATER_SERVICE);
                    View popupView = inflater.inflate(R.layout.update_popup_department, null);
                    builder.setView(popupView);
                    final AlertDialog dialog = builder.create();
                    // The dialog is shown before the lookup request starts, so the two text fields
                    // stay empty until the response arrives and fills them.
                    dialog.show();

                    // Held in locals, so the load response and update handler of each dialog
                    // only touch that dialog's own views.
                    final TextView error = (TextView) popupView.findViewById(R.id.error);

                    final EditText new_department_name = (EditText) popupView.findViewById(R.id.new_department_name);
                    final EditText new_department_alias = (EditText) popupView.findViewById(R.id.new_department_alias);

                    LinearLayout update_department = (LinearLayout) popupView.findViewById(R.id.update_department);
                    ImageView close = (ImageView) popupView.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // A missing entity or branch id in preferences falls back to 0 through
                    // getInt's default, and is then sent as the string "0".
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                    params.put("departmentId", array_department_list.get(position).getDepartmentID());

                    postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                // The response array carries status in element 0 (StatusCode,
                                // DisplayMessage) and, on success, the department fields in
                                // element 1 under DEPARTMENTNAME and DEPARTMENTALIAS.
                                JSONArray department_details = new JSONObject(jsonFromNet).getJSONArray("DepartmentInformation");
                                // StatusCode is compared as the string "200"; any other code shows
                                // the server's DisplayMessage in a toast and leaves the fields
                                // empty.
                                if(department_details.getJSONObject(0).getString("StatusCode").equals("200")){
                                    String department_name = department_details.getJSONObject(1).getString("DEPARTMENTNAME");
                                    String department_alias = department_details.getJSONObject(1).getString("DEPARTMENTALIAS");

                                    new_department_name.setText(department_name);
                                    new_department_alias.setText(department_alias);
                                }else{
                                    String  display_message = department_details.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(context, display_message, Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e){
                                // A parse error such as a missing key or a too-short array is only
                                // logged, so the dialog stays open with empty fields and no
                                // message.
                                e.printStackTrace();
                            }
                        }
                    });

                    postcalltask.execute("https://erp-server.example/services/DepartmentService.asmx/GetDepartmentById");

                    update_department.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Validation checks only for an empty string: a name of " " passes and
                            // is sent as is, while an empty name shows "Department name is
                            // required" and stops before the alias is checked, so only one error
                            // shows at a time.
                            if (new_department_name.getText().toString().equals("")) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Department name is required");
                            }
                            else if (new_department_alias.getText().toString().equals("")) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Alias is required");
                            }
                            else {
                                // The update request repeats the lookup's ids, adds the edited
                                // name and alias, and sends the logged-in user id, which also
                                // falls back to 0 if not stored.
                                params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("departmentId", array_department_list.get(position).getDepartmentID());

                                params.put("departmentName", new_department_name.getText().toString());
                                params.put("departmentAlias", new_department_alias.getText().toString());

                                params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));

                                // Held in a local rather than the postcalltask field, so this
                                // request does not replace the reference to the lookup task.
                                PostCallWSTask postcalltask1 = new PostCallWSTask(context, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try{
                                            JSONArray department_details = new JSONObject(jsonFromNet).getJSONArray("DepartmentInformation");
                                            // Success order is toast, close dialog, refresh the
                                            // adapter, then replace the fragment, which rebuilds
                                            // the list with data from the server instead of
                                            // changing array_department_list here.
                                            if(department_details.getJSONObject(0).getString("StatusCode").equals("200")){
                                                String display_message = department_details.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context,display_message,Toast.LENGTH_SHORT).show();
                                                dialog.dismiss();
                                                notifyDataSetChanged();
                                                DepartmentFragement departmentFragement = new DepartmentFragement();
                                                // This cast is why the context must be an
                                                // AppCompatActivity; any other context throws
                                                // ClassCastException, and because the catch below
                                                // takes every Exception it is only logged after the
                                                // dialog has closed.
                                                FragmentTransaction ft = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                                ft.replace(R.id.frame, departmentFragement);
                                                ft.commit();
                                            }else{
                                                String display_message = department_details.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context,display_message,Toast.LENGTH_SHORT).show();
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                postcalltask1.execute("https://erp-server.example/services/DepartmentService.asmx/InsertUpdateDepartment");
                            }
                        }
                    });
                }
            }
        });

        // Same rule as the edit icon: only an isGlobal value of exactly "true" dims the delete
        // icon.
        if(array_department_list.get(position).getIsGlobal().equals("true")){
            delete_department.setAlpha((float) 0.5);
        }else{
            delete_department.setAlpha((float) 1);
        }
        delete_department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rechecked on click because the dimmed delete icon still responds; global
                // departments get only a toast.
                if(array_department_list.get(position).getIsGlobal().equals("true")){
                    Toast.makeText(context,"You can not Delete this department",Toast.LENGTH_SHORT).show();
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater)v.getRootView().getContext().getSystemService(context.LAYOUT_INFLATER_SERVICE);
                    // The confirm dialog reuses a generic delete layout; its title and description
                    // text come from that layout and are only restyled here.
                    View popupView = inflater.inflate(R.layout.delete_item_country, null);
                    builder.setView(popupView);

                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    ImageView cancel = (ImageView) popupView.findViewById(R.id.closepopup);

                    Button discard_button = (Button) popupView.findViewById(R.id.cancel);
                    // save_button confirms the delete, while discard_button and the close image
                    // both just dismiss the dialog without any request.
                    Button save_button = (Button) popupView.findViewById(R.id.okay_delete_item);

                    TextView title = (TextView) popupView.findViewById(R.id.title);
                    TextView description = (TextView) popupView.findViewById(R.id.description);

                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);

                    discard_button.setTypeface(typeface_semibold);
                    save_button.setTypeface(typeface_semibold);

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    discard_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    save_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The delete request sends only the entity, branch and department ids,
                            // with no user id.
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            params.put("departmentId", array_department_list.get(position).getDepartmentID());

                            PostCallWSTask postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        // Same response shape as the edit calls: element 0 holds
                                        // StatusCode and DisplayMessage, and nothing beyond it is
                                        // read.
                                        JSONArray delete_department = new JSONObject(jsonFromNet).getJSONArray("DepartmentInformation");
                                        if(delete_department.getJSONObject(0).getString("StatusCode").equals("200")){
                                            String display_message = delete_department.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context,display_message,Toast.LENGTH_SHORT).show();
                                            // On success the dialog closes and the fragment is
                                            // replaced so the deleted row disappears once the list
                                            // reloads; on failure the confirm dialog stays open.
                                            dialog.dismiss();
                                            notifyDataSetChanged();
                                            DepartmentFragement departmentFragement = new DepartmentFragement();
                                            FragmentTransaction ft = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                            ft.replace(R.id.frame, departmentFragement);
                                            ft.commit();
                                        }else{
                                            String display_message = delete_department.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context,display_message,Toast.LENGTH_SHORT).show();
                                        }
                                    }catch (Exception e){
                                        // Any parse or cast failure is only logged, with no toast,
                                        // so a malformed reply leaves the confirm dialog open and
                                        // the list unchanged.
                                        e.printStackTrace();
                                    }
                                }
                            });

                            postcalltask.execute("https://erp-server.example/services/DepartmentService.asmx/DeleteDepartmentData");
                        }
                    });
                }
            }
        });
        // The returned row is new on every call, so its icons' alpha and listeners always match
        // the department at this position.
        return rowView;
    }
}

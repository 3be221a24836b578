/*
 * Binds a list of designation records to rows that show a name and alias plus edit and delete
 * icons, and runs the edit and delete flows from those icons. getView builds each row from the
 * record at its position. The icon listeners open dialogs and send the record's id, with entity
 * and branch ids from shared preferences, to remote services through PostCallWSTask, then act on
 * the JSON reply in a GetJSONListener callback. A successful save or delete toasts the server
 * message, closes the dialog and puts a new DesignationFragement into R.id.frame. Request maps,
 * preferences and dialog views are adapter fields reused across rows and clicks.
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

import com.brireto.educationerp.Fragement.HR.EmployeeManagement.DesignationFragement;
import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.DesignationPOJO;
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

public class DesignationAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Backing list, read by index on every bind and again inside the click listeners, so whatever
     * sits at a position when the icon is tapped decides which record is edited or deleted.
     */
    ArrayList<DesignationPOJO> array_designation;
    /**
     * Request parameters; a new map is assigned before each request rather than the old one being
     * cleared, so the map already handed to an earlier task is not changed by the adapter.
     */
    Map<String,String> params;
    PostCallWSTask postcalltask;
    /**
     * Assigned in getView; the click listeners read it later, which works because listeners exist
     * only on rows that getView has already bound.
     */
    SharedPreferences sharedpreferences;
    FontAwesomeTextview edit_designation,delete_designation;
    EditText new_designation_name,new_designation_alias,new_department_name,new_department_alias;
    TextView error,designationt_name,designation_alias;
    /**
     * Keeps the caller's list reference itself, so changes the caller makes to that list show up
     * once the adapter is notified.
     */
    public DesignationAdapter(Context context, final ArrayList<DesignationPOJO> array_designation) {
        this.context=context;
        this.array_designation=array_designation;



    }

    @Override
    public int getCount() {
        // Row count follows the list size directly; an empty list gives no rows.
        return array_designation.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as a boxed Integer rather than the record, so callers that need the
        // DesignationPOJO must index array_designation themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view is inflated on every call and the passed convertView is replaced, so the
        // lookups below always refer to the freshly built row.
        convertView=inflater.inflate(R.layout.list_designation,parent,false);

        // Login ids for every request are read from these preferences, each defaulting to 0 when
        // absent, so a missing login sends the string "0".
        sharedpreferences=context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The Font Awesome face renders the edit and delete icon glyphs; the two Raleway faces are
        // also captured by the delete dialog listener below.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface Semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        designationt_name=(TextView)convertView.findViewById(R.id.designationt_name);
        designation_alias=(TextView)convertView.findViewById(R.id.designation_alias);

        designationt_name.setTypeface(Semibold);
        designation_alias.setTypeface(Regular);
        edit_designation=(FontAwesomeTextview)convertView.findViewById(R.id.edit_designation);
        delete_designation=(FontAwesomeTextview)convertView.findViewById(R.id.delete_designation);
        edit_designation.setTypeface(font);
        delete_designation.setTypeface(font);

        designationt_name.setText(array_designation.get(position).getDesignationNAme());
        designation_alias.setText(array_designation.get(position).getDesignationAlias());



        // Global records are shown dimmed and cannot be edited or deleted
        if (array_designation.get(position).getIsGlobal().equals("true")){
            edit_designation.setAlpha(0.5f);
            delete_designation.setAlpha(0.5f);
        }else{
            edit_designation.setAlpha(1.0f);
            delete_designation.setAlpha(1.0f);
        }

        edit_designation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-checked at click time because the dimming above is only visual and the icons
                // stay clickable. Any value other than the exact string "true" counts as editable,
                // and the flag must be non-null for equals to be called.
                if (array_designation.get(position).getIsGlobal().equals("true")){
                    Toast.makeText(context,"You can not edit this record", Toast.LENGTH_SHORT).show();
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
                    LayoutInflater layoutInflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with a null parent because the dialog supplies its own window; this
                    // layout provides the two input fields, the error label, the save area and the
                    // close icon.
                    View view = layoutInflater.inflate(R.layout.update_popup_designation, null);

                    builder.setView(view);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    // These views are held in adapter fields, so opening a second edit dialog
                    // repoints them; the fetch reply fills this dialog's own fields through the
                    // locals below.
                    error = (TextView) view.findViewById(R.id.error);
                    new_designation_name = (EditText) view.findViewById(R.id.new_designation_name);
                    new_designation_alias = (EditText) view.findViewById(R.id.new_designation_alias);
                    final EditText dialogNameField = new_designation_name;
                    final EditText dialogAliasField = new_designation_alias;
                    LinearLayout update_designation = (LinearLayout) view.findViewById(R.id.update_designation);
                    ImageView close = (ImageView) view.findViewById(R.id.close);

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    // Fetches the stored values before any editing so the fields are prefilled;
                    // the map carries entityId, branchId and this record's designationId, all as
                    // strings.
                    params=new HashMap<>();
                    params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                    params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                    params.put("designationId",array_designation.get(position).getDesignationID());
                    postcalltask=new PostCallWSTask(context, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try{

                                // Fetch replies are read from a "DepartmentInformation" array
                                // whose element 0 holds StatusCode and DisplayMessage; only a
                                // StatusCode of exactly "200" counts as success.
                                JSONArray department_information_array = new JSONObject(jsonFromNet).getJSONArray("DepartmentInformation");
                                if(department_information_array.getJSONObject(0).getString("StatusCode").equals("200")){

                                    // On success element 1 carries the record, so for example
                                    // DESIGNATIONNAME "Lecturer" and DESIGNATIONALIAS "LEC" fill
                                    // this dialog's name and alias boxes.
                                    String  designationName =department_information_array.getJSONObject(1).getString("DESIGNATIONNAME");
                                    String  designationAlias =department_information_array.getJSONObject(1).getString("DESIGNATIONALIAS");

                                    dialogNameField.setText(designationName);
                                    dialogAliasField.setText(designationAlias);

                                }else{

                                    // Any other status shows the server's DisplayMessage; the
                                    // fields stay as inflated, so the user can still type and
                                    // save.
                                    String displayMessage =department_information_array.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(context,"" +displayMessage,Toast.LENGTH_SHORT).show();
                                }

                            }catch(Exception e){
                                // Parsing failures such as a missing key, a short array or
                                // non-JSON text are only logged; the dialog stays open with
                                // whatever the fields hold.
                                e.printStackTrace();
                            }
                        }

                    });
                    // The fetch runs asynchronously, so the save click below can fire before the
                    // reply has filled the fields.
                    postcalltask.execute("https://erp-backend.example/services/DesignationService.asmx/GetDesignationById");

                    update_designation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Name is checked before alias, so with both empty only "Designation
                            // is required" is shown; whitespace-only text passes because only the
                            // empty string is rejected.
                            if (new_designation_name.getText().toString().equals("")) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Designation is required");
                            } else if (new_designation_alias.getText().toString().equals("")) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Alias is required");
                            } else {
                                // Save sends the same three ids as the fetch plus the edited name
                                // and alias and the logged-in userId.
                                params=new HashMap<>();
                                params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                params.put("designationId",array_designation.get(position).getDesignationID());
                                params.put("designationName",new_designation_name.getText().toString());
                                params.put("designationAlias",new_designation_alias.getText().toString());
                                params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid),0)));

                                PostCallWSTask saveDesignationTask;
                                saveDesignationTask = new PostCallWSTask(context, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            // Save and delete replies use a
                                            // "DesignationInformation" array in which element 0
                                            // alone carries StatusCode and DisplayMessage, and
                                            // "200" is the only success value.
                                            JSONArray studentinformationarr = new JSONObject(jsonFromNet).getJSONArray("DesignationInformation");
                                            if(studentinformationarr.getJSONObject(0).getString("StatusCode").equals("200")){

                                                String studentinfo = studentinformationarr.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, studentinfo, Toast.LENGTH_SHORT).show();

                                                // The dialog is closed before the list is rebuilt;
                                                // notifyDataSetChanged by itself only redraws from
                                                // the local list, which this method does not change.
                                                dialog.dismiss();
                                                notifyDataSetChanged();
                                                // Reload the designation list
                                                DesignationFragement designationFragement=new DesignationFragement();
                                                // The adapter's context must be an AppCompatActivity
                                                // for this cast; otherwise the ClassCastException is
                                                // caught below and only logged, after the dialog has
                                                // already closed.
                                                FragmentTransaction fragmentTransaction= ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                fragmentTransaction.replace(R.id.frame,designationFragement);
                                                fragmentTransaction.commit();

                                            }else {
                                                // On failure the dialog stays open, so the user can
                                                // correct the values and save again.
                                                String display_message = studentinformationarr.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, display_message, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                                saveDesignationTask.execute("https://erp-backend.example/services/DesignationService.asmx/InsertUpdateDesignation");

                            }

                        }
                    });

                }

            }
        });



        // Delete uses the same guard on the global flag, then asks for confirmation before any
        // request is sent.
        delete_designation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (array_designation.get(position).getIsGlobal().equals("true")){
                    Toast.makeText(context,"You can not Delete this record", Toast.LENGTH_SHORT).show();
                }else{

                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
                    LayoutInflater layoutInflater = (LayoutInflater) v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // A confirmation layout supplies the close icon, the cancel and confirm
                    // buttons, the title and the description.
                    View view = layoutInflater.inflate(R.layout.delete_item_country, null);

                    builder.setView(view);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    ImageView closepopup = (ImageView) view.findViewById(R.id.closepopup);
                    Button cancel = (Button) view.findViewById(R.id.cancel);
                    Button okay_delete_item = (Button) view.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    TextView description = (TextView) view.findViewById(R.id.description);

                    // These faces were created in getView and are used here as effectively final
                    // locals of that call.
                    title.setTypeface(Semibold);
                    description.setTypeface(Regular);
                    cancel.setTypeface(Semibold);
                    okay_delete_item.setTypeface(Semibold);



                    // Close and cancel only dismiss the dialog; no request is sent from either.
                    closepopup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    okay_delete_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Delete sends only entityId, branchId and designationId; unlike the
                            // save request, no userId is included.
                            params=new HashMap<>();
                            params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                            params.put("designationId",array_designation.get(position).getDesignationID());
                            PostCallWSTask deleteDesignationTask;
                            deleteDesignationTask = new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        // Reply handling matches the save flow: success closes the
                                        // dialog and reloads the fragment, any other status leaves
                                        // the dialog open with the server message shown.
                                        JSONArray studentinformationarr = new JSONObject(jsonFromNet).getJSONArray("DesignationInformation");
                                        if(studentinformationarr.getJSONObject(0).getString("StatusCode").equals("200")){

                                            String studentinfo = studentinformationarr.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, studentinfo, Toast.LENGTH_SHORT).show();

                                            dialog.dismiss();
                                            notifyDataSetChanged();
                                            // Reload the designation list
                                            DesignationFragement designationFragement=new DesignationFragement();
                                            FragmentTransaction fragmentTransaction= ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.frame,designationFragement);
                                            fragmentTransaction.commit();

                                        }else {
                                            String display_message = studentinformationarr.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, display_message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                            deleteDesignationTask.execute("https://erp-backend.example/services/DesignationService.asmx/DeleteDesignationData");
                        }

                    });


                }
            }
        });


        // Returns the newly inflated row, whose listeners are bound to this position.
        return convertView;
    }


}

/*
 * Renders each admission category as a list row showing its name with edit and delete icons, and
 * handles both actions through pop-up dialogs that call a remote service. Edit opens a dialog and
 * at once posts the entity, branch and category ids to fetch the current name into an input. The
 * update button then posts the trimmed new name with the user id. Delete asks for confirmation,
 * then posts the same three ids. Every response is read as an object whose
 * "AdmissionCategoryInformation" array has a status element at index 0. When an update or delete
 * returns "200", the dialog closes and a new category fragment replaces the activity's frame so
 * the list is rebuilt.
 */
package com.brireto.educationerp.adapter.Student.Student;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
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

import com.brireto.educationerp.Fragement.Student.Student.AdmissionCategoryFragement;
import com.brireto.educationerp.POJO.Student.Student.AdmissionCategoryMainPOJO;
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
 * Keeps the caller's category list by reference. Rows and dialog requests both look up their
 * category by the row position captured in getView.
 */
public class AdmissionCategoryMAinAdapter extends BaseAdapter {

    LayoutInflater inflater;
    ArrayList<AdmissionCategoryMainPOJO> array_admission_Category;
    Context context;
    /**
     * These view fields are overwritten on each getView call or dialog opening. The lookup
     * callback and update listener read input_category and error through these fields, so they act
     * on the most recently opened edit dialog.
     */
    TextView title_admission_category;
    FontAwesomeTextview edit_admission, delete_admission;
    EditText input_category;
    SharedPreferences sharedpreferences;
    /**
     * Every request path assigns a fresh map here before adding its keys, so keys from one request
     * never carry into the next.
     */
    Map<String, String> params;
    PostCallWSTask postcalltask;
    TextView error;

    public AdmissionCategoryMAinAdapter(Context context, ArrayList<AdmissionCategoryMainPOJO> array_admission_Category) {
        this.context = context;
        this.array_admission_Category = array_admission_Category;
    }

    @Override
    public int getCount() {
        return array_admission_Category.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the category object. Code that needs the category must
        // index the list itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates a new row on every call without using convertView, so each row's views and
        // click listeners are bound fresh to this position.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listView = inflater.inflate(R.layout.list_admission_category, parent, false);

        // The login entity, branch and user ids used by all three requests come from this private
        // preferences file.
        sharedpreferences = context.getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);

        // The icon font is applied to the edit and delete glyph views. The semibold and regular
        // faces are also captured by the delete dialog's listener further down.
        Typeface material_icon_font = Typeface.createFromAsset(context.getAssets(),
                "fonts/fontawesome-webfont.ttf");
        Typeface raleway_semibold_font = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");

        Typeface raleway_regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");

        title_admission_category = (TextView) listView.findViewById(R.id.title_admission_category);
        edit_admission = (FontAwesomeTextview) listView.findViewById(R.id.edit_admission);
        delete_admission = (FontAwesomeTextview) listView.findViewById(R.id.delete_admission);

        title_admission_category.setTypeface(raleway_regular);
        edit_admission.setTypeface(material_icon_font);
        delete_admission.setTypeface(material_icon_font);
        // The row title is the category name of the list entry at this position.
        title_admission_category.setText(array_admission_Category.get(position).getCatgeoryNAme());

        edit_admission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the edit dialog from the clicked view's root context and shows it before
                // wiring its views.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.update_popup_admissioncategory, null);
                dialogBuilder.setView(dialogView);
                final AlertDialog b = dialogBuilder.create();
                b.show();

                // Stores the dialog's error label and input in the shared fields, where both the
                // update listener and the lookup callback read them.
                error = (TextView) dialogView.findViewById(R.id.error);
                input_category = (EditText) dialogView.findViewById(R.id.input_category);
                LinearLayout update_btn_category = (LinearLayout) dialogView.findViewById(R.id.update_btn_category);

                ImageView close = (ImageView) dialogView.findViewById(R.id.close);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        b.dismiss();
                    }
                });

                // Missing login ids default to 0 and are sent as the string "0". For example, if
                // no branch id was saved, branchId is "0".
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                params.put("admissionCategodyId",array_admission_Category.get(position).getAdmissionCategoryID());

                // The lookup response must have the status at index 0 and, on "200", the record at
                // index 1. Its CATEGORYNAME pre-fills the input. Any other status shows index 0's
                // DisplayMessage as a toast.
                postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {

                    @Override
                    public void onRemoteCallComplete(String worker_result)
                            throws JSONException {
                        // A parse failure, a missing key or a missing array index is caught and
                        // only printed. In that case the input simply stays as it was.
                        try {
                            JSONObject jsonObj = new JSONObject(worker_result);
                            JSONArray jArray = jsonObj.getJSONArray("AdmissionCategoryInformation");
                            JSONObject checkStatus = jArray.getJSONObject(0);
                            String status;
                            status = checkStatus.getString("StatusCode");

                            if (status.equals("200")) {

                                JSONObject ArrayObj = jArray.getJSONObject(1);

                                String CATEGORYNAME = ArrayObj.getString("CATEGORYNAME");
                                input_category.setText(CATEGORYNAME);

                            } else {
                                JSONObject ArrayObj = jArray.getJSONObject(0);
                                String message = ArrayObj.getString("DisplayMessage");
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                });
                // The input is filled only when this request's callback runs, after the dialog is
                // already visible.
                postcalltask.execute("https://school-api.example/services/AdmissionCategoryService.asmx/GetAdmissionCategoryById");

                update_btn_category.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Checks the untrimmed text, so only a truly empty input shows the error.
                        // For example, "  " passes this check and is sent as "" after the trim
                        // below.
                        if(input_category.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("category is required");
                        }else{
                            // Sends the same three ids as the lookup, plus the trimmed name and
                            // the user id. The user id also defaults to 0 when it is missing.
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                            params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                            params.put("admissionCategodyId",array_admission_Category.get(position).getAdmissionCategoryID());
                            params.put("admissionCategoryName",input_category.getText().toString().trim());
                            params.put("userId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid),0)));

                            // On success the update response's message is read from the same index
                            // 0 element that carries the status.
                            new PostCallWSTask(context, params, new GetJSONListener() {

                                @Override
                                public void onRemoteCallComplete(String worker_result)
                                        throws JSONException {
                                    try {
                                        JSONObject jsonObj = new JSONObject(worker_result);
                                        JSONArray jArray = jsonObj.getJSONArray("AdmissionCategoryInformation");

                                        JSONObject checkStatus = jArray.getJSONObject(0);
                                        String status;
                                        status = checkStatus.getString("StatusCode");

                                        if (status.equals("200")) {

                                            JSONObject ArrayObj = jArray.getJSONObject(0);
                                            String message = ArrayObj.getString("DisplayMessage");
                                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                            // Closes the dialog before rebuilding the screen.
                                            b.dismiss();

                                            notifyDataSetChanged();

                                            AdmissionCategoryFragement admission_category = new AdmissionCategoryFragement();
                                            // Casts the adapter's context to AppCompatActivity. If
                                            // the context is not one, a ClassCastException is
                                            // thrown, caught below and only printed, and the
                                            // screen is not rebuilt.
                                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            // Replaces whatever occupies R.id.frame with a new
                                            // category fragment, which reloads the list.
                                            fragmentTransaction.replace(R.id.frame, admission_category);
                                            fragmentTransaction.commit();

                                        } else {

                                            JSONObject ArrayObj = jArray.getJSONObject(0);
                                            String message = ArrayObj.getString("DisplayMessage");
                                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {

                                        // Parse failures, missing keys and cast failures all end
                                        // here. The dialog then stays open.
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-api.example/services/AdmissionCategoryService.asmx/InsertUpdateAdmissionCategory");
                        }
                    }
                });
            }
        });

        // Delete uses a confirmation dialog. Close and Cancel only dismiss it, and the request is
        // sent only from the confirm button.
        delete_admission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                dialogBuilder.setView(dialogView);
                final AlertDialog b = dialogBuilder.create();
                b.show();

                ImageView imageview_close = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView description = (TextView) dialogView.findViewById(R.id.description);

                // Reuses the typefaces loaded in getView rather than loading them again.
                title.setTypeface(raleway_semibold_font);
                description.setTypeface(raleway_regular);

                cancel.setTypeface(raleway_semibold_font);
                okay_delete_item.setTypeface(raleway_semibold_font);

                imageview_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        b.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        b.dismiss();
                    }
                });

                // Sends entity, branch and category ids. The dialog stays open unless the response
                // status is "200".
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                        params.put("admissionCategodyId",array_admission_Category.get(position).getAdmissionCategoryID());

                        new PostCallWSTask(context, params, new GetJSONListener() {

                            @Override
                            public void onRemoteCallComplete(String worker_result)
                                    throws JSONException {
                                try {
                                    JSONObject jsonObj = new JSONObject(worker_result);
                                    JSONArray jArray = jsonObj.getJSONArray("AdmissionCategoryInformation");
                                    JSONObject checkStatus = jArray.getJSONObject(0);
                                    String status;
                                    status = checkStatus.getString("StatusCode");
                                    // Success and failure handling match the update callback: a
                                    // toast, then on "200" the dialog is dismissed and the
                                    // fragment replaced.
                                    if (status.equals("200")) {

                                        JSONObject ArrayObj = jArray.getJSONObject(0);
                                        String message = ArrayObj.getString("DisplayMessage");
                                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                        b.dismiss();

                                        notifyDataSetChanged();

                                        AdmissionCategoryFragement admission_category = new AdmissionCategoryFragement();
                                        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.frame, admission_category);
                                        fragmentTransaction.commit();

                                    } else {

                                        JSONObject ArrayObj = jArray.getJSONObject(0);
                                        String message = ArrayObj.getString("DisplayMessage");
                                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-api.example/services/AdmissionCategoryService.asmx/DeleteAdmissionCategoryData");
                    }
                });
            }
        });

        return listView;
    }
}

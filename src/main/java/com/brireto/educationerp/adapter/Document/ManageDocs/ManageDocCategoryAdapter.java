/*
 * Renders the document-category management list, each row showing a category name and user type
 * with edit and delete icons. Edit opens a dialog and fills a user-type spinner and the current
 * values through two PostCallWSTask requests; on save it posts the changed name and user type. The
 * spinner's listener records the choice in the AppController, and the save handler reads it back
 * from there. Delete asks for confirmation and posts the category id with a Volley StringRequest,
 * and either change, once successful, replaces the activity's frame with a new
 * ManageDocumentCategoryFragement so the list reloads.
 */
package com.brireto.educationerp.adapter.Document.ManageDocs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Document.ManageDocs.ManageDocumentCategoryFragement;
import com.brireto.educationerp.POJO.Communication.DashboardManagement.UserTypeNoticePOJO;
import com.brireto.educationerp.POJO.Document.ManageDocs.ManageDocCategoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.DashboardManagement.UserTypeNoticeAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageDocCategoryAdapter extends BaseAdapter {

    /**
     * The caller's list, held by reference; the row position indexes it in every click handler and
     * request below.
     */
    ArrayList<ManageDocCategoryPOJO> array_doc_category;
    /**
     * Built by the user-type callback: index 0 is a placeholder and later entries come from the
     * response, so spinner positions map one to one onto this list.
     */
    ArrayList<UserTypeNoticePOJO> array_notice_usertype;
    Context context;
    /**
     * These view and request fields are shared by all rows and are rewritten each time an edit
     * dialog opens, so the inner listeners act on the most recently opened dialog.
     */
    TextView category_name, user_type,error;
    LayoutInflater inflater;
    FontAwesomeTextview edit_category, delete_category;
    AppController appController;
    LinearLayout update_popup_btn;
    View customView;
    ImageView close;
    EditText new_category_name;
    Spinner spinner_usertype;
    PostCallWSTask postcalltask;
    Map<String, String> params;
    UserTypeNoticeAdapter userTypeNoticeAdapter;

    /**
     * The edit dialog; its close icon and a successful save dismiss it, while the delete flow uses
     * its own local dialog.
     */
    AlertDialog dialog;
    SharedPreferences sharedpreferences;

    public ManageDocCategoryAdapter(Context context, ArrayList<ManageDocCategoryPOJO> array_doc_category) {
        this.context = context;
        this.array_doc_category = array_doc_category;

    }

    @Override
    public int getCount() {
        return array_doc_category.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the ManageDocCategoryPOJO, so getItem gives an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not reused.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listView = inflater.inflate(R.layout.list_manage_category, parent, false);
        // Private preferences hold the login entity, branch and user ids under keys taken from
        // string resources, and every request below reads them from here.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        final Typeface font = Typeface.createFromAsset(context.getAssets(),
                "fonts/fontawesome-webfont.ttf");
        // The cast requires the application object to be an AppController; it carries the chosen
        // user type from the spinner listener to the save handler.
        appController = (AppController) context.getApplicationContext();
        // Both faces are also captured by the delete listener and applied to the confirmation
        // dialog's texts.
        Typeface bold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
        category_name = (TextView) listView.findViewById(R.id.category_name);
        user_type = (TextView) listView.findViewById(R.id.user_type);


        category_name.setTypeface(regular);
        user_type.setTypeface(regular);

        category_name.setText(array_doc_category.get(position).getCategoryNAme());
        user_type.setText(array_doc_category.get(position).getUSerType());
        edit_category = (FontAwesomeTextview) listView.findViewById(R.id.edit_category);
        edit_category.setTypeface(font);
        delete_category = (FontAwesomeTextview) listView.findViewById(R.id.delete_category);
        delete_category.setTypeface(font);
        edit_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before its views are looked up; all lookups go through the
                // same customView.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                customView = inflater.inflate(R.layout.update_popup_document, null);
                builder.setView(customView);
                dialog = builder.create();
                dialog.show();

                error=(TextView)customView.findViewById(R.id.error);
                // Hidden until a validation check on save fails.
                error.setVisibility(View.GONE);
                close = (ImageView) customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                new_category_name = (EditText) customView.findViewById(R.id.new_category_name);

                spinner_usertype = (Spinner) customView.findViewById(R.id.spinner_usertype);

                update_popup_btn = (LinearLayout) customView.findViewById(R.id.update_popup_btn);
                // fetch user type list
                params = new HashMap<String, String>();

                // The map was just emptied, so the user-type list request carries no parameters.
                postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(jsonFromNet);
                            // Responses share one layout: element 0 carries StatusCode and
                            // DisplayMessage, and data rows start at element 1.
                            JSONArray jr = json.getJSONArray("DocumentCategoryInformation");
                            JSONObject jobj = jr.getJSONObject(0);
                            String status = jobj.getString("StatusCode");
                            if (status.equals("200")) {
                                array_notice_usertype = new ArrayList<>();
                                // Starting at 1 skips the status object; for a three-element
                                // array, rows 1 and 2 become the two user types.
                                for (int i = 1; i < jr.length(); i++) {
                                    JSONObject allobj = jr.getJSONObject(i);
                                    UserTypeNoticePOJO userTypePOJO = new UserTypeNoticePOJO();
                                    userTypePOJO.setUserTypeId(allobj.getString("USERTYPEID"));
                                    userTypePOJO.setUserTypeName(allobj.getString("USERTYPENAME"));
                                    array_notice_usertype.add(userTypePOJO);
                                }
                                UserTypeNoticePOJO userTypePOJO = new UserTypeNoticePOJO();
                                userTypePOJO.setUserTypeName("--Select UserType--");
                                // Inserted after the loop so response row i sits at spinner
                                // position i; with rows A and B the list becomes placeholder, A,
                                // B.
                                array_notice_usertype.add(0, userTypePOJO);

                                userTypeNoticeAdapter = new UserTypeNoticeAdapter(context, array_notice_usertype);
                                spinner_usertype.setAdapter(userTypeNoticeAdapter);
                            } else {
                                // On a non-200 status the server's message is shown and the
                                // spinner gets no adapter.
                                String DisplayMessage = jobj.getString("DisplayMessage");
                                Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Any failure, including a missing key or malformed JSON, is only
                            // printed; the user sees nothing.
                            e.printStackTrace();
                        }
                    }
                });
                postcalltask.execute("https://school-portal.example/services/ManageDocumentCategoryService.asmx/FillUserTypeForDocCategory");
                spinner_usertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The position is stored even for 0, because the save check looks at it;
                        // id and name change only for real rows, so picking the placeholder keeps
                        // the earlier id but still blocks saving.
                        appController.setUpdateDocument_UserTypePos(position);
                        if (position > 0) {
                            appController.setUpdateDocument_UserTypeId(array_notice_usertype.get(position).getUserTypeId());
                            appController.setUpdateDocument_UserTypeName(array_notice_usertype.get(position).getUserTypeName());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // fetch data against document id into the edit popup
                params = new HashMap<String, String>();

                // If a key is missing, getInt falls back to 0 and the string "0" is sent.
                params.put("entityId" , String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId" , String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                // Identifies the row whose current values fill the dialog.
                params.put("documentId" , array_doc_category.get(position).getDocumentCategoryId());
                postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(jsonFromNet);
                            JSONArray jr = json.getJSONArray("DocumentCategoryInformation");
                            JSONObject jobj = jr.getJSONObject(0);
                            String status = jobj.getString("StatusCode");
                            if (status.equals("200")) {
                                // The category's current values are read from the single data row
                                // at element 1.
                                String documentid = jr.getJSONObject(1).getString("DOCUMENTCATEGORYID");
                                String categoryname = jr.getJSONObject(1).getString("CATEGORYNAME");
                                String usertype = jr.getJSONObject(1).getString("USERTYPE");
                                new_category_name.setText(categoryname);
                                // Matching relies on array_notice_usertype, which only the
                                // user-type callback fills; when several entries match, the last
                                // one becomes the selection.
                                for (int i = 0 ; i < array_notice_usertype.size() ; i++){
                                    if(usertype.equals(array_notice_usertype.get(i).getUserTypeId())){
                                        spinner_usertype.setSelection(i);
                                    }
                                }
                                // Stores the loaded id so a save without touching the spinner
                                // still sends the category's existing user type.
                                appController.setUpdateDocument_UserTypeId(usertype);


                            } else {
                                String DisplayMessage = jobj.getString("DisplayMessage");
                                Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                postcalltask.execute("https://school-portal.example/services/ManageDocumentCategoryService.asmx/GetDocumentCategoryDataById");


                // update data

                update_popup_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order, name first; only an exactly empty string fails, so
                        // a name of spaces passes.
                        if(new_category_name.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Category Name is Required");
                        }
                        else if(appController.getUpdateDocument_UserTypePos() == 0){
                            error.setVisibility(View.VISIBLE);
                            error.setText("User Type is Required");
                        }
                        else{

                            error.setVisibility(View.VISIBLE);
                            // A new map replaces the shared params field and carries the login
                            // ids, the row's id, the chosen user type, the new name and the user
                            // id.
                            params = new HashMap<String, String>();
                            params.put("entityId" , String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId" , String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));

                            params.put("documentId" , array_doc_category.get(position).getDocumentCategoryId());
                            // The id comes from AppController, set either by the spinner listener
                            // or by the load callback.
                            params.put("usertyId" , appController.getUpdateDocument_UserTypeId());
                            params.put("documentcategoryname" , new_category_name.getText().toString());

                            // The acting user's id, with the same fallback to "0" when the key is
                            // missing.
                            params.put("userId" , String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));
                            postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject json = new JSONObject(jsonFromNet);
                                        JSONArray jr = json.getJSONArray("DocumentCategoryInformation");
                                        JSONObject jobj = jr.getJSONObject(0);
                                        String status = jobj.getString("StatusCode");
                                        if (status.equals("200")) {
                                            // The confirmation text is read from the status object
                                            // at element 0.
                                            String displayMessage = jr.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context,displayMessage,Toast.LENGTH_SHORT).show();

                                            // The dialog closes first, then the frame is replaced
                                            // so the list is rebuilt from the server; the cast
                                            // needs an AppCompatActivity context, and a failed
                                            // cast lands in the catch below.
                                            dialog.dismiss();
                                            ManageDocumentCategoryFragement manageDocumentCategoryFragement = new ManageDocumentCategoryFragement();
                                            FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                            transaction.replace(R.id.frame, manageDocumentCategoryFragement);
                                            transaction.commit();



                                        } else {
                                            // On failure the dialog stays open, so the user can
                                            // correct the input and save again.
                                            String displayMessage = jr.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context,displayMessage,Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            postcalltask.execute("https://school-portal.example/services/ManageDocumentCategoryService.asmx/InsertUpdateDocumentCategoryData");
                        }
                    }
                });


            }
        });


        delete_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dialog and inflater use the row's root view context instead of the adapter's
                // context.
                AlertDialog.Builder builder = new AlertDialog.Builder(listView.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) listView.getRootView().getContext().getSystemService(listView.getRootView().getContext().LAYOUT_INFLATER_SERVICE);
                View customView = inflater.inflate(R.layout.delete_item_country, null);
                builder.setView(customView);
                // A local final dialog, separate from the field, so dismissals here affect only
                // this confirmation popup.
                final AlertDialog dialog = builder.create();
                dialog.show();


                ImageView closepopup = (ImageView) customView.findViewById(R.id.closepopup);
                Button cancel = (Button) customView.findViewById(R.id.cancel);
                Button okay_delete = (Button) customView.findViewById(R.id.okay_delete_item);
                TextView title = (TextView) customView.findViewById(R.id.title);
                TextView description = (TextView) customView.findViewById(R.id.description);

                // Faces loaded in the enclosing getView call, captured by this listener.
                title.setTypeface(bold);
                description.setTypeface(regular);
                cancel.setTypeface(bold);
                okay_delete.setTypeface(bold);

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

                okay_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Volley delivers both the response and the error callbacks on the main
                        // thread, so the views and toasts below can be touched directly.
                        StringRequest postRequest = new StringRequest(Request.Method.POST,
                                "https://school-portal.example/services/ManageDocumentCategoryService.asmx/DeleteDocumentCategoryData",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {

                                            JSONObject json = new JSONObject(response);
                                            JSONArray jr = json.getJSONArray("DocumentCategoryInformation");
                                            JSONObject jobj = jr.getJSONObject(0);
                                            String status = jobj.getString("StatusCode");

                                            // On success the popup closes and the rows redraw from
                                            // the same array, then the frame is replaced so the
                                            // list reloads from the server.
                                            if (status.equals("200")) {
                                                dialog.dismiss();
                                                String DisplayMessage = jobj.getString("DisplayMessage");
                                                Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                                                notifyDataSetChanged();
                                                ManageDocumentCategoryFragement manageDocumentCategoryFragement = new ManageDocumentCategoryFragement();
                                                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.frame, manageDocumentCategoryFragement);
                                                transaction.commit();


                                            } else {
                                                String DisplayMessage = jobj.getString("DisplayMessage");
                                                Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // When offline the popup closes with a network message;
                                        // otherwise the error is logged and shown while the popup
                                        // stays open, so Delete can be pressed again.
                                        if (!Utilities.isNetworkAvailable(context)) {
                                            Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                            dialog.dismiss();
                                        } else {
                                            // String.valueOf prints "null" when the error carries
                                            // no message.
                                            Log.e("error ", String.valueOf(error.getMessage()));
                                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }) {


                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId" , String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));

                                params.put("branchId" , String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));

                                params.put("documentId",array_doc_category.get(position).getDocumentCategoryId());
                                return params;
                            }
                        };
                        // Queued on the app-wide request queue held by the AppController
                        // singleton.
                        AppController.getInstance().addToRequestQueue(postRequest);


                    }
                });
            }
        });
        // The returned row keeps its listeners, which hold on to position, the row view and the
        // typefaces.
        return listView;
    }
}

/*
 * Shows a list of document categories from the GetAllDocumentCategoryList web service and lets the
 * user lengthen it, filter it and add categories to it. Each list request posts entityId and
 * branchId from the "EducationERP" preferences, plus displayLength (the number shown on
 * display_item_count) and a search key. Replies arrive in PostCallWSTask callbacks, which rebuild
 * array_doc_category and attach a new adapter. Next and Prev do not fetch separate pages: they
 * raise or lower displayLength by 10 and refetch, checked against total counts that the first load
 * and the Next callback save to shared preferences. A dialog loads the user types, checks its
 * input and posts a new category, then reloads the list.
 */
package com.brireto.educationerp.Fragement.Document.ManageDocs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Document.ManageDocumentFragement;
import com.brireto.educationerp.POJO.Communication.DashboardManagement.UserTypeNoticePOJO;
import com.brireto.educationerp.POJO.Document.ManageDocs.ManageDocCategoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.DashboardManagement.UserTypeNoticeAdapter;
import com.brireto.educationerp.adapter.Document.ManageDocs.ManageDocCategoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageDocumentCategoryFragement extends Fragment {

    /**
     * The search watcher and the Next and Prev handlers send its current text as searchKey.
     * getDocumentListData sends an empty key instead.
     */
    EditText searchView;
    /**
     * Application object used as shared storage for the create dialog's user type choice. The
     * spinner writes the position, id and name, and the create button reads them back.
     */
    AppController appController;
    LinearLayout ll_title;
    ImageView back_arrow,close;
    /**
     * Supplies the login entity, branch and user ids, which are sent as 0 when absent. It also
     * holds the two saved total counts that Next and Prev compare against.
     */
    SharedPreferences sharedpreferences;


    /**
     * The last TotalCount string read from a list reply's first data row. Written by
     * getDocumentListData and by the Next callback.
     */
    public String TOTAL_LIST_ITEMS;

    /**
     * Number of rows requested as displayLength. It starts at 10, Next adds 10, and Prev subtracts
     * only while it is above 10, so it never drops below 10. For example, two successful Next
     * steps from the start give 30.
     */
    public int NUM_ITEMS_PAGE = 10;
    Button create_document,display_item_count,Prev,Next;

    /**
     * error belongs to the create dialog and is looked up again each time the dialog opens.
     */
    TextView no_data,error;
    /**
     * User types for the dialog spinner. Index 0 is a placeholder with no id, so spinner positions
     * line up with list indexes.
     */
    ArrayList<UserTypeNoticePOJO> array_notice_usertype;
    /**
     * Replaced by a new list on every successful list reply rather than appended to.
     */
    ArrayList<ManageDocCategoryPOJO> array_doc_category;
    ManageDocCategoryAdapter manageDocCategoryAdapter;
    ListView list_document;
    LinearLayout create_popup_btn;
    View customView;
    AlertDialog dialog;
    EditText new_category_name;

    Spinner spinner_usertype;
    UserTypeNoticeAdapter userTypeNoticeAdapter;

    /**
     * Body of the next PostCallWSTask. Each request builds a new map and stores it here, so later
     * requests do not change the map an earlier request was given.
     */
    Map<String, String> params;
    public ManageDocumentCategoryFragement() {
    }

    /**
     * Inflates the layout, finds the views, wires every listener and starts the first load. Prev
     * starts disabled because the first load already uses the smallest length, 10.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_manage_document, container, false);

        Typeface faceRalewayBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface faceRalewayRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        searchView = (EditText) view.findViewById(R.id.searchView);
        ll_title=(LinearLayout)view.findViewById(R.id.ll_title);
        Prev=(Button)view.findViewById(R.id.btn_prev);
        Next=(Button)view.findViewById(R.id.btn_next);
        display_item_count=(Button)view.findViewById(R.id.display_item_count);
        // Requests send the button's text, not NUM_ITEMS_PAGE, as displayLength, and the button
        // text is what Next, Prev and setSelection compare against. The two must be changed
        // together.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        Prev.setEnabled(false);
        Next.setEnabled(true);

        no_data=(TextView)view.findViewById(R.id.no_data);
        create_document=(Button)view.findViewById(R.id.create_document);
        list_document=(ListView)view.findViewById(R.id.list_document);

        back_arrow=(ImageView)view.findViewById(R.id.back_arrow);


        // Replaces the contents of R.id.frame with ManageDocumentFragement. No back stack entry is
        // added for this transaction.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new ManageDocumentFragement();

                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        // Called only after the views above are found, because the request reads
        // display_item_count and the callback writes to no_data, list_document and ll_title.
        getDocumentListData();

        // Next asks for ten more rows than are shown now. Example with a saved total of 25: 10
        // becomes 20, then 30. At 30 the total is no longer larger, so the button is disabled and
        // greyed instead.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the total saved by getDocumentListData, not the UPDATED_ key that this
                // handler's own callback writes. A newer total from a Next reply therefore does
                // not move this limit.
                String updated_count=sharedpreferences.getString("Total_count_doc_category","");

                if(NUM_ITEMS_PAGE>=10 && !updated_count.isEmpty()) {

                    // Nothing happens while the stored count is still the "" default. That is the
                    // case when no successful getDocumentListData response has saved
                    // "Total_count_doc_category" yet.
                    if (Integer.valueOf(updated_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count is raised before the request so that displayLength and the
                        // scroll target below both use the new value.
                        NUM_ITEMS_PAGE+=10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", String.valueOf(display_item_count.getText().toString()));
                        params.put("searchKey", String.valueOf(searchView.getText().toString()));

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonStr) throws JSONException {

                                try {


                                    // Same reply shape as every list call: index 0 carries the
                                    // status, and rows start at index 1.
                                    JSONObject jsonRootObject = new JSONObject(jsonStr);
                                    JSONArray data_array = jsonRootObject.getJSONArray("DocumentCategoryInformation");
                                    String status_code = data_array.getJSONObject(0).getString("StatusCode");

                                    if (status_code.equals("200")) {

                                        array_doc_category = new ArrayList<>();

                                        for (int i = 1; i < data_array.length(); i++) {
                                            JSONObject jsonObject = data_array.getJSONObject(i);
                                            ManageDocCategoryPOJO doc_category = new ManageDocCategoryPOJO();
                                            doc_category.setDocumentCategoryId(jsonObject.getString("DOCUMENTCATEGORYID"));
                                            doc_category.setCategoryNAme(jsonObject.getString("CATEGORYNAME"));
                                            doc_category.setUSerType(jsonObject.getString("USERTYPE"));
                                            array_doc_category.add(doc_category);
                                        }


                                        // TotalCount is read from the first data row. If the
                                        // status is 200 but there are no rows, this call throws
                                        // and the catch below only prints it. No total is saved,
                                        // Prev stays as it was, and the old adapter stays in
                                        // place.
                                        TOTAL_LIST_ITEMS=data_array.getJSONObject(1).getString("TotalCount");

                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Saved under the key that Prev reads. The next line is
                                        // the only place that enables Prev, so Prev never runs
                                        // before a successful Next reply.
                                        editor.putString("UPDATED_Total_count_doc_category", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        Prev.setEnabled(true);

                                            // Pass the REsults in ListViewAdapter Class
                                            manageDocCategoryAdapter = new ManageDocCategoryAdapter(getActivity(), array_doc_category);
                                            // Binds the Adapter to the ListView
                                            list_document.setAdapter(manageDocCategoryAdapter);
                                            // Scrolls to the first row of the newly added block.
                                            // After growing from 10 to 20 rows, row 10 is
                                            // selected.
                                            list_document.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);

                                    } else {
                                        // On a non-200 reply the raised count stays in place, so
                                        // the number shown is larger than the rows in the list.
                                        String status_msg = data_array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), status_msg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    // Parse and key errors are only logged. The user sees no
                                    // message and the buttons keep their state.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://edu-erp.example/services/ManageDocumentCategoryService.asmx/GetAllDocumentCategoryList");

                    } else {
                        // Reached when the saved total is not above the shown count. Next stays
                        // disabled until a Prev reply or a successful search enables it again.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Prev lowers the requested length by 10 and refetches, but never below 10. Example with
        // an updated total of 25 and 30 rows shown: 30 becomes 20, 25 is greater than 20, so 20
        // rows are fetched and Next is enabled again.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the total that the Next callback saved, in the same step that first enabled
                // this button.
                String updated_count=sharedpreferences.getString("UPDATED_Total_count_doc_category","");

                if(NUM_ITEMS_PAGE>10) {
                    // The count drops before the comparison. When the request is skipped, the
                    // smaller value stays on the button and later requests send it.
                    NUM_ITEMS_PAGE-=10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    if (Integer.valueOf(updated_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", String.valueOf(display_item_count.getText().toString()));
                        params.put("searchKey", String.valueOf(searchView.getText().toString()));

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonStr) throws JSONException {

                                try {


                                    JSONObject jsonRootObject = new JSONObject(jsonStr);
                                    JSONArray data_array = jsonRootObject.getJSONArray("DocumentCategoryInformation");
                                    String status_code = data_array.getJSONObject(0).getString("StatusCode");

                                    if (status_code.equals("200")) {

                                        // The whole list is rebuilt from this reply, and a new
                                        // adapter replaces the old one.
                                        array_doc_category = new ArrayList<>();

                                        for (int i = 1; i < data_array.length(); i++) {
                                            JSONObject jsonObject = data_array.getJSONObject(i);
                                            ManageDocCategoryPOJO doc_category = new ManageDocCategoryPOJO();
                                            doc_category.setDocumentCategoryId(jsonObject.getString("DOCUMENTCATEGORYID"));
                                            doc_category.setCategoryNAme(jsonObject.getString("CATEGORYNAME"));
                                            doc_category.setUSerType(jsonObject.getString("USERTYPE"));
                                            array_doc_category.add(doc_category);
                                        }


                                        // Pass the REsults in ListViewAdapter Class
                                        manageDocCategoryAdapter = new ManageDocCategoryAdapter(getActivity(), array_doc_category);
                                        // Binds the Adapter to the ListView
                                        list_document.setAdapter(manageDocCategoryAdapter);
                                        // Same scroll rule as Next: after shrinking from 30 to 20
                                        // rows, row 10 is selected, the start of the last block of
                                        // ten.
                                        list_document.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                        // A shorter list means rows are left to show, so Next is
                                        // enabled again and its normal colour restored.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String status_msg = data_array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), status_msg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://edu-erp.example/services/ManageDocumentCategoryService.asmx/GetAllDocumentCategoryList");

                    } else {
                        // Once disabled here, the button is enabled again only by the next
                        // successful Next reply.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Only afterTextChanged does any work. TextWatcher requires the other two callbacks.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // Sends one request per edit, so typing a word sends one request per character.
                // Each reply that arrives replaces the list. The current displayLength is kept,
                // NUM_ITEMS_PAGE is not reset, and no total is saved.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength", String.valueOf(display_item_count.getText().toString()));
                params.put("searchKey", String.valueOf(searchView.getText().toString()));


                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonStr) throws JSONException {

                        try {


                            JSONObject jsonRootObject = new JSONObject(jsonStr);
                            JSONArray data_array = jsonRootObject.getJSONArray("DocumentCategoryInformation");
                            String status_code = data_array.getJSONObject(0).getString("StatusCode");

                            if (status_code.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_document.setVisibility(View.VISIBLE);
                                ll_title.setVisibility(View.VISIBLE);
                                // A successful search enables Next again, but the Next handler
                                // still compares against the total saved by getDocumentListData.
                                Next.setEnabled(true);
                                array_doc_category = new ArrayList<>();

                                for (int i = 1; i < data_array.length(); i++) {
                                    JSONObject jsonObject = data_array.getJSONObject(i);
                                    ManageDocCategoryPOJO doc_category = new ManageDocCategoryPOJO();
                                    doc_category.setDocumentCategoryId(jsonObject.getString("DOCUMENTCATEGORYID"));
                                    doc_category.setCategoryNAme(jsonObject.getString("CATEGORYNAME"));
                                    doc_category.setUSerType(jsonObject.getString("USERTYPE"));
                                    array_doc_category.add(doc_category);
                                }


                                // Pass the REsults in ListViewAdapter Class
                                manageDocCategoryAdapter = new ManageDocCategoryAdapter(getActivity(), array_doc_category);
                                // Binds the Adapter to the ListView
                                list_document.setAdapter(manageDocCategoryAdapter);
                            } else {
                                // Any non-200 status hides the list and header, shows no_data and
                                // the server's DisplayMessage, and disables Next.
                                no_data.setVisibility(View.VISIBLE);
                                list_document.setVisibility(View.GONE);
                                ll_title.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                String status_msg = data_array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), status_msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://edu-erp.example/services/ManageDocumentCategoryService.asmx/GetAllDocumentCategoryList");


            }
        });

        // Each press builds a new dialog and view and finds its widgets again. error, close,
        // new_category_name, spinner_usertype and create_popup_btn therefore refer to the latest
        // dialog.
        create_document.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = inflater.inflate(R.layout.create_popup_document, null);

                builder.setView(customView);



                // The dialog is created and shown first. The widgets are then found in customView,
                // which is already inflated.
                dialog = builder.create();
                dialog.show();
                error=(TextView)customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);
                close=(ImageView)customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                new_category_name=(EditText)customView.findViewById(R.id.new_category_name);
                spinner_usertype=(Spinner)customView.findViewById(R.id.spinner_usertype);
                create_popup_btn=(LinearLayout)customView.findViewById(R.id.create_popup_btn);




                // The user type request sends an empty body, with no entity, branch or user id.
                params = new HashMap<String, String>();

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonStr) throws JSONException {

                        try {


                            JSONObject jsonRootObject = new JSONObject(jsonStr);
                            JSONArray data_array = jsonRootObject.getJSONArray("DocumentCategoryInformation");
                            String status_code = data_array.getJSONObject(0).getString("StatusCode");

                            if (status_code.equals("200")) {

                                array_notice_usertype = new ArrayList<>();

                                for (int i = 1; i < data_array.length(); i++) {
                                    JSONObject jsonObject = data_array.getJSONObject(i);
                                    UserTypeNoticePOJO userTypeNoticePOJO = new UserTypeNoticePOJO();
                                    userTypeNoticePOJO.setUserTypeId(jsonObject.getString("USERTYPEID"));
                                    userTypeNoticePOJO.setUserTypeName(jsonObject.getString("USERTYPENAME"));

                                    array_notice_usertype.add(userTypeNoticePOJO);
                                }

                                // The placeholder is inserted at index 0 after the loop, so
                                // spinner position 0 means no choice. It has a name but no id.
                                UserTypeNoticePOJO userTypeNoticePOJO = new UserTypeNoticePOJO();
                                userTypeNoticePOJO.setUserTypeName("--Select UserType--");

                                array_notice_usertype.add(0, userTypeNoticePOJO);


                                userTypeNoticeAdapter = new UserTypeNoticeAdapter(getActivity(), array_notice_usertype);
                                // The adapter is attached only for a 200 reply. Otherwise the
                                // spinner stays empty and only a toast is shown.
                                spinner_usertype.setAdapter(userTypeNoticeAdapter);

                            } else {
                                String status_msg = data_array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), status_msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://edu-erp.example/services/ManageDocumentCategoryService.asmx/FillUserTypeForDocCategory");

                // The listener is set before the reply arrives. It reads array_notice_usertype,
                // which the callback above fills before attaching the adapter.
                spinner_usertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                        // The position is stored even when it is 0. Picking the placeholder again
                        // makes the create button reject the form, while the id and name from the
                        // last real choice stay in appController.
                        appController.setCreateDocumemt_UserTypePos(position);
                        if(position>0) {
                            appController.setCreateDocument_UserTypeId(array_notice_usertype.get(position).getUserTypeId());
                            appController.setCreateDocument_USerTypeName(array_notice_usertype.get(position).getUserTypeName());

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });




                create_popup_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks run in order and report only the first failure: an empty
                        // name, then the placeholder position stored in appController.
                        if(new_category_name.getText().toString().equals(""))
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Category Name is Required");
                        }
                        else if(appController.getCreateDocumemt_UserTypePos()==0)
                        {
                            error.setVisibility(View.VISIBLE);
                            error.setText("User Type is Required");
                        }
                        else
                        {
                            error.setVisibility(View.VISIBLE);
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("documentId", "0");
                            // Taken from appController, where the spinner listener stores it
                            // whenever a position above 0 is chosen.
                            params.put("usertyId", appController.getCreateDocument_UserTypeId());
                            params.put("documentcategoryname", String.valueOf(new_category_name.getText().toString()));
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonStr) throws JSONException {

                                    try {


                                        JSONObject jsonRootObject = new JSONObject(jsonStr);
                                        JSONArray data_array = jsonRootObject.getJSONArray("DocumentCategoryInformation");
                                        String status_code = data_array.getJSONObject(0).getString("StatusCode");

                                        // On success the dialog closes, the name field is cleared
                                        // and getDocumentListData reloads the list, which also
                                        // saves a fresh total for Next. On failure the dialog
                                        // stays open and the server message appears in a toast.
                                        if (status_code.equals("200")) {

                                            String status_msg = data_array.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), status_msg, Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            new_category_name.setText("");
                                            getDocumentListData();
                                        } else {
                                            String status_msg = data_array.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), status_msg, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://edu-erp.example/services/ManageDocumentCategoryService.asmx/InsertUpdateDocumentCategoryData");



                        }
                    }
                });
            }
        });







        return view;
    }

    /**
     * Loads the list with the current displayLength and no search key, at start and after a
     * category is created. Its callback is the only place that writes "Total_count_doc_category".
     */
    private void getDocumentListData() {


        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", String.valueOf(display_item_count.getText().toString()));
        // An empty key is sent even when the search box holds text. A reload after creating a
        // category therefore shows the unfiltered list while the box keeps its text.
        params.put("searchKey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonStr) throws JSONException {

                try {


                    JSONObject jsonRootObject = new JSONObject(jsonStr);
                    JSONArray data_array = jsonRootObject.getJSONArray("DocumentCategoryInformation");
                    // Index 0 holds StatusCode and DisplayMessage and data rows start at index 1,
                    // which is why the loop below starts at 1.
                    String status_code = data_array.getJSONObject(0).getString("StatusCode");

                    if (status_code.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_document.setVisibility(View.VISIBLE);
                        ll_title.setVisibility(View.VISIBLE);
                        array_doc_category = new ArrayList<>();

                        for (int i = 1; i < data_array.length(); i++) {
                            JSONObject jsonObject = data_array.getJSONObject(i);
                            ManageDocCategoryPOJO doc_category = new ManageDocCategoryPOJO();
                            doc_category.setDocumentCategoryId(jsonObject.getString("DOCUMENTCATEGORYID"));
                            doc_category.setCategoryNAme(jsonObject.getString("CATEGORYNAME"));
                            doc_category.setUSerType(jsonObject.getString("USERTYPE"));
                            array_doc_category.add(doc_category);
                        }


                        // If the status is 200 but there are no rows, index 1 is missing and the
                        // catch below takes the throw. Neither the saved count nor the adapter is
                        // updated, so the views made visible above keep their old contents.
                        TOTAL_LIST_ITEMS=data_array.getJSONObject(1).getString("TotalCount");

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This key is the only limit the Next handler reads. Until this line has
                        // run once, pressing Next does nothing.
                        editor.putString("Total_count_doc_category", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();


                        // Pass the REsults in ListViewAdapter Class
                        manageDocCategoryAdapter = new ManageDocCategoryAdapter(getActivity(), array_doc_category);
                        // Binds the Adapter to the ListView
                        list_document.setAdapter(manageDocCategoryAdapter);
                    } else {
                        // Any other status shows no_data with the server message and hides the
                        // list and header. Unlike the search path, Next is not disabled here.
                        no_data.setVisibility(View.VISIBLE);
                        list_document.setVisibility(View.GONE);
                        ll_title.setVisibility(View.GONE);
                        String status_msg = data_array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), status_msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://edu-erp.example/services/ManageDocumentCategoryService.asmx/GetAllDocumentCategoryList");

    }
}

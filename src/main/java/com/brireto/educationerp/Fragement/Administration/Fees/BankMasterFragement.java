/*
 * Shows a list of bank records fetched from a remote service. The user can add a bank through a
 * popup form, filter the list with a search box, and widen or narrow it in steps of ten. Every
 * request goes through PostCallWSTask with a parameter map and a GetJSONListener callback. Every
 * reply is read as a BankDataInformation array whose first entry carries StatusCode and
 * DisplayMessage and whose later entries are bank rows. Totals pass between handlers through
 * SharedPreferences: the initial load and the search write Total_count_bankMaster, which Next
 * reads, and Next writes Updated_Total_count_bankMaster, which Prev reads.
 */
package com.brireto.educationerp.Fragement.Administration.Fees;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.FeesFragement;
import com.brireto.educationerp.POJO.Administration.Fees.BankMasterPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Fees.BankMasterAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted where the fragment manager has a container with id frame, because the back arrow
 * replaces that container with the fees screen.
 */
public class BankMasterFragement extends Fragment {
    AppController appController;
    Button create_bank_master;
    /**
     * Rebuilt from scratch on every successful list reply, and each time a new adapter is set on
     * the list, so no rows are kept from an earlier reply.
     */
    ArrayList<BankMasterPOJO> array_bank_master;
    ListView bank_master_list;
    BankMasterAdapter bankMasterAdapter;
    EditText searchView;
    /**
     * Shared by all handlers and reassigned just before each request, so every request sends only
     * the keys put in right before it.
     */
    Map<String, String> params;
    /**
     * Holds the login ids, read as ints, and the two stored total counts that tie the Next and
     * Prev handlers to the list replies.
     */
    SharedPreferences sharedpreferences;
    ImageView back_arrow;
    ProgressDialog mprogress;
    TextView no_data;
    LinearLayout ll_title;
    Button Next;
    Button Prev;
    /**
     * Both point to the most recently opened create popup; each click on the create button
     * overwrites them, and the close icon and the success path dismiss whatever dialog this field
     * holds at that moment.
     */
    AlertDialog dialog;
    View customView;


    /**
     * Number of rows requested; it starts at 10 and only moves by plus or minus ten in the Next
     * and Prev handlers. Requests read the count from display_item_count's text, so the two must
     * be kept equal.
     */
    public int NUM_ITEMS_PAGE = 10;
    Button display_item_count;
    /**
     * The TotalCount string from the last initial load or Next reply, taken from the second array
     * entry.
     */
    public String TOTAL_LIST_ITEMS;


    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_bank_master, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        // The same preference file holds both the login ids and the paging totals written below.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface font_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_reg = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        ll_title = (LinearLayout) rootView.findViewById(R.id.ll_title);
        searchView = (EditText) rootView.findViewById(R.id.searchView);
        Prev = (Button) rootView.findViewById(R.id.btn_prev);
        Next = (Button) rootView.findViewById(R.id.btn_next);
        display_item_count = (Button) rootView.findViewById(R.id.display_item_count);


        // The text of this button is not just a label: every list request parses it as
        // displayLength, and Next and Prev compare totals against it.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. Next is enabled only once a list or search reply has
        // status 200, and Prev only after a successful Next.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView.setTypeface(font_semibold);
        Prev.setTypeface(font_semibold);
        Next.setTypeface(font_semibold);
        display_item_count.setTypeface(font_semibold);

        ((TextView) rootView.findViewById(R.id.title)).setTypeface(font_semibold);
        ((TextView) rootView.findViewById(R.id.bank_name)).setTypeface(font_semibold);
        ((TextView) rootView.findViewById(R.id.alias)).setTypeface(font_semibold);

        no_data = (TextView) rootView.findViewById(R.id.no_data);

        create_bank_master = (Button) rootView.findViewById(R.id.create_bank_master);
        bank_master_list = (ListView) rootView.findViewById(R.id.bank_master_list);
        back_arrow = (ImageView) rootView.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeesFragement fragement = new FeesFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                // No addToBackStack call is made, so this replacement is not recorded on the back
                // stack.
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });


        // Initial load with an empty search key and the starting count of ten; the result arrives
        // later through the callback, after the listeners below are set.
        getBankMasterList();


        create_bank_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A fresh popup view is inflated on every click, so the fields always open empty
                // and the listeners below bind to the new views only.
                customView = inflater.inflate(R.layout.create_popup_bankmaster, null);
                dialogbuilder.setView(customView);
                dialog = dialogbuilder.create();
                dialog.show();
                ImageView close_img = (ImageView) customView.findViewById(R.id.close);
                close_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                TextView title_popup = (TextView) customView.findViewById(R.id.title_popup);
                final EditText bank_name = (EditText) customView.findViewById(R.id.bank_name);
                final EditText bank_alias = (EditText) customView.findViewById(R.id.bank_alias);
                final TextView error = (TextView) customView.findViewById(R.id.error);
                // This layout acts as the submit button of the popup.
                final LinearLayout linearLayout = (LinearLayout) customView.findViewById(R.id.create_bank_popup);

                TextView title_online = (TextView) customView.findViewById(R.id.btn_title);
                title_online.setTypeface(font_semibold);
                title_popup.setTypeface(font_semibold);
                bank_name.setTypeface(font_reg);
                bank_alias.setTypeface(font_reg);
                error.setTypeface(font_reg);


                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only exactly empty text is rejected, so a name of only spaces passes.
                        // The name is checked first, so at most one error message shows at a time.
                        if (bank_name.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Bank Name is required");
                        } else if (bank_alias.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Alias is required");
                        } else {
                            error.setVisibility(View.GONE);
                            params = new HashMap<String, String>();
                            // getInt returns 0 when a login id is missing, so "0" is sent for that
                            // id.
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            // The form always sends bankId "0" to the InsertUpdateBankData call,
                            // together with the typed name and alias.
                            params.put("bankId", "0");
                            params.put("bankName", bank_name.getText().toString());
                            params.put("bankAlias", bank_alias.getText().toString());
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));


                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonData) throws JSONException {
                                    try {
                                        JSONObject jsonResponse = new JSONObject(jsonData);
                                        JSONArray jsonMainNodes = jsonResponse.getJSONArray("BankDataInformation");


                                        // Only the first array entry is checked for the status; on
                                        // this call no rows are read.
                                        String statuscode = jsonMainNodes.getJSONObject(0).getString("StatusCode");

                                        if (statuscode.equals("200")) {

                                            String message = jsonMainNodes.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                                            // On success the popup closes and its fields are
                                            // cleared. The list is then reloaded with an empty
                                            // search key and the current display count, whatever
                                            // the search box holds.
                                            dialog.dismiss();
                                            bank_name.setText("");
                                            bank_alias.setText("");


                                            getBankMasterList();
                                        } else {
                                            // On any status other than 200 the popup stays open
                                            // with its text, so the user can correct and resubmit.
                                            String message = jsonMainNodes.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                        }


                                    } catch (Exception e) {
                                        // A parse error or a missing key is only printed; the
                                        // popup and the list stay as they were.
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-portal.example/services/BankMasterService.asmx/InsertUpdateBankData");


                        }
                    }
                });


            }
        });
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This total was saved by getBankMasterList() or by the last search that returned
                // rows.
                String totalcount = sharedpreferences.getString("Total_count_bankMaster", "");

                // NUM_ITEMS_PAGE never drops below 10 in this class, so this test holds on every
                // click.
                if (NUM_ITEMS_PAGE >= 10) {
                    // Example with a stored total of 25: a count of 10 becomes 20, 20 becomes 30,
                    // and at 30 (25 is not greater) Next is disabled and greyed. An empty stored
                    // total also lands in the else branch.
                    if (!totalcount.equals("") && Integer.valueOf(totalcount) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count is raised before the request is sent, so a failed reply still
                        // leaves the larger count on the button.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonData) throws JSONException {
                                try {
                                    JSONObject jsonResponse = new JSONObject(jsonData);
                                    JSONArray jsonMainNodes = jsonResponse.getJSONArray("BankDataInformation");


                                    String statuscode = jsonMainNodes.getJSONObject(0).getString("StatusCode");

                                    if (statuscode.equals("200")) {
                                        array_bank_master = new ArrayList<BankMasterPOJO>();

                                        // The loop starts at 1 because entry 0 holds only the
                                        // status and message.
                                        for (int i = 1; i < jsonMainNodes.length(); i++) {
                                            JSONObject jsonChildNode = jsonMainNodes.getJSONObject(i);

                                            BankMasterPOJO bankMasterPOJO = new BankMasterPOJO();
                                            bankMasterPOJO.setBankID(jsonChildNode.getString("BANKID"));
                                            bankMasterPOJO.setBAnkNAme(jsonChildNode.getString("BANKNAME"));
                                            bankMasterPOJO.setBankAlias(jsonChildNode.getString("ALIAS"));


                                            array_bank_master.add(bankMasterPOJO);

                                        }

                                        // TotalCount is read from the first row entry. If the
                                        // reply has no rows, getJSONObject(1) throws, the catch
                                        // below skips the rest, and Prev stays as it was.
                                        TOTAL_LIST_ITEMS = jsonMainNodes.getJSONObject(1).getString("TotalCount");

                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Kept under a separate key so that Prev compares against
                                        // the total from the latest Next reply, without changing
                                        // the key that Next reads.
                                        editor.putString("Updated_Total_count_bankMaster", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        Prev.setEnabled(true);

                                        bankMasterAdapter = new BankMasterAdapter(getActivity(), array_bank_master);
                                        bank_master_list.setAdapter(bankMasterAdapter);
                                        // Scrolls to the first row of the newly added block. For
                                        // example, with a count of 30 the selection is 20, the
                                        // start of the third group of ten.
                                        bank_master_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    } else {
                                        String message = jsonMainNodes.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/BankMasterService.asmx/GetBankDataList");


                    } else {
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String updated_total_count = sharedpreferences.getString("Updated_Total_count_bankMaster", "");


                // At a count of 10 a Prev click does nothing.
                if (NUM_ITEMS_PAGE > 10) {


                    // The count is lowered before the check below, so the else branch also leaves
                    // it reduced. Example: a count of 20 with a stored total of 25 becomes 10, and
                    // since 25 > 10 ten rows are reloaded and selection 0 is set.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Parses the total written by the Next handler; Prev is only enabled after a
                    // Next reply has stored it.
                    if (Integer.valueOf(updated_total_count) > Integer.valueOf(display_item_count.getText().toString())) {


                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonData) throws JSONException {
                                try {
                                    JSONObject jsonResponse = new JSONObject(jsonData);
                                    JSONArray jsonMainNodes = jsonResponse.getJSONArray("BankDataInformation");


                                    String statuscode = jsonMainNodes.getJSONObject(0).getString("StatusCode");

                                    if (statuscode.equals("200")) {
                                        array_bank_master = new ArrayList<BankMasterPOJO>();

                                        for (int i = 1; i < jsonMainNodes.length(); i++) {
                                            JSONObject jsonChildNode = jsonMainNodes.getJSONObject(i);

                                            BankMasterPOJO bankMasterPOJO = new BankMasterPOJO();
                                            bankMasterPOJO.setBankID(jsonChildNode.getString("BANKID"));
                                            bankMasterPOJO.setBAnkNAme(jsonChildNode.getString("BANKNAME"));
                                            bankMasterPOJO.setBankAlias(jsonChildNode.getString("ALIAS"));


                                            array_bank_master.add(bankMasterPOJO);

                                        }


                                        bankMasterAdapter = new BankMasterAdapter(getActivity(), array_bank_master);
                                        bank_master_list.setAdapter(bankMasterAdapter);
                                        bank_master_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // Re-enables Next and resets its color from the grey it
                                        // gets when Next reaches the end of the records.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String message = jsonMainNodes.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/BankMasterService.asmx/GetBankDataList");


                    } else {
                        // Reached when the stored total is not above the reduced count. Prev is
                        // then disabled and greyed, and the user is told there are no more
                        // records.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

        // A request is sent after every edit of the search box, including deletions down to an
        // empty string.
        searchView.addTextChangedListener(new TextWatcher() {


            // Empty bodies are here only because TextWatcher requires all three methods; the work
            // is done in afterTextChanged.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength", display_item_count.getText().toString());
                // The search uses the current display count, so filtered results follow the page
                // size set by Next and Prev.
                params.put("searchkey", searchView.getText().toString());


                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonData) throws JSONException {
                        try {
                            JSONObject jsonResponse = new JSONObject(jsonData);
                            JSONArray jsonMainNodes = jsonResponse.getJSONArray("BankDataInformation");


                            String statuscode = jsonMainNodes.getJSONObject(0).getString("StatusCode");

                            if (statuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                bank_master_list.setVisibility(View.VISIBLE);
                                ll_title.setVisibility(View.VISIBLE);
                                // When the reply has rows, the search handler saves its total, so
                                // Next compares against the filtered count.
                                Next.setEnabled(true);
                                // A length above 1 means at least one row came back. With none,
                                // the stored total is left untouched and the adapter below is set
                                // with an empty list.
                                if (jsonMainNodes.length() > 1) {
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    editor.putString("Total_count_bankMaster", jsonMainNodes.getJSONObject(1).getString("TotalCount"));
                                    editor.apply();
                                }
                                array_bank_master = new ArrayList<BankMasterPOJO>();

                                for (int i = 1; i < jsonMainNodes.length(); i++) {
                                    JSONObject jsonChildNode = jsonMainNodes.getJSONObject(i);

                                    BankMasterPOJO bankMasterPOJO = new BankMasterPOJO();
                                    bankMasterPOJO.setBankID(jsonChildNode.getString("BANKID"));
                                    bankMasterPOJO.setBAnkNAme(jsonChildNode.getString("BANKNAME"));
                                    bankMasterPOJO.setBankAlias(jsonChildNode.getString("ALIAS"));


                                    array_bank_master.add(bankMasterPOJO);

                                }


                                bankMasterAdapter = new BankMasterAdapter(getActivity(), array_bank_master);
                                bank_master_list.setAdapter(bankMasterAdapter);
                            } else {
                                // A non-200 search reply hides the list and its header row, shows
                                // the no-data view and blocks Next until a later reply succeeds.
                                no_data.setVisibility(View.VISIBLE);
                                bank_master_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                ll_title.setVisibility(View.GONE);
                                String message = jsonMainNodes.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }


                        } catch (Exception e) {
                            // Parse errors are printed only; the list keeps whatever it last
                            // showed.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/BankMasterService.asmx/GetBankDataList");
            }
        });


        return rootView;
    }

    /**
     * Fetches the first displayLength rows with an empty search key and shows them. It is called
     * when the view is created and after a bank is saved, and on success it stores TotalCount
     * under the key the Next handler reads.
     */
    private void getBankMasterList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonData) throws JSONException {
                try {
                    JSONObject jsonResponse = new JSONObject(jsonData);
                    JSONArray jsonMainNodes = jsonResponse.getJSONArray("BankDataInformation");


                    String statuscode = jsonMainNodes.getJSONObject(0).getString("StatusCode");

                    if (statuscode.equals("200")) {
                        ll_title.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        bank_master_list.setVisibility(View.VISIBLE);
                        // The list is shown and Next is enabled before the rows are parsed, so a
                        // later failure in parsing leaves Next usable.
                        Next.setEnabled(true);
                        array_bank_master = new ArrayList<BankMasterPOJO>();

                        for (int i = 1; i < jsonMainNodes.length(); i++) {
                            JSONObject jsonChildNode = jsonMainNodes.getJSONObject(i);

                            BankMasterPOJO bankMasterPOJO = new BankMasterPOJO();
                            bankMasterPOJO.setBankID(jsonChildNode.getString("BANKID"));
                            bankMasterPOJO.setBAnkNAme(jsonChildNode.getString("BANKNAME"));
                            bankMasterPOJO.setBankAlias(jsonChildNode.getString("ALIAS"));


                            array_bank_master.add(bankMasterPOJO);

                        }

                        // If the reply holds only the status entry, this throws before the adapter
                        // is set, so the earlier list and stored total stay as they were.
                        TOTAL_LIST_ITEMS = jsonMainNodes.getJSONObject(1).getString("TotalCount");

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_bankMaster", TOTAL_LIST_ITEMS);
                        editor.apply();
                        // apply queues the write and commit then writes the same edit at once, so
                        // the total is saved by the time later handlers read it.
                        editor.commit();
                        bankMasterAdapter = new BankMasterAdapter(getActivity(), array_bank_master);
                        bank_master_list.setAdapter(bankMasterAdapter);
                    } else {
                        // On a non-200 reply the list and header are hidden, the no-data view is
                        // shown and Next is disabled, together with the server's message.
                        no_data.setVisibility(View.VISIBLE);
                        bank_master_list.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        ll_title.setVisibility(View.GONE);
                        String message = jsonMainNodes.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/BankMasterService.asmx/GetBankDataList");
    }
}

/*
 * Shows a school's exam-master list in a screen, lets the user add a new exam through a popup, and
 * grows or shrinks the list in steps of ten or filters it by search text. Each action builds a
 * fresh `params` map from the login ids in shared preferences and posts it through
 * `PostCallWSTask`. The reply is parsed in a `GetJSONListener` callback that rebuilds
 * `array_exam_master` and swaps in a new `ExamMasterAdapter`. Paging is driven by
 * `NUM_ITEMS_PAGE`, mirrored in the `display_item_count` label, and by two total-count keys in
 * shared preferences. `getExamMasterList` writes one of those keys and the Next callback writes
 * the other.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.app.ProgressDialog;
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
import android.util.Log;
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

import com.brireto.educationerp.Fragement.Student.ExaminationFragement;
import com.brireto.educationerp.POJO.Student.Examination.ExamMasterPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.ExamMasterAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view field is assigned in `onCreateView`, and the listener callbacks there read those
 * fields directly, so the fragment's screen state lives in these members rather than in locals.
 */
public class ExamMAsterFragement extends Fragment {
    View customView;
    AlertDialog dialog;
    /**
     * `params` is shared by every request and replaced with a new map each time, so each call's
     * `PostCallWSTask` receives its own map.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    ProgressDialog mprogress;
    AppController appController;
    ImageView back_arrow;
    Button create_exam_master;
    /**
     * Rows start at index 1 of the reply's "ExamMasterInformation" array, because index 0 is the
     * status object. Each successful load replaces this list with a new one; rows are never
     * appended.
     */
    ArrayList<ExamMasterPOJO> array_exam_master;
    ExamMasterAdapter examMasterAdapter;
    ListView exam_master_list;
    EditText searchView;
    /**
     * Row count requested from the service, starting at 10 and moving in steps of 10. Prev never
     * lowers it below 10, so Next's `>= 10` check always passes.
     */
    public int NUM_ITEMS_PAGE = 10;
    Button Next, Prev;
    TextView no_data;
    /**
     * `TotalCount` read from the first data row of the last list or Next reply; it is also written
     * to shared preferences under a key that depends on which request fetched it.
     */
    public String TOTAL_LIST_ITEMS;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    LinearLayout ll_title;
    Button display_item_count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_exam_master, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        ll_title = (LinearLayout) view.findViewById(R.id.ll_title);

        // Built and configured here, but none of the shown request paths call `show` or `dismiss`
        // on it.
        mprogress = new ProgressDialog(getActivity().getApplicationContext(), R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");
        mprogress.setCanceledOnTouchOutside(false);
        searchView = (EditText) view.findViewById(R.id.searchView);
        /*PAGINATION INITIALIZATION*/
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The label doubles as the paging state sent as `displayLength`. Every request reads it
        // back from the text, so it must always hold a plain integer in step with
        // `NUM_ITEMS_PAGE`.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. Next is enabled by a successful `getExamMasterList`
        // reply, and Prev only by a successful Next reply.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        create_exam_master = (Button) view.findViewById(R.id.create_exam_master);
        no_data = (TextView) view.findViewById(R.id.no_data);
        exam_master_list = (ListView) view.findViewById(R.id.exam_master_list);
        // Must run after `display_item_count`, `no_data`, `ll_title`, `exam_master_list` and
        // `Next` are assigned, because it reads the label for `displayLength` and its callback
        // changes those views.
        getExamMasterList();

        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Replaces whatever is in the `R.id.frame` container with the examination menu
                // fragment. No `addToBackStack` call is made, so the system back button does not
                // return here.
                ExaminationFragement examinationFragement = new ExaminationFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,examinationFragement);
                fragmentTransaction.commit();
            }
        });

        create_exam_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // `customView` and `dialog` are fields, so each tap on create overwrites them. The
                // inner close and save handlers act on the most recently shown popup.
                customView = inflater.inflate(R.layout.create_popup_exammaster, null);
                dialogBuilder.setView(customView);
                dialog = dialogBuilder.create();
                dialog.show();
                ImageView close = (ImageView) customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                final EditText exam_name = (EditText) customView.findViewById(R.id.exam_name);
                final EditText exam_description = (EditText) customView.findViewById(R.id.exam_description);

                final TextView error = (TextView) customView.findViewById(R.id.error);
                LinearLayout create_exam_popup = (LinearLayout) customView.findViewById(R.id.create_exam_popup);
                create_exam_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only an exactly empty name is rejected; a name of spaces passes and is
                        // sent as typed.
                        if (exam_name.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Exam name is required");
                        } else {
                            error.setVisibility(View.GONE);
                            // Same ids as the list requests. Missing preference keys fall back to
                            // 0, so a missing login id is sent as "0" instead of being omitted.
                            params = new HashMap<String, String>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            // An id of "0" together with status "true" is what this screen sends
                            // for a new exam. The same endpoint name suggests updates use a real
                            // id, but only the insert form is built here.
                            params.put("internalExamId", "0");
                            params.put("examName", exam_name.getText().toString());
                            params.put("description", exam_description.getText().toString());
                            params.put("status", "true");
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                            // The callback runs only on the reply, so the popup stays open and can
                            // be tapped again until a 200 status arrives.
                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject responseJsonObject = new JSONObject(jsonFromNet);
                                        // Any parse failure, such as a missing array key, lands in
                                        // the catch below. It is only printed, so the popup stays
                                        // open with no message.
                                        JSONArray jSONArray = responseJsonObject.getJSONArray("ExamMasterInformation");
                                        if (jSONArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            Toast.makeText(getActivity(), jSONArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            // Only the name field is cleared; the description
                                            // keeps its text. The dialog was just dismissed
                                            // anyway, and the next tap on create inflates a fresh
                                            // layout.
                                            exam_name.setText("");

                                            //Refresh List Data
                                            getExamMasterList();
                                        } else
                                            Toast.makeText(getActivity(), jSONArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-portal.example/services/ExamMasterService.asmx/InsertUpdateExamMaster");
                        }
                    }
                });
            }
        });

       /*PAGINATION NEXT BTN*/
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This key is written only by getExamMasterList. If no successful load has stored
                // it, the count is taken as 0 and Next disables itself without a request.
                String total_list = sharedpreferences.getString("Total_count_examMAster", "0");
                // Example with a stored total of 25: label 10 goes to 20 and a request for 20 rows
                // is sent; 20 goes to 30 with a request for 30. At 30, 25 > 30 is false, so the
                // else branch disables Next.
                if (NUM_ITEMS_PAGE >= 10) {
                    // Both sides are parsed with `Integer.valueOf`, so the stored total and the
                    // label must be numeric strings.
                    if (Integer.valueOf(total_list) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The counter and label are raised before the request is sent, so if the
                        // request fails they already show the larger number.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        // The larger `displayLength` is the only paging input sent; no offset or
                        // page index goes with it.
                        params.put("displayLength", display_item_count.getText().toString());
                        // Paging sends the typed searchkey, so the search applies to paged results.
                        params.put("searchkey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject responseJsonObject = new JSONObject(jsonFromNet);
                                    JSONArray jSONArray = responseJsonObject.getJSONArray("ExamMasterInformation");
                                    if (jSONArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_exam_master = new ArrayList<ExamMasterPOJO>();
                                        // Starting at 1 skips the status object at index 0; an
                                        // array of length 1 yields an empty list.
                                        for (int x = 1; x < jSONArray.length(); x++) {
                                            JSONObject jsonObject1 = jSONArray.getJSONObject(x);
                                            ExamMasterPOJO examMasterPOJO = new ExamMasterPOJO();
                                            examMasterPOJO.setExamID(jsonObject1.getString("INTERNALEXAMID"));
                                            examMasterPOJO.setExamName(jsonObject1.getString("EXAMNAME"));
                                            examMasterPOJO.setDescription(jsonObject1.getString("DESCRIPTION"));
                                            examMasterPOJO.setStatus(jsonObject1.getString("STATUS"));
                                            array_exam_master.add(examMasterPOJO);
                                        }
                                        // Written to a separate key from the one Next reads above,
                                        // so the count that decides whether Next goes further is
                                        // always the one saved by the last `getExamMasterList`
                                        // reply.
                                        TOTAL_LIST_ITEMS = jSONArray.getJSONObject(1).getString("TotalCount");

                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Prev reads this key, and Prev can only be clicked after
                                        // this line has run at least once, because Prev is first
                                        // enabled just below.
                                        editor.putString("Updated_Total_count_examMAster", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // Prev is first enabled here, so it cannot be tapped
                                        // before Next has loaded a larger list.
                                        Prev.setEnabled(true);

                                        examMasterAdapter = new ExamMasterAdapter(getActivity(), array_exam_master);
                                        exam_master_list.setAdapter(examMasterAdapter);
                                        // Scrolls to the first row of the newest block of ten:
                                        // with a label of 20 it selects position 10, the eleventh
                                        // row.
                                        exam_master_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    } else {
                                        String msg = jSONArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ExamMasterService.asmx/GetExamMasterList");
                    } else {
                        // The grey colour marks Next as finished. It is restored to black and
                        // re-enabled only by a successful Prev reply.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        /*PAGINATION PREVIOUS BTN*/
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Filled only by the Next callback, which always runs before Prev can be enabled.
                String total_list = sharedpreferences.getString("Updated_Total_count_examMAster", "");
                // At exactly 10 nothing happens at all, which keeps the counter from going below
                // one block.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // The counter and label are lowered before this check. Example with total 15
                    // and label 30: it becomes 20, and since 15 > 20 is false the else branch
                    // shows the end message without reloading, leaving the label at 20.
                    if (Integer.valueOf(total_list) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject responseJsonObject = new JSONObject(jsonFromNet);
                                    JSONArray jSONArray = responseJsonObject.getJSONArray("ExamMasterInformation");
                                    if (jSONArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_exam_master = new ArrayList<ExamMasterPOJO>();
                                        for (int x = 1; x < jSONArray.length(); x++) {
                                            JSONObject jsonObject1 = jSONArray.getJSONObject(x);
                                            ExamMasterPOJO examMasterPOJO = new ExamMasterPOJO();
                                            examMasterPOJO.setExamID(jsonObject1.getString("INTERNALEXAMID"));
                                            examMasterPOJO.setExamName(jsonObject1.getString("EXAMNAME"));
                                            examMasterPOJO.setDescription(jsonObject1.getString("DESCRIPTION"));
                                            examMasterPOJO.setStatus(jsonObject1.getString("STATUS"));
                                            array_exam_master.add(examMasterPOJO);
                                        }
                                        examMasterAdapter = new ExamMasterAdapter(getActivity(), array_exam_master);
                                        exam_master_list.setAdapter(examMasterAdapter);
                                        // Same scroll rule as Next: label 10 selects position 0,
                                        // label 20 selects position 10.
                                        exam_master_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // A smaller list means more rows remain, so Next is made
                                        // usable again and its greyed-out text colour is undone.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String msg = jSONArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ExamMasterService.asmx/GetExamMasterList");
                    } else {
                        // Prev goes grey here, and in the shown code only its `setEnabled(true)`
                        // in Next's success path turns it back on; its text colour is not reset
                        // there.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every single edit, including deletions, so typing a word sends one
                // request per keystroke. The replies update the list in whatever order they
                // return.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The search keeps the current page size, so filtered results are capped at the
                // label's value, not reset to 10.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject responseJsonObject = new JSONObject(jsonFromNet);
                            JSONArray jSONArray = responseJsonObject.getJSONArray("ExamMasterInformation");
                            // Unlike `getExamMasterList`, this path neither stores a total nor
                            // touches the Next and Prev buttons, so paging limits still come from
                            // the unfiltered load.
                            if (jSONArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                ll_title.setVisibility(View.VISIBLE);
                                exam_master_list.setVisibility(View.VISIBLE);
                                array_exam_master = new ArrayList<ExamMasterPOJO>();
                                for (int x = 1; x < jSONArray.length(); x++) {
                                    JSONObject jsonObject1 = jSONArray.getJSONObject(x);
                                    ExamMasterPOJO examMasterPOJO = new ExamMasterPOJO();
                                    examMasterPOJO.setExamID(jsonObject1.getString("INTERNALEXAMID"));
                                    examMasterPOJO.setExamName(jsonObject1.getString("EXAMNAME"));
                                    examMasterPOJO.setDescription(jsonObject1.getString("DESCRIPTION"));
                                    examMasterPOJO.setStatus(jsonObject1.getString("STATUS"));
                                    array_exam_master.add(examMasterPOJO);
                                }
                                examMasterAdapter = new ExamMasterAdapter(getActivity(), array_exam_master);
                                exam_master_list.setAdapter(examMasterAdapter);
                            } else {
                                // A non-200 reply, for example when nothing matches, hides the
                                // list and header and shows the empty-state text until a later 200
                                // reply restores them.
                                no_data.setVisibility(View.VISIBLE);
                                ll_title.setVisibility(View.GONE);
                                exam_master_list.setVisibility(View.GONE);
                                String msg = jSONArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ExamMasterService.asmx/GetExamMasterList");
            }
        });

        return view;
    }

    /**
     * Loads the unfiltered list at the current page size. It is used for the first load and to
     * refresh after a successful insert.
     */
    private void getExamMasterList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        // An empty search key is always sent, so a refresh after adding an exam drops any filter
        // still typed in the search box while leaving that text in place.
        params.put("searchkey", "");

        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("displayLength", display_item_count.getText().toString());
        Log.e("searchkey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject responseJsonObject = new JSONObject(jsonFromNet);
                    JSONArray jSONArray = responseJsonObject.getJSONArray("ExamMasterInformation");
                    // Only a "200" status code counts as success; the code is compared as a string
                    // from the first array element.
                    if (jSONArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        ll_title.setVisibility(View.VISIBLE);
                        exam_master_list.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);
                        array_exam_master = new ArrayList<ExamMasterPOJO>();
                        // Each row must contain all four keys. If one is missing, `getString`
                        // throws, the catch skips everything after it, and the adapter and stored
                        // total stay as before.
                        for (int x = 1; x < jSONArray.length(); x++) {
                            JSONObject jsonObject1 = jSONArray.getJSONObject(x);
                            ExamMasterPOJO examMasterPOJO = new ExamMasterPOJO();
                            examMasterPOJO.setExamID(jsonObject1.getString("INTERNALEXAMID"));
                            examMasterPOJO.setExamName(jsonObject1.getString("EXAMNAME"));
                            examMasterPOJO.setDescription(jsonObject1.getString("DESCRIPTION"));
                            examMasterPOJO.setStatus(jsonObject1.getString("STATUS"));
                            array_exam_master.add(examMasterPOJO);
                        }
                        // Read from the first data row, so a 200 reply with no rows throws here
                        // before the adapter is replaced.
                        TOTAL_LIST_ITEMS = jSONArray.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This is the key Next reads, so the limit for the Next button is fixed by
                        // the most recent full load, not by searches or paging.
                        editor.putString("Total_count_examMAster", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                        examMasterAdapter = new ExamMasterAdapter(getActivity(), array_exam_master);
                        exam_master_list.setAdapter(examMasterAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        ll_title.setVisibility(View.GONE);
                        exam_master_list.setVisibility(View.GONE);
                        // With an error reply, Next is disabled but Prev keeps whatever state it
                        // had from earlier paging.
                        Next.setEnabled(false);
                        String msg = jSONArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ExamMasterService.asmx/GetExamMasterList");
    }

}

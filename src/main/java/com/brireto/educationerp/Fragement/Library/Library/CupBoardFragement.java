/*
 * Shows a searchable, paged list of library cupboards loaded from a web service, and lets the user
 * add a cupboard through a popup dialog. onCreateView binds the views, loads the first list
 * through getCupBoardList, and wires the back, create, Next, Prev and search handlers. Each
 * handler posts a parameter map through PostCallWSTask and rebuilds a CupBoardAdapter from the
 * "CupBoardInformation" array in the reply. The requested displayLength is NUM_ITEMS_PAGE,
 * mirrored into the display_item_count button's text, and it grows or shrinks in steps of 10. Next
 * reads the total that getCupBoardList saves in shared preferences, while Prev reads a second
 * total that only a successful Next load writes.
 */
package com.brireto.educationerp.Fragement.Library.Library;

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

import com.brireto.educationerp.Fragement.Library.LibraryFragement;
import com.brireto.educationerp.POJO.Library.Library.CupBoardPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Library.Library.CupBoardAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every list reply is read the same way: element 0 of "CupBoardInformation" carries StatusCode and
 * DisplayMessage, and cupboard rows start at element 1 with CUPBOARDID, CUPBOARDNAME and DETAILS.
 */
public class CupBoardFragement extends Fragment {

    AppController appController;
    SharedPreferences sharedpreferences;
    Button create_cupboard;
    ImageView close;
    EditText searchView;
    TextView no_data;
    View customView;
    AlertDialog dialog;
    /**
     * Shared by all requests and rebuilt before each one, so a request never carries keys left
     * over from a different call.
     */
    Map<String, String> params;
    TextView error;
    ListView cupboard_list;
    /**
     * Replaced with a new list on every successful load rather than appended to, so the adapter
     * shows only the rows of the latest reply.
     */
    ArrayList<CupBoardPOJO> array_cupboard_list;
    /**
     * Holds the TotalCount from the latest successful first load or Next load; search and Prev
     * replies do not update it.
     */
    public String TOTAL_LIST_ITEMS;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    CupBoardAdapter cupBoardAdapter;
    Button Prev, Next, display_item_count;
    /**
     * Number of rows currently requested, starting at 10. Next adds 10 and Prev subtracts 10 only
     * while it is above 10, so the handlers shown never take it below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    ImageView back_arrow;
    LinearLayout ll_title;
    ProgressDialog mprogress;

    /**
     * Loads the list with an empty search key, whatever the search box holds, using the current
     * display_item_count text as displayLength. It runs on first display and again after a
     * cupboard is created.
     */
    private void getCupBoardList() {

        params = new HashMap<>();
        // Missing login ids fall back to 0, so a request is still sent without a stored login.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("cupBoardId", "0");
        // The button text, not NUM_ITEMS_PAGE, is what gets sent, so the two must stay in step;
        // the paging handlers set the text right after changing the number.
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String ResultString) throws JSONException {
                try {
                    JSONObject msg1 = new JSONObject(ResultString);
                    JSONArray values = msg1.getJSONArray("CupBoardInformation");
                    // A reply without the array or a status object throws here, and the catch
                    // below only logs it, leaving the screen as it was.
                    String statuscode = values.getJSONObject(0).getString("StatusCode");

                    // StatusCode is compared as a string, so only the exact text "200" counts as
                    // success.
                    if (statuscode.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        cupboard_list.setVisibility(View.VISIBLE);
                        // A successful load re-enables Next, which the handler disables once the
                        // requested count reaches the total.
                        Next.setEnabled(true);
                        ll_title.setVisibility(View.VISIBLE);

                        array_cupboard_list = new ArrayList<>();

                        // Starts at 1 because element 0 is the status object, not a cupboard.
                        for (int i = 1; i < values.length(); i++) {
                            JSONObject valu = values.getJSONObject(i);
                            CupBoardPOJO cupboard_list_pojo = new CupBoardPOJO();

                            cupboard_list_pojo.setCupboardID(valu.getString("CUPBOARDID"));
                            cupboard_list_pojo.setCupboardNAme(valu.getString("CUPBOARDNAME"));
                            cupboard_list_pojo.setCupboardDetails(valu.getString("DETAILS"));

                            array_cupboard_list.add(cupboard_list_pojo);

                        }

                        // TotalCount is read from the first cupboard row. If the reply holds only
                        // the status object, this throws after the loop and the catch skips the
                        // adapter update.
                        TOTAL_LIST_ITEMS = values.getJSONObject(1).getString("TotalCount");

                        // Saved under "Total_count_cupboard" so the Next handler can compare it
                        // with the requested count later, outside this callback.
                        final SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_cupboard",TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                        cupBoardAdapter = new CupBoardAdapter(getActivity(), array_cupboard_list);
                        cupboard_list.setAdapter(cupBoardAdapter);

                    }

                    else {

                        // A non-200 reply hides the list and its header, shows the empty-state
                        // text and blocks paging forward.
                        no_data.setVisibility(View.VISIBLE);
                        cupboard_list.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        ll_title.setVisibility(View.GONE);

                        String DisplayMessage = values.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    // Parse and key errors are only logged, and no message is shown to the user.
                    e.printStackTrace();

                }
            }

        }).execute("https://erp.example/services/CupBoardService.asmx/GetCupBoardList");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragement_cupboard, container, false);

        // Both typefaces are loaded once here and captured by the dialog and listener code below.
        Typeface semi_bold_title = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular_title = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        TextView cupboard_name = (TextView) view.findViewById(R.id.cupboard_name);
        cupboard_name.setTypeface(semi_bold_title);

        TextView details = (TextView) view.findViewById(R.id.details);
        details.setTypeface(semi_bold_title);

        appController = (AppController) getActivity().getApplicationContext();
        // Login ids and the saved totals all live in the private "EducationERP" preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        searchView = (EditText) view.findViewById(R.id.searchView);
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // Seeds the button text from NUM_ITEMS_PAGE before the first request reads it as
        // displayLength, so the first load asks for 10 rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        Prev.setTypeface(semi_bold_title);
        Next.setTypeface(semi_bold_title);
        display_item_count.setTypeface(semi_bold_title);
        searchView.setTypeface(regular_title);
        // Both paging buttons start disabled; a successful first load enables Next, and a
        // successful Next load enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        create_cupboard = (Button) view.findViewById(R.id.create_cupboard);
        no_data = (TextView) view.findViewById(R.id.no_data);
        ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
        cupboard_list = (ListView) view.findViewById(R.id.cupboard_list);

        // Called only after the list, empty-state and header views are bound, because the reply
        // callback changes their visibility.
        getCupBoardList();

        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibraryFragement FragmentName = new LibraryFragement();

                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                // Swaps this screen out of the R.id.frame container for a new LibraryFragement.
                // The transaction is not added to the back stack.
                fragmentTransaction.replace(R.id.frame, FragmentName);
                fragmentTransaction.commit();
            }
        });

        create_cupboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                //Get the Layout Inflater Service
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                //Inflate the View from a predefined XML layout
                customView = inflater.inflate(R.layout.create_popup_cupboard, null);
                // A new dialog view is built on every click and stored in the shared dialog field,
                // which the save callback later dismisses.
                builder.setView(customView);
                dialog = builder.create();
                dialog.show();
                ImageView close = (ImageView) customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView title_popup = (TextView) customView.findViewById(R.id.title_popup);
                title_popup.setTypeface(semi_bold_title);

                // These popup fields shadow the fragment's own cupboard_name and error variables;
                // from here on the names refer to the dialog's views.
                final EditText cupboard_name = (EditText) customView.findViewById(R.id.cupboard_name);
                final EditText cupboard_details = (EditText) customView.findViewById(R.id.cupboard_details);
                final TextView error = (TextView) customView.findViewById(R.id.error);

                // This LinearLayout acts as the popup's save button and shadows the fragment's
                // create_cupboard Button.
                LinearLayout create_cupboard = (LinearLayout) customView.findViewById(R.id.create_cupboard);

                cupboard_name.setTypeface(regular_title);
                cupboard_details.setTypeface(regular_title);
                error.setTypeface(regular_title);
                TextView btn_title = (TextView) customView.findViewById(R.id.btn_title);
                btn_title.setTypeface(semi_bold_title);


                create_cupboard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Checks run in order, so only the first missing field is reported. An
                        // input of only spaces is not equal to "" and passes.
                        if (cupboard_name.getText().toString().equals("")) {

                            error.setVisibility(View.VISIBLE);
                            error.setText("Cupboard name is required");
                        } else if (cupboard_details.getText().toString().equals("")) {

                            error.setVisibility(View.VISIBLE);
                            error.setText("Details field is required");
                        } else {

                            error.setVisibility(View.GONE);

                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            // A cupBoardId of "0" is sent with the name and details, the same
                            // value the list calls use for every cupboard.
                            params.put("cupBoardId", "0");
                            params.put("cupBoardName", cupboard_name.getText().toString());
                            params.put("details", cupboard_details.getText().toString());
                            // The user id is read the same way as the other login ids and also
                            // falls back to 0.
                            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));


                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String ResultString) throws JSONException {
                                    try {
                                        JSONObject msg1 = new JSONObject(ResultString);
                                        JSONArray values = msg1.getJSONArray("CupBoardInformation");
                                        String statuscode = values.getJSONObject(0).getString("StatusCode");

                                        // On success the dialog closes, its fields are cleared and
                                        // the list reloads, so the new cupboard shows up in the
                                        // current displayLength window.
                                        if (statuscode.equals("200")) {

                                            String DisplayMessage = values.getJSONObject(0).getString("DisplayMessage");

                                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();

                                            dialog.dismiss();

                                            cupboard_name.setText("");
                                            cupboard_details.setText("");

                                            // The reload uses getCupBoardList, so any text in the
                                            // search box is ignored until the user edits it again.
                                            getCupBoardList();

                                        } else {

                                            // On failure the dialog stays open with the typed
                                            // values, and the server message is shown as a toast.
                                            String DisplayMessage = values.getJSONObject(0).getString("DisplayMessage");

                                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }).execute("https://erp.example/services/CupBoardService.asmx/InsertUpdateCupBoard");


                        }
                    }
                });


            }
        });


        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This is still "" when no successful load has stored a count yet, and then
                // nothing is fetched.
                String Total_item = sharedpreferences.getString("Total_count_cupboard", "");

                // Both this guard and the Integer.valueOf calls below rely on the saved total and
                // the button text being plain integers.
                if (NUM_ITEMS_PAGE >= 10 && !Total_item.equals("")) {
                    // With a total of 35: the count goes 10→20, 20→30 and 30→40 on three clicks,
                    // and a fourth click finds 35 not greater than 40 and takes the else branch.
                    if (Integer.valueOf(Total_item) > Integer.valueOf(display_item_count.getText().toString())) {

                        // The count is increased before the request, so the button already shows
                        // the new size while the reply is still on its way.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;

                        String display_count = String.valueOf(NUM_ITEMS_PAGE);
                        display_item_count.setText(display_count);

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("cupBoardId", "0");
                        params.put("displayLength", display_item_count.getText().toString());
                        // Unlike the first load, paging sends the current search text, so paging
                        // keeps the active filter.
                        params.put("searchkey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String ResultString) throws JSONException {
                                try {
                                    JSONObject msg1 = new JSONObject(ResultString);
                                    JSONArray values = msg1.getJSONArray("CupBoardInformation");
                                    String statuscode = values.getJSONObject(0).getString("StatusCode");

                                    if (statuscode.equals("200")) {
                                        array_cupboard_list = new ArrayList<>();


                                        for (int i = 1; i < values.length(); i++) {
                                            JSONObject valu = values.getJSONObject(i);
                                            CupBoardPOJO cupboard_list_pojo = new CupBoardPOJO();

                                            cupboard_list_pojo.setCupboardID(valu.getString("CUPBOARDID"));
                                            cupboard_list_pojo.setCupboardNAme(valu.getString("CUPBOARDNAME"));
                                            cupboard_list_pojo.setCupboardDetails(valu.getString("DETAILS"));

                                            array_cupboard_list.add(cupboard_list_pojo);

                                        }

                                        TOTAL_LIST_ITEMS = values.getJSONObject(1).getString("TotalCount");

                                        final SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Stored under a separate key from the first load's total;
                                        // only the Prev handler reads this key.
                                        editor.putString("Updated_Total_count_cupboard",TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // Prev is enabled only once a larger load has succeeded,
                                        // so going back always follows a successful move forward.
                                        Prev.setEnabled(true);

                                        cupBoardAdapter = new CupBoardAdapter(getActivity(), array_cupboard_list);
                                        cupboard_list.setAdapter(cupBoardAdapter);

                                        // Scrolls to the first row added by this step: with a
                                        // count of 30, position 20 is selected, which is the 21st
                                        // row.
                                        cupboard_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);


                                    } else {

                                        String DisplayMessage = values.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }

                        }).execute("https://erp.example/services/CupBoardService.asmx/GetCupBoardList");
                    } else {

                        // Greyed and disabled once the requested count reaches the total. A later
                        // successful Prev, first load or search enables it again.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));

                    }
                }
            }
        });


        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the total saved by the last successful Next load, not the one from the
                // first load.
                String Total_item = sharedpreferences.getString("Updated_Total_count_cupboard", "");

                // At the minimum of 10 a click does nothing, so the count never drops below one
                // page.
                if (NUM_ITEMS_PAGE > 10) {

                    // The count is lowered before the check, so the comparison below uses the new,
                    // smaller size.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;

                    String display_count = String.valueOf(NUM_ITEMS_PAGE);
                    display_item_count.setText(display_count);

                    // From 40 with a saved total of 35: the count becomes 30, 35 > 30 holds, and
                    // 30 rows are requested. If the total were 25, 25 > 30 fails and Prev is
                    // disabled instead.
                    if (Integer.valueOf(Total_item) > Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("cupBoardId", "0");
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String ResultString) throws JSONException {
                                try {
                                    JSONObject msg1 = new JSONObject(ResultString);
                                    JSONArray values = msg1.getJSONArray("CupBoardInformation");
                                    String statuscode = values.getJSONObject(0).getString("StatusCode");

                                    if (statuscode.equals("200")) {
                                        array_cupboard_list = new ArrayList<>();


                                        for (int i = 1; i < values.length(); i++) {
                                            JSONObject valu = values.getJSONObject(i);
                                            CupBoardPOJO cupboard_list_pojo = new CupBoardPOJO();

                                            cupboard_list_pojo.setCupboardID(valu.getString("CUPBOARDID"));
                                            cupboard_list_pojo.setCupboardNAme(valu.getString("CUPBOARDNAME"));
                                            cupboard_list_pojo.setCupboardDetails(valu.getString("DETAILS"));

                                            array_cupboard_list.add(cupboard_list_pojo);

                                        }

                                        cupBoardAdapter = new CupBoardAdapter(getActivity(), array_cupboard_list);
                                        cupboard_list.setAdapter(cupBoardAdapter);

                                        // Same scroll rule as Next: a count of 20 selects position
                                        // 10.
                                        cupboard_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);


                                        // Moving back means more rows exist past the new count, so
                                        // Next is enabled and its normal colour restored.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {

                                        String DisplayMessage = values.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }

                        }).execute("https://erp.example/services/CupBoardService.asmx/GetCupBoardList");

                    } else{

                        // Reached when the total no longer exceeds the smaller count. Note that
                        // the count and button text have already been lowered by this point.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));

                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Only afterTextChanged does any work; the other two callbacks are required by TextWatcher
        // and left empty.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override

            public void afterTextChanged(Editable s) {
                // Sends one request for every edit, including each typed or deleted character,
                // using the current count and the full search text.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("cupBoardId", "0");
                params.put("displayLength", display_item_count.getText().toString());
                // An empty box sends an empty search key, which matches what the first load sends.
                params.put("searchkey", searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String ResultString) throws JSONException {
                        try {
                            JSONObject msg1 = new JSONObject(ResultString);
                            JSONArray values = msg1.getJSONArray("CupBoardInformation");
                            String statuscode = values.getJSONObject(0).getString("StatusCode");

                            // Handles visibility like the first load but skips TotalCount, so Next
                            // and Prev still compare against totals saved by earlier loads.
                            if (statuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                cupboard_list.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);
                                ll_title.setVisibility(View.VISIBLE);

                                array_cupboard_list = new ArrayList<>();

                                for (int i = 1; i < values.length(); i++) {
                                    JSONObject valu = values.getJSONObject(i);
                                    CupBoardPOJO cupboard_list_pojo = new CupBoardPOJO();

                                    cupboard_list_pojo.setCupboardID(valu.getString("CUPBOARDID"));
                                    cupboard_list_pojo.setCupboardNAme(valu.getString("CUPBOARDNAME"));
                                    cupboard_list_pojo.setCupboardDetails(valu.getString("DETAILS"));

                                    array_cupboard_list.add(cupboard_list_pojo);

                                }


                                cupBoardAdapter = new CupBoardAdapter(getActivity(), array_cupboard_list);
                                cupboard_list.setAdapter(cupBoardAdapter);


                            } else {
                                // A search with no matches hides the list and disables Next, as a
                                // failed first load does.
                                no_data.setVisibility(View.VISIBLE);
                                cupboard_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                ll_title.setVisibility(View.GONE);

                                String DisplayMessage = values.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                }).execute("https://erp.example/services/CupBoardService.asmx/GetCupBoardList");


            }
        });

        // The listeners above are only registered here; none of them run until the user acts, but
        // the first list request has already been sent.
        return view;
    }

}

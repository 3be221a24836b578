/*
 * Shows one issued library book and lets the user either return it or renew it with a new due
 * date. onCreateView binds the views and listeners, then calls getParticularItemByID, which posts
 * the issue id held by AppController to a web service. The reply fills both the screen and the
 * selected_* fields. ReturnBookApiCall and RenewBookApiCall post those same fields back, and renew
 * also sends due_date_str as the new due date. When the status is "200", either action shows the
 * server message and swaps this fragment for ReturnRenewFragement in R.id.frame; on any other
 * status only the server message is shown.
 */
package com.brireto.educationerp.Fragement.Library.Library;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the detail record in plain fields so the button handlers and async callbacks, which run
 * later, can all read what the detail call stored.
 */
public class ReturnBookActionFragement extends Fragment {
    TextView author_name, available_copies, book_code, book_name, holder_type, holder_name, issue_date;
    LinearLayout backBtn, return_book_btn, renew_book_btn;
    CheckBox checkbox_renew;
    public String TOTAL_LIST_ITEMS;
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Dates here are in MM/dd/yyyy, the format the service sends and receives. due_date_str starts
     * as the server due date and is replaced by whatever the picker yields. shared_short_date is
     * only the display format.
     */
    String selected_bookID, selected_bookissueID, due_date_str, shared_short_date, selected_isueDate, selected_DueDate;
    String selected_secBookID, selected_holderType, selected_holderId, selected_book_statusID, selected_employeeNo;
    String selected_bookCodeName, selected_bookNAme, selected_bookCatName, selected_ISBNNO, selected_Author, selected_FullNAme, selected_Available, selected_employee_status;
    EditText due_date;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Replaced with a new map on every request, so one call's parameters never carry over into the
     * next.
     */
    Map<String, String> params;
    TextInputLayout due_Date_textinput;
    DatePickerDialog picker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View viewRoot = inflater.inflate(R.layout.fragement_return_book_action, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        // The user's preferred display pattern, falling back to "dd/MM/yyyy" when none is stored;
        // it is used only when dates are converted for display.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        Typeface book_name_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface second_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        backBtn = (LinearLayout) viewRoot.findViewById(R.id.backBtn);
        // Goes back by replacing this fragment in R.id.frame rather than popping a back stack, the
        // same navigation used after a successful return or renew.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReturnRenewFragement returnRenewFragement = new ReturnRenewFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, returnRenewFragement);
                fragmentTransaction.commit();
            }
        });
        book_name = (TextView) viewRoot.findViewById(R.id.book_name);
        author_name = (TextView) viewRoot.findViewById(R.id.author_name);
        available_copies = (TextView) viewRoot.findViewById(R.id.available_copies);
        book_code = (TextView) viewRoot.findViewById(R.id.book_code);
        holder_type = (TextView) viewRoot.findViewById(R.id.holder_type);
        holder_name = (TextView) viewRoot.findViewById(R.id.holder_name);
        issue_date = (TextView) viewRoot.findViewById(R.id.issue_date);
        checkbox_renew = (CheckBox) viewRoot.findViewById(R.id.checkbox_renew);
        due_Date_textinput = (TextInputLayout) viewRoot.findViewById(R.id.due_Date_textinput);
        due_date = (EditText) viewRoot.findViewById(R.id.due_date);
        return_book_btn = (LinearLayout) viewRoot.findViewById(R.id.return_book_btn);
        // Return sends the details as loaded, with no date input.
        return_book_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReturnBookApiCall();
            }
        });
        renew_book_btn = (LinearLayout) viewRoot.findViewById(R.id.renew_book_btn);
        // Renew is the only action that sends due_date_str as newDueDate.
        renew_book_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RenewBookApiCall();
            }
        });
        // Switches between return mode and renew mode, so only one action button is visible at a
        // time. The due date field is shown only in renew mode.
        checkbox_renew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    due_Date_textinput.setVisibility(View.VISIBLE);
                    renew_book_btn.setVisibility(View.VISIBLE);
                    return_book_btn.setVisibility(View.GONE);
                } else {
                    due_Date_textinput.setVisibility(View.GONE);
                    renew_book_btn.setVisibility(View.GONE);
                    return_book_btn.setVisibility(View.VISIBLE);
                }
            }
        });
        // Started after every view is bound, because the response callback writes straight into
        // these views.
        getParticularItemByID();
        due_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Holds today's date, used below as the earliest date the picker allows; day2,
                // month2 and year2 are read but not used further.
                final Calendar cldr2 = Calendar.getInstance();
                int day2 = cldr2.get(Calendar.DAY_OF_MONTH);
                int month2 = cldr2.get(Calendar.MONTH);
                int year2 = cldr2.get(Calendar.YEAR);
                Calendar c1 = Calendar.getInstance();
                // selected_DueDate is only set once the detail call succeeds; tapping the field
                // before that, or after a failed call, leaves it null and the picker is not shown.
                String date1 = selected_DueDate;
                if (date1 == null) {
                    return;
                }
                // Splits the server's MM/dd/yyyy string in that order. Month "03" gives parseInt
                // 3, minus 1 gives Calendar.MONTH 2, because Calendar months count from zero.
                String[] date_arr = date1.split("/");
                String month = date_arr[0], day = date_arr[1], year = date_arr[2];
                c1.set(Calendar.YEAR, Integer.parseInt(year));
                c1.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                c1.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                // Read back from the Calendar so the picker opens on the current due date rather
                // than today.
                int mYear = c1.get(Calendar.YEAR);
                int mMonth = c1.get(Calendar.MONTH);
                int mDay = c1.get(Calendar.DAY_OF_MONTH);

                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datepicker, int year,
                                                  int month, int day) {

                                // The picker month is zero-based, so it is raised by one and then
                                // both parts are padded to two digits. Month 2 and day 5 become
                                // "03" and "05", giving "03/05/" plus the year, which matches the
                                // service's MM/dd/yyyy.
                                String s1 = month + 1 + "", s2 = day + "";
                                month++;
                                if (month < 10) {
                                    s1 = "0" + month;
                                }
                                if (day < 10) {
                                    s2 = "0" + day;
                                }
                                due_date_str = s1 + "/" + s2 + "/" + year;
                                // Copied to AppController as well, so the chosen date is kept
                                // outside this fragment too.
                                appController.setRenew_ApiCall_DueDate(due_date_str);
                                // Only the display text is converted to the user's format. The
                                // value sent on renew stays in due_date_str in MM/dd/yyyy.
                                due_date.setText(appController.ConvertDate(due_date_str, "MM/dd/yyyy", shared_short_date));
                            }
                        }, mYear, mMonth, mDay);
                // Dates before the current moment cannot be picked as the new due date.
                picker.getDatePicker().setMinDate(cldr2.getTimeInMillis());
                picker.show();
            }
        });
        return viewRoot;
    }

    /**
     * Loads the selected issue record, stores every field the return and renew calls need, and
     * fills the labels.
     */
    private void getParticularItemByID() {
        String Lib_GetParticularBookIssue_Url = "https://erp-services.example/services/ManageBookIssueStatusService.asmx/RenewRevertClickBookDetailById";
        params = new HashMap<String, String>();
        // Entity and branch ids come from the login preferences and are sent as "0" when absent.
        // The same pair opens every request in this class.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("bookIssueId", appController.getSelected_Return_Book_ID());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String responsebody) throws JSONException {

                try {
                    JSONObject Database_jsonObject_data = new JSONObject(responsebody);
                    // The reply array holds status and message at index 0 and the book issue
                    // record at index 1, so both indexes must exist for a "200" reply.
                    JSONArray jsonArray = Database_jsonObject_data.getJSONArray("BookIssueStatusInformation");
                    String full_status = jsonArray.getJSONObject(0).getString("StatusCode");
                    // Compared as text, so only the exact string "200" counts as success.
                    if (full_status.equals("200")) {
                        selected_bookissueID = jsonArray.getJSONObject(1).getString("BOOKISSUEID");
                        selected_bookID = jsonArray.getJSONObject(1).getString("BOOKID");
                        selected_secBookID = jsonArray.getJSONObject(1).getString("SECBOOKID");
                        selected_holderId = jsonArray.getJSONObject(1).getString("HOLDERID");
                        selected_employee_status = jsonArray.getJSONObject(1).getString("EMPLOYEESTATUS");
                        selected_holderType = jsonArray.getJSONObject(1).getString("HOLDERTYPE");
                        selected_book_statusID = jsonArray.getJSONObject(1).getString("BOOKSTATUSID");
                        selected_isueDate = jsonArray.getJSONObject(1).getString("DISPLAYISSUEDATE");
                        selected_DueDate = jsonArray.getJSONObject(1).getString("DISPLAYDUEDATE");
                        selected_employeeNo = jsonArray.getJSONObject(1).getString("EMPLOYEENO");

                        selected_bookCodeName = jsonArray.getJSONObject(1).getString("BOOKCODENAME");
                        selected_bookNAme = jsonArray.getJSONObject(1).getString("BOOKNAME");
                        selected_ISBNNO = jsonArray.getJSONObject(1).getString("ISBNNO");
                        selected_Author = jsonArray.getJSONObject(1).getString("AUTHOR");
                        selected_bookCatName = jsonArray.getJSONObject(1).getString("BOOKCATNAME");
                        selected_FullNAme = jsonArray.getJSONObject(1).getString("FULLNAME");
                        selected_Available = jsonArray.getJSONObject(1).getString("AvailableBook");

                        book_name.setText(selected_bookNAme);
                        // An empty author shows a red "Not Set" instead of a blank label.
                        if (selected_Author.equals("")) {
                            author_name.setText("Not Set");
                            author_name.setTextColor(Color.RED);
                        } else {
                            author_name.setText(selected_Author);
                        }
                        available_copies.setText(selected_Available);
                        book_code.setText(selected_bookCodeName);
                        holder_type.setText(selected_employee_status);
                        // The employee number counts as absent when it is empty or the literal
                        // text "null". In that case the name is shown with only a leading dash.
                        if (!selected_employeeNo.equals("") && !selected_employeeNo.equals("null")) {
                            holder_name.setText(selected_employeeNo + "-" + selected_FullNAme);
                        } else {
                            holder_name.setText("-" + selected_FullNAme);
                        }
                        // Seeding due_date_str with the existing due date means a renew sent
                        // without touching the picker posts the current due date as newDueDate.
                        due_date_str = selected_DueDate;
                        // Both server dates arrive as MM/dd/yyyy and are converted only for
                        // display; the raw strings stay in the fields for later requests.
                        issue_date.setText(appController.ConvertDate(selected_isueDate, "MM/dd/yyyy", shared_short_date));
                        due_date.setText(appController.ConvertDate(selected_DueDate, "MM/dd/yyyy", shared_short_date));
                        appController.setRenew_ApiCall_DueDate(selected_DueDate);
                    } else {
                        String full_Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), full_Message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute(Lib_GetParticularBookIssue_Url);
    }

    /**
     * Posts the loaded record back to mark the book returned; the values are sent exactly as the
     * detail call stored them.
     */
    private void ReturnBookApiCall() {
        String url = "https://erp-services.example/services/ManageBookIssueStatusService.asmx/ReturnBook";
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("bookIssueId", selected_bookissueID);
        params.put("bookId", selected_bookID);
        params.put("secbookId", selected_secBookID);
        params.put("holderType", selected_holderType);
        params.put("bookstatusId", selected_book_statusID);
        params.put("holderId", selected_holderId);
        params.put("issueDate", selected_isueDate);
        params.put("dueDate", selected_DueDate);
        // Identifies the logged-in user performing the action, with an empty string when it was
        // never stored.
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String responsebody) throws JSONException {
                try {
                    JSONObject Database_jsonObject_data = new JSONObject(responsebody);
                    JSONArray jsonArray = Database_jsonObject_data.getJSONArray("BookIssueStatusInformation");
                    String full_status = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (full_status.equals("200")) {
                        Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        // A new ReturnRenewFragement replaces this one, so the list it shows is
                        // built afresh after the change.
                        ReturnRenewFragement returnRenewFragement = new ReturnRenewFragement();
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, returnRenewFragement);
                        fragmentTransaction.commit();
                    } else {
                        // A non-"200" status keeps the user on this screen with the server's
                        // message, so they can retry or switch modes.
                        String full_Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), full_Message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute(url);
    }

    /**
     * Same request as return, plus newDueDate. dueDate is still the original due date from the
     * detail call, while newDueDate is due_date_str.
     */
    private void RenewBookApiCall() {
        String RenewUrl = "https://erp-services.example/services/ManageBookIssueStatusService.asmx/RenewBook";
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("bookIssueId", selected_bookissueID);
        params.put("bookId", selected_bookID);
        params.put("secbookId", selected_secBookID);
        params.put("holderType", selected_holderType);
        params.put("bookstatusId", selected_book_statusID);
        params.put("holderId", selected_holderId);
        params.put("issueDate", selected_isueDate);
        params.put("dueDate", selected_DueDate);
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        // Either the date chosen in the picker or, if none was chosen, the original due date
        // seeded by the detail call.
        params.put("newDueDate", due_date_str);
        Log.e("PAram ", sharedpreferences.getString(getString(R.string.key_login_employeeid), "") + " " + selected_DueDate);
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String responsebody) throws JSONException {
                try {
                    JSONObject Database_jsonObject_data = new JSONObject(responsebody);
                    // The whole reply is logged before parsing, so it is visible even when parsing
                    // fails below.
                    Log.e("Response ", Database_jsonObject_data.toString());
                    JSONArray jsonArray = Database_jsonObject_data.getJSONArray("BookIssueStatusInformation");
                    String full_status = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (full_status.equals("200")) {
                        Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        // Success follows the same path as return: toast the server message, then
                        // replace this fragment in R.id.frame.
                        ReturnRenewFragement returnRenewFragement = new ReturnRenewFragement();
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, returnRenewFragement);
                        fragmentTransaction.commit();
                    } else {
                        String full_Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), full_Message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse failures are only printed, which leaves the user on this screen with
                    // no message shown.
                    e.printStackTrace();
                }
            }
        }).execute(RenewUrl);
    }
}

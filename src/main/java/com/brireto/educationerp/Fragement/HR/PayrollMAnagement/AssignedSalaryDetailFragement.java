/*
 * Drives a payroll screen that assigns earning and deduction salary heads to the designation and
 * employee list held in AppController. onCreateView sets up twenty fixed rows and starts three
 * requests: one for the current salary structure id, one for the heads offered in the earning
 * dropdowns, and one for the earning and deduction heads themselves. FillSalaryHeadList then shows
 * a row for each qualifying head, placed by that head's index in the server list, and attaches
 * listeners. Each listener rewrites its row's record as "headId,value,type,linkedId" and calls
 * updated_string, which joins the records of visible rows with "|" and drops the ones never set.
 * AssignSalaryHEadApiCall rebuilds those strings and checks linked heads and record counts against
 * the sizes counted from the response. Only then does it post both lists, and it moves to the
 * assign screen on success.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.PayrollManagement.AssignSalaryDetailPOJO;
import com.brireto.educationerp.POJO.HR.PayrollManagement.Spinner_Fixed_Value;
import com.brireto.educationerp.POJO.HR.PayrollManagement.Spinner_SalaryHeadPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PayrollManagement.SpinerSalaryHeadAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listeners created inside the response callbacks read and write this fragment's fields. The
 * per-row records, the parsed head lists and the size counters are therefore state shared by the
 * three requests, the row listeners and the submit button.
 */
public class AssignedSalaryDetailFragement extends Fragment {
    /**
     * Opened as the "EducationERP" preferences file in onCreateView. Entity, branch and user ids
     * are read from it with a default of 0 when a key is missing, so a missing login value is sent
     * to the service as "0".
     */
    SharedPreferences sharedpreferences;
    /**
     * Request body for the next call. Every call site assigns a fresh HashMap before filling it,
     * so a request already handed its map keeps its own entries after the field is pointed at a
     * new one.
     */
    Map<String, String> params;
    LinearLayout
             backbtn;
    Typeface typeface_bold, typeface_regular;
    /**
     * The application object, used as a holder outside this fragment. Earning spinners store their
     * chosen head id in numbered slots on it, and submit reads the designation id and the checked
     * employee list from it.
     */
    AppController appController;
    /**
     * One adapter instance is set on all ten earning spinners. They all show the same list, and a
     * given spinner position means the same head in every row.
     */
    SpinerSalaryHeadAdapter spinerSalaryHeadAdapter;
    /**
     * Dropdown contents. Index 0 is a "--Select" entry with no head id, and indexes from 1 on hold
     * the heads from the dropdown response in server order. Because the adapter is built from this
     * list, a spinner position is also an index here.
     */
    ArrayList<Spinner_SalaryHeadPOJO> array_spinner_list;
    ArrayList<Spinner_Fixed_Value> spinner_fixed_values;
    /**
     * Row containers. Row n of either set shows the head at index n-1 of its list, so a head that
     * does not qualify leaves its row hidden and later heads keep their own row numbers.
     */
    LinearLayout E_ll1, E_ll2, E_ll3, E_ll4, E_ll5, E_ll6, E_ll7, E_ll8, E_ll9, E_ll10, D_ll1, D_ll2, D_ll3, D_ll4, D_ll5, D_ll6, D_ll7, D_ll8, D_ll9, D_ll10;
    /**
     * Labels that receive the head name for the matching earning (txt) or deduction (d_txt) row.
     */
    TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txt10, d_txt1, d_txt2, d_txt3, d_txt4, d_txt5, d_txt6, d_txt7, d_txt8, d_txt9, d_txt10, error;
    /**
     * Amount or percentage inputs. The hint set in FillSalaryHeadList tells which of the two the
     * row expects, and each input's watcher writes that row's record.
     */
    EditText edit1, edit2, edit3, edit4, edit5, edit6, edit7, edit8, edit9, edit10, d_edit1, d_edit2, d_edit3, d_edit4, d_edit5, d_edit6, d_edit7, d_edit8, d_edit9, d_edit10;
    /**
     * Parsed earning and deduction heads with the leading status entry left out, so index 0 is the
     * first head the server returned and matches row 1.
     */
    ArrayList<AssignSalaryDetailPOJO> array_salary_detail, array_salary_detail_deduction;
    /**
     * Earning spinners choose the linked head for a type "1" earning and are shown only for such
     * heads. The deduction spinners are only read for their visibility in updated_string.
     */
    Spinner spinner1, spinner2, spinner3, spinner4, spinner5, spinner6, spinner7, spinner8, spinner9, spinner10, deduct_spn1, deduct_spn2, deduct_spn3, deduct_spn4, deduct_spn5, deduct_spn6, deduct_spn7, deduct_spn8, deduct_spn9, deduct_spn10;
    /**
     * Fixed_Var n holds the record of earning row n when its head type is "1", as
     * "headId,value,1,linkedId". Earning_var_string and Earning_fixed_string are the joined rows
     * before null entries are dropped. Active_SalaryStructureID stays null until the structure
     * request succeeds.
     */
    String Fixed_Var1, Fixed_Var2, Fixed_Var3, Fixed_Var4, Fixed_Var5, Fixed_Var6, Fixed_Var7, Fixed_Var8, Fixed_Var9, Fixed_Var10, Earning_var_string, Earning_fixed_string,Active_SalaryStructureID;
    /**
     * Deduction_Fixed_string and Deduction_Var_String are the joined deduction strings from
     * updated_string, taken before null entries are removed.
     */
    String Deduct_Var1, Deduct_Var2, Deduct_Var3, Deduct_Var4, Deduct_Var5, Deduct_Var6, Deduct_Var7, Deduct_Var8, Deduct_Var9, Deduct_Var10, Deduction_Var_String, Deduction_Fixed_string;
    /**
     * Fixed_Earning n holds the record of earning row n when its head type is "0", as
     * "headId,value,0,0". It stays null until a non-empty value is typed into that row.
     */
    String Fixed_Earning1, Fixed_Earning2, Fixed_Earning3, Fixed_Earning4, Fixed_Earning5, Fixed_Earning6, Fixed_Earning7, Fixed_Earning8, Fixed_Earning9, Fixed_Earning10;

    /**
     * Deduct_Fixed n holds the record of deduction row n as "headId,value,type,0". It stays null
     * until that row's input first receives non-empty text.
     */
    String Deduct_Fixed1, Deduct_Fixed2, Deduct_Fixed3, Deduct_Fixed4, Deduct_Fixed5, Deduct_Fixed6, Deduct_Fixed7, Deduct_Fixed8, Deduct_Fixed9, Deduct_Fixed10;
    /**
     * Recreated on every updated_string call, so each call rebuilds the joined strings from the
     * per-row fields instead of adding to the previous output.
     */
    StringBuilder Earning_sb_variable, Earning_sb_fixed;
    StringBuilder Deduction_sb_variable, Deduction_sb_fixed;
    /**
     * The joined earning fixed, earning variable and deduction strings with every "null|" removed.
     * These are what submit splits, counts and sends.
     */
    String remove_Earning_fixes, remove_Earning_var, remove_Deduction_fixed;
    /**
     * Earning_array_size is the count of earning heads after the status entry.
     * Deduction_array_size starts as the same count for deductions and drops by one for each head
     * that gets no row. Both stay 0 until the response of FillSalaryHeadList is parsed.
     */
    int Earning_array_size, Deduction_array_size;
    LinearLayout assign_salary_head_btn;

    /**
     * Inflates the layout, looks up the twenty rows and their widgets, and starts the three
     * requests. It returns the view without waiting on any of them, so rows appear only once
     * FillSalaryHeadList's callback runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragement_salary_assigned_detail, container, false);
        // Reading the context requires the fragment to be attached, which holds while onCreateView
        // runs.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Cast to the app's own Application subclass. The cast throws ClassCastException if the
        // running application object is of another class.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
        // Back replaces whatever is in the frame container with a new search screen. The
        // transaction is not added to the back stack, so system back does not undo this
        // replacement.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new SearchAssignSalaryHeadFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });


        // Earning row containers. FillSalaryHeadList makes a row visible, and updated_string then
        // treats that visibility as the sign that the row's record belongs in the output.
        E_ll1 = (LinearLayout) view.findViewById(R.id.E_ll1);
        E_ll2 = (LinearLayout) view.findViewById(R.id.E_ll2);
        E_ll3 = (LinearLayout) view.findViewById(R.id.E_ll3);
        E_ll4 = (LinearLayout) view.findViewById(R.id.E_ll4);
        E_ll5 = (LinearLayout) view.findViewById(R.id.E_ll5);
        E_ll6 = (LinearLayout) view.findViewById(R.id.E_ll6);
        E_ll7 = (LinearLayout) view.findViewById(R.id.E_ll7);
        E_ll8 = (LinearLayout) view.findViewById(R.id.E_ll8);
        E_ll9 = (LinearLayout) view.findViewById(R.id.E_ll9);
        E_ll10 = (LinearLayout) view.findViewById(R.id.E_ll10);


        // Deduction row containers. FillSalaryHeadList shows one only for a deduction head at
        // index 0 to 9 that passes its type and category test.
        D_ll1 = (LinearLayout) view.findViewById(R.id.D_ll1);
        D_ll2 = (LinearLayout) view.findViewById(R.id.D_ll2);
        D_ll3 = (LinearLayout) view.findViewById(R.id.D_ll3);
        D_ll4 = (LinearLayout) view.findViewById(R.id.D_ll4);
        D_ll5 = (LinearLayout) view.findViewById(R.id.D_ll5);
        D_ll6 = (LinearLayout) view.findViewById(R.id.D_ll6);
        D_ll7 = (LinearLayout) view.findViewById(R.id.D_ll7);
        D_ll8 = (LinearLayout) view.findViewById(R.id.D_ll8);
        D_ll9 = (LinearLayout) view.findViewById(R.id.D_ll9);
        D_ll10 = (LinearLayout) view.findViewById(R.id.D_ll10);


        // Earning labels, one per row, given the head name when the row is shown.
        txt1 = (TextView) view.findViewById(R.id.txt1);
        txt2 = (TextView) view.findViewById(R.id.txt2);
        txt3 = (TextView) view.findViewById(R.id.txt3);
        txt4 = (TextView) view.findViewById(R.id.txt4);
        txt5 = (TextView) view.findViewById(R.id.txt5);
        txt6 = (TextView) view.findViewById(R.id.txt6);
        txt7 = (TextView) view.findViewById(R.id.txt7);
        txt8 = (TextView) view.findViewById(R.id.txt8);
        txt9 = (TextView) view.findViewById(R.id.txt9);
        txt10 = (TextView) view.findViewById(R.id.txt10);


        // Deduction labels, filled the same way as the earning labels.
        d_txt1 = (TextView) view.findViewById(R.id.d_txt1);
        d_txt2 = (TextView) view.findViewById(R.id.d_txt2);
        d_txt3 = (TextView) view.findViewById(R.id.d_txt3);
        d_txt4 = (TextView) view.findViewById(R.id.d_txt4);
        d_txt5 = (TextView) view.findViewById(R.id.d_txt5);
        d_txt6 = (TextView) view.findViewById(R.id.d_txt6);
        d_txt7 = (TextView) view.findViewById(R.id.d_txt7);
        d_txt8 = (TextView) view.findViewById(R.id.d_txt8);
        d_txt9 = (TextView) view.findViewById(R.id.d_txt9);
        d_txt10 = (TextView) view.findViewById(R.id.d_txt10);


        // Earning inputs. A row's watcher is attached only if the row is shown, so inputs of
        // hidden rows never write a record.
        edit1 = (EditText) view.findViewById(R.id.edit1);
        edit2 = (EditText) view.findViewById(R.id.edit2);
        edit3 = (EditText) view.findViewById(R.id.edit3);
        edit4 = (EditText) view.findViewById(R.id.edit4);
        edit5 = (EditText) view.findViewById(R.id.edit5);
        edit6 = (EditText) view.findViewById(R.id.edit6);
        edit7 = (EditText) view.findViewById(R.id.edit7);
        edit8 = (EditText) view.findViewById(R.id.edit8);
        edit9 = (EditText) view.findViewById(R.id.edit9);
        edit10 = (EditText) view.findViewById(R.id.edit10);


        // Earning spinners. Their adapter is set when the dropdown response arrives, which may be
        // before or after FillSalaryHeadList attaches their listeners.
        spinner1 = (Spinner) view.findViewById(R.id.spinner1);
        spinner2 = (Spinner) view.findViewById(R.id.spinner2);
        spinner3 = (Spinner) view.findViewById(R.id.spinner3);
        spinner4 = (Spinner) view.findViewById(R.id.spinner4);
        spinner5 = (Spinner) view.findViewById(R.id.spinner5);
        spinner6 = (Spinner) view.findViewById(R.id.spinner6);
        spinner7 = (Spinner) view.findViewById(R.id.spinner7);
        spinner8 = (Spinner) view.findViewById(R.id.spinner8);
        spinner9 = (Spinner) view.findViewById(R.id.spinner9);
        spinner10 = (Spinner) view.findViewById(R.id.spinner10);


        // Deduction inputs. Each watcher writes Deduct_Fixed n for its own row.
        d_edit1 = (EditText) view.findViewById(R.id.d_edit1);
        d_edit2 = (EditText) view.findViewById(R.id.d_edit2);
        d_edit3 = (EditText) view.findViewById(R.id.d_edit3);
        d_edit4 = (EditText) view.findViewById(R.id.d_edit4);
        d_edit5 = (EditText) view.findViewById(R.id.d_edit5);
        d_edit6 = (EditText) view.findViewById(R.id.d_edit6);
        d_edit7 = (EditText) view.findViewById(R.id.d_edit7);
        d_edit8 = (EditText) view.findViewById(R.id.d_edit8);
        d_edit9 = (EditText) view.findViewById(R.id.d_edit9);
        d_edit10 = (EditText) view.findViewById(R.id.d_edit10);


        deduct_spn1 = (Spinner) view.findViewById(R.id.deduct_spn1);
        deduct_spn2 = (Spinner) view.findViewById(R.id.deduct_spn2);
        deduct_spn3 = (Spinner) view.findViewById(R.id.deduct_spn3);
        deduct_spn4 = (Spinner) view.findViewById(R.id.deduct_spn4);
        deduct_spn5 = (Spinner) view.findViewById(R.id.deduct_spn5);
        deduct_spn6 = (Spinner) view.findViewById(R.id.deduct_spn6);
        deduct_spn7 = (Spinner) view.findViewById(R.id.deduct_spn7);
        deduct_spn8 = (Spinner) view.findViewById(R.id.deduct_spn8);
        deduct_spn9 = (Spinner) view.findViewById(R.id.deduct_spn9);
        deduct_spn10 = (Spinner) view.findViewById(R.id.deduct_spn10);


        error = (TextView) view.findViewById(R.id.error);
        assign_salary_head_btn = (LinearLayout) view.findViewById(R.id.assign_salary_head_btn);

        // The click only delegates. All validation and the request live in
        // AssignSalaryHEadApiCall.
        assign_salary_head_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignSalaryHEadApiCall();
            }
        });
        // This first call starts loading the rows at once. The structure callback calls
        // FillSalaryHeadList again on success, so a successful structure response leads to a
        // second load of the same rows.
        FillSalaryHeadList();
        // A fresh map for this request. The entity and branch ids come from the login values saved
        // in preferences.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));


        // Asks for the current salary structure. Nothing here waits for this response before the
        // dropdown request below is started.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Responses here carry a JSON array whose element 0 holds StatusCode and
                    // DisplayMessage. Data starts at index 1.
                    JSONArray jsonArray = jsonObject.getJSONArray("SalaryStructureInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Only the first data element is read, and its id is sent as
                        // currentsalarystructureId on submit. If the array holds just the status
                        // element, getJSONObject(1) throws, the catch swallows it, and the id
                        // stays null.
                        Active_SalaryStructureID = jsonArray.getJSONObject(1).getString("SALARYSTRUCTUREID");
                        // Reloads the earning and deduction rows once the structure id is known.
                        // This is the second call after the one earlier in onCreateView.
                        FillSalaryHeadList();
                    } else {
                        // A non-200 status shows the server's message and leaves the structure id
                        // unset.
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any parse error, including a missing key or index, is only printed. The
                    // screen stays as far as it got before the error.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageSalaryStructureService.asmx/GetCurrentSalaryStructureDetail");


        // A new map, so the structure request started above keeps its own parameters.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));


        // Loads the heads offered in the earning spinners. They are read from the array under the
        // "CountryInformation" key.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("CountryInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        JSONObject jsonObject1 = null;
                        // The list is replaced, not appended to, so a repeated response does not
                        // duplicate the entries.
                        array_spinner_list = new ArrayList<>();
                        // Starts at 1 because element 0 is the status entry. Example: a response
                        // of a status plus three heads gives three entries here, and four after
                        // the placeholder is inserted.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            jsonObject1 = jsonArray.getJSONObject(i);
                            Spinner_SalaryHeadPOJO salaryHeadPOJO = new Spinner_SalaryHeadPOJO();
                            salaryHeadPOJO.setSalaryHeadId(jsonObject1.getString("SALARYHEADID"));
                            salaryHeadPOJO.setSalaryHeadName(jsonObject1.getString("SALARYHEADNAME"));
                            array_spinner_list.add(salaryHeadPOJO);
                        }
                        /****
                         * To add SELECT at the 0th position of the array list...
                         */
                        Spinner_SalaryHeadPOJO salaryHeadPOJO_0 = new Spinner_SalaryHeadPOJO();
                        salaryHeadPOJO_0.setSalaryHeadName("--Select");
                        // Inserting at 0 shifts every head up by one, so spinner position p maps
                        // to the p-th head from the server. Position 0 is the placeholder, whose
                        // id is never set, which is why the listeners test position > 0 before
                        // reading an id.
                        array_spinner_list.add(0, salaryHeadPOJO_0);

                        // Built once the list is complete. Until this runs the spinners have no
                        // items, and selectedHeadId reads them as having no selection.
                        spinerSalaryHeadAdapter = new SpinerSalaryHeadAdapter(getActivity(), array_spinner_list);
                        spinner1.setAdapter(spinerSalaryHeadAdapter);
                        spinner2.setAdapter(spinerSalaryHeadAdapter);
                        spinner3.setAdapter(spinerSalaryHeadAdapter);
                        spinner4.setAdapter(spinerSalaryHeadAdapter);
                        spinner5.setAdapter(spinerSalaryHeadAdapter);
                        spinner6.setAdapter(spinerSalaryHeadAdapter);
                        spinner7.setAdapter(spinerSalaryHeadAdapter);
                        spinner8.setAdapter(spinerSalaryHeadAdapter);
                        spinner9.setAdapter(spinerSalaryHeadAdapter);
                        spinner10.setAdapter(spinerSalaryHeadAdapter);


                    } else {
                        // A non-200 status shows the message and leaves the spinners without an
                        // adapter.
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    // Parse failures are printed only. The spinners then stay empty.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/AssignSalaryHeadService.asmx/FillSalaryHeadListddl");

        // Returned right away. Rows become visible later, from the callback in FillSalaryHeadList.
        return view;
    }

    /**
     * Requests the earning and deduction heads. For each head it decides whether the head gets a
     * row, labels the row, picks the hint and attaches listeners that keep that row's record
     * current. Rows are picked by the head's index i in the response, not by how many rows were
     * shown before it.
     */
    private void FillSalaryHeadList() {
        // A fresh map each time, because this method runs twice and each run must not change the
        // map of a request already started.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Logs the whole response at error level on every load.
                    Log.e("Response ", jsonObject.toString());
                    // Unlike the other responses, this one wraps its status in an object. The
                    // earning and deduction lists inside it each carry their own status element as
                    // well.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("AssignSalaryHeadInformation");
                    if (jsonObject1.getString("StatusCode").equals("200")) {
                        JSONArray jsonArray = jsonObject1.getJSONArray("EarningSalaryHeadList");
                        // An earning failure shows its message but does not stop the deduction
                        // list below from being parsed.
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            array_salary_detail = new ArrayList<>();
                            // Counts every earning head after the status entry, including any that
                            // fail both row tests below. Example: a status plus 4 heads gives 4,
                            // and submit then expects 4 earning records.
                            Earning_array_size = jsonArray.length() - 1;
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                AssignSalaryDetailPOJO assignSalaryDetailPOJO = new AssignSalaryDetailPOJO();
                                assignSalaryDetailPOJO.setHeadID(jsonObject2.getString("SALARYHEADID"));
                                assignSalaryDetailPOJO.setHeadName(jsonObject2.getString("SALARYHEADNAME"));
                                // HEADTYPE and HEADCATEGORY hold the codes the row tests compare.
                                // SALHEADTYPE holds the display name that chooses the input hint.
                                assignSalaryDetailPOJO.setHeadCategoryID(jsonObject2.getString("HEADCATEGORY"));
                                assignSalaryDetailPOJO.setHeadCateegory(jsonObject2.getString("HEADCAT"));
                                assignSalaryDetailPOJO.setHeadType(jsonObject2.getString("HEADTYPE"));
                                assignSalaryDetailPOJO.setHeadTypeName(jsonObject2.getString("SALHEADTYPE"));
                                assignSalaryDetailPOJO.setOrderNo(jsonObject2.getString("ORDERNO"));
                                array_salary_detail.add(assignSalaryDetailPOJO);
                            }
                            // i is both the list index and the row number minus one, so only heads
                            // at indexes 0 to 9 can be shown. Earning row i+1 is used only when
                            // head i passes one of the two tests.
                            for (int i = 0; i < array_salary_detail.size(); i++) {

                                // Type "0" with category "0" gets a plain input with no spinner.
                                // Its record goes into Fixed_Earning n with the type and the
                                // linked id both written as "0".
                                if (array_salary_detail.get(i).getHeadType().equals("0") && array_salary_detail.get(i).getHeadCategoryID().equals("0")) {
                                    if (i == 0) {
                                        // Row 1 shows head 0.
                                        E_ll1.setVisibility(View.VISIBLE);
                                        txt1.setText(array_salary_detail.get(0).getHeadName());
                                        // Logs the head type name at error level.
                                        Log.e("head type ", array_salary_detail.get(0).getHeadTypeName());
                                        // SALHEADTYPE "Fixed" asks for an amount. Any other value,
                                        // including a different capitalisation, asks for a
                                        // percentage.
                                        if (array_salary_detail.get(0).getHeadTypeName().equals("Fixed")) {
                                            edit1.setHint("Enter Amount");
                                        } else {
                                            edit1.setHint("Enter Percentage");
                                        }

                                        // Only afterTextChanged does any work. It runs after each
                                        // edit, so the record follows the text as it is typed.
                                        edit1.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                // Empty text leaves the record as it was. Example:
                                                // typing "12" stores a value of 12; deleting one
                                                // character stores 1, and deleting the last
                                                // character keeps that 1.
                                                if (!s.toString().equals("")) {
                                                    // Example: head id 5 with "1000" typed gives
                                                    // "5,1000,0,0". The head id is read from
                                                    // array_salary_detail each time the watcher runs.
                                                    Fixed_Earning1 = array_salary_detail.get(0).getHeadID() + "," + edit1.getText().toString() + "," + "0" + "," + "0";
                                                    // Rebuilds the joined strings after every stored
                                                    // change, so they match the rows as they stand.
                                                    updated_string();
                                                }

                                            }
                                        });

                                    } else if (i == 1) {
                                        // Row 2 repeats the row 1 pattern for head 1 and writes
                                        // Fixed_Earning2. Rows 3 to 10 below do the same for heads
                                        // 2 to 9.
                                        E_ll2.setVisibility(View.VISIBLE);
                                        txt2.setText(array_salary_detail.get(1).getHeadName());
                                        if (array_salary_detail.get(1).getHeadTypeName().equals("Fixed")) {
                                            edit2.setHint("Enter Amount");
                                        } else {
                                            edit2.setHint("Enter Percentage");
                                        }
                                        edit2.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    // Example: head id 6 with "250" typed gives
                                                    // "6,250,0,0" in Fixed_Earning2.
                                                    Fixed_Earning2 = array_salary_detail.get(1).getHeadID() + "," + edit2.getText().toString() + "," + "0" + "," + "0";
                                                    updated_string();
                                                }

                                            }
                                        });
                                    } else if (i == 2) {
                                        // Row 3 shows head 2 and writes Fixed_Earning3.
                                        E_ll3.setVisibility(View.VISIBLE);
                                        txt3.setText(array_salary_detail.get(2).getHeadName());
                                        if (array_salary_detail.get(2).getHeadTypeName().equals("Fixed")) {
                                            edit3.setHint("Enter Amount");
                                        } else {
                                            edit3.setHint("Enter Percentage");
                                        }
                                        edit3.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Fixed_Earning3 = array_salary_detail.get(2).getHeadID() + "," + edit3.getText().toString() + "," + "0" + "," + "0";
                                                    updated_string();
                                                }

                                            }
                                        });
                                    } else if (i == 3) {
                                        // Row 4 shows head 3 and writes Fixed_Earning4.
                                        E_ll4.setVisibility(View.VISIBLE);
                                        txt4.setText(array_salary_detail.get(3).getHeadName());
                                        if (array_salary_detail.get(3).getHeadTypeName().equals("Fixed")) {
                                            edit4.setHint("Enter Amount");
                                        } else {
                                            edit4.setHint("Enter Percentage");
                                        }
                                        edit4.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Fixed_Earning4 = array_salary_detail.get(3).getHeadID() + "," + edit4.getText().toString() + "," + "0" + "," + "0";
                                                    updated_string();
                                                }


                                            }
                                        });

                                    } else if (i == 4) {
                                        // Row 5 shows head 4 and writes Fixed_Earning5.
                                        E_ll5.setVisibility(View.VISIBLE);
                                        txt5.setText(array_salary_detail.get(4).getHeadName());
                                        if (array_salary_detail.get(4).getHeadTypeName().equals("Fixed")) {
                                            edit5.setHint("Enter Amount");
                                        } else {
                                            edit5.setHint("Enter Percentage");
                                        }
                                        edit5.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Fixed_Earning5 = array_salary_detail.get(4).getHeadID() + "," + edit5.getText().toString() + "," + "0" + "," + "0";
                                                    updated_string();
                                                }
                                            }
                                        });

                                    } else if (i == 5) {
                                        // Row 6 shows head 5 and writes Fixed_Earning6.
                                        E_ll6.setVisibility(View.VISIBLE);
                                        txt6.setText(array_salary_detail.get(5).getHeadName());
                                        if (array_salary_detail.get(5).getHeadTypeName().equals("Fixed")) {
                                            edit6.setHint("Enter Amount");
                                        } else {
                                            edit6.setHint("Enter Percentage");
                                        }
                                        edit6.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Fixed_Earning6 = array_salary_detail.get(5).getHeadID() + "," + edit6.getText().toString() + "," + "0" + "," + "0";
                                                    updated_string();
                                                }
                                            }
                                        });

                                    } else if (i == 6) {
                                        // Row 7 shows head 6 and writes Fixed_Earning7.
                                        E_ll7.setVisibility(View.VISIBLE);
                                        txt7.setText(array_salary_detail.get(6).getHeadName());
                                        if (array_salary_detail.get(6).getHeadTypeName().equals("Fixed")) {
                                            edit7.setHint("Enter Amount");
                                        } else {
                                            edit7.setHint("Enter Percentage");
                                        }
                                        edit7.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Fixed_Earning7 = array_salary_detail.get(6).getHeadID() + "," + edit7.getText().toString() + "," + "0" + "," + "0";
                                                    updated_string();
                                                }
                                            }
                                        });


                                    } else if (i == 7) {
                                        // Row 8 shows head 7 and writes Fixed_Earning8.
                                        E_ll8.setVisibility(View.VISIBLE);
                                        txt8.setText(array_salary_detail.get(7).getHeadName());
                                        if (array_salary_detail.get(7).getHeadTypeName().equals("Fixed")) {
                                            edit8.setHint("Enter Amount");
                                        } else {
                                            edit8.setHint("Enter Percentage");
                                        }
                                        edit8.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Fixed_Earning8 = array_salary_detail.get(7).getHeadID() + "," + edit8.getText().toString() + "," + "0" + "," + "0";
                                                    updated_string();
                                                }
                                            }
                                        });

                                    } else if (i == 8) {
                                        // Row 9 shows head 8 and writes Fixed_Earning9.
                                        E_ll9.setVisibility(View.VISIBLE);
                                        txt9.setText(array_salary_detail.get(8).getHeadName());
                                        if (array_salary_detail.get(8).getHeadTypeName().equals("Fixed")) {
                                            edit9.setHint("Enter Amount");
                                        } else {
                                            edit9.setHint("Enter Percentage");
                                        }
                                        edit9.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Fixed_Earning9 = array_salary_detail.get(8).getHeadID() + "," + edit9.getText().toString() + "," + "0" + "," + "0";
                                                    updated_string();
                                                }
                                            }
                                        });


                                    } else if (i == 9) {
                                        // Row 10 shows head 9 and writes Fixed_Earning10. It is
                                        // the last row available to earnings.
                                        E_ll10.setVisibility(View.VISIBLE);
                                        txt10.setText(array_salary_detail.get(9).getHeadName());
                                        if (array_salary_detail.get(9).getHeadTypeName().equals("Fixed")) {
                                            edit10.setHint("Enter Amount");
                                        } else {
                                            edit10.setHint("Enter Percentage");
                                        }
                                        edit10.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Fixed_Earning10 = array_salary_detail.get(9).getHeadID() + "," + edit10.getText().toString() + "," + "0" + "," + "0";
                                                    updated_string();
                                                }
                                            }
                                        });

                                    } else if (i == 10) {
                                        // The toast appears for the head at index 10 only. Heads
                                        // at index 11 and later pass through with no row and no
                                        // message, and they still count in Earning_array_size.
                                        Toast.makeText(getActivity(), "You can not set more than 10 Earning Details", Toast.LENGTH_SHORT).show();
                                    }
                                } else if (array_salary_detail.get(i).getHeadType().equals("1") && array_salary_detail.get(i).getHeadCategoryID().equals("0")) {
                                    if (i == 0) {
                                        E_ll1.setVisibility(View.VISIBLE);
                                        // A visible spinner is enough on its own for
                                        // updated_string to include this row.
                                        spinner1.setVisibility(View.VISIBLE);
                                        txt1.setText(array_salary_detail.get(0).getHeadName());
                                        if (array_salary_detail.get(0).getHeadTypeName().equals("Fixed")) {
                                            edit1.setHint("Enter Amount");
                                        } else {
                                            edit1.setHint("Enter Percentage");
                                        }
                                        // The listener runs on each selection change. Position 0
                                        // is the placeholder, and higher positions index
                                        // array_spinner_list directly.
                                        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                // A real selection stores the chosen head id in
                                                // AppController. The text watcher below reads the
                                                // spinner's selection, so a later edit to the amount
                                                // keeps the same linked head.
                                                if (position > 0) {
                                                    appController.setSpinner_SetId1(array_spinner_list.get(position).getSalaryHeadId());
                                                    // Example: head id 7, "10" typed, and the spinner on
                                                    // a head whose id is 3 give "7,10,1,3". If no amount
                                                    // has been typed yet, the record is "7,,1,3".
                                                    Fixed_Var1 = array_salary_detail.get(0).getHeadID() + "," + edit1.getText().toString() + "," + array_salary_detail.get(0).getHeadType() + "," + appController.getSpinner_SetId1();
                                                    updated_string();
                                                } else {
                                                    if (position == 0) {
                                                        // Choosing the placeholder writes linked id "0".
                                                        // Submit rejects that when the row also has an
                                                        // amount.
                                                        Fixed_Var1 = array_salary_detail.get(0).getHeadID() + "," + edit1.getText().toString() + "," + array_salary_detail.get(0).getHeadType() + "," + "0";
                                                        updated_string();
                                                    }
                                                }

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                        edit1.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                // The linked id is read from the spinner's current
                                                // selection, and is "0" while it shows the
                                                // placeholder.
                                                if (!s.toString().equals("")) {

                                                    // Example: with the spinner on the placeholder and
                                                    // "10" typed for head 7, the record is "7,10,1,0".
                                                    Fixed_Var1 = array_salary_detail.get(0).getHeadID() + "," + edit1.getText().toString() + "," + array_salary_detail.get(0).getHeadType() + "," + selectedHeadId(spinner1);
                                                    updated_string();
                                                }
                                            }
                                        });
                                    } else if (i == 1) {
                                        if (array_salary_detail.get(1).getHeadTypeName().equals("Fixed")) {
                                            edit2.setHint("Enter Amount");
                                        } else {
                                            edit2.setHint("Enter Percentage");
                                        }
                                        // Row 2 sets its hint before showing the row. Both steps
                                        // finish before any input is possible, so the order does
                                        // not matter.
                                        E_ll2.setVisibility(View.VISIBLE);
                                        spinner2.setVisibility(View.VISIBLE);
                                        txt2.setText(array_salary_detail.get(1).getHeadName());
                                        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                if (position > 0) {
                                                    // Row 2 stores its choice in the SetID2 slot and
                                                    // reads it back at once to build Fixed_Var2.
                                                    appController.setSpinner_SetID2(array_spinner_list.get(position).getSalaryHeadId());
                                                    Fixed_Var2 = array_salary_detail.get(1).getHeadID() + "," + edit2.getText().toString() + "," + array_salary_detail.get(1).getHeadType() + "," + appController.getSpinner_SetID2();
                                                    updated_string();
                                                } else {
                                                    if (position == 0) {
                                                        // The placeholder gives linked id "0", as in row 1.
                                                        Fixed_Var2 = array_salary_detail.get(1).getHeadID() + "," + edit2.getText().toString() + "," + array_salary_detail.get(1).getHeadType() + "," + "0";
                                                        updated_string();

                                                    }
                                                }

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                        edit2.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {

                                                    // Reading the spinner itself keeps this record in
                                                    // line with what the spinner shows, whatever the
                                                    // AppController slots hold.
                                                    Fixed_Var2 = array_salary_detail.get(1).getHeadID() + "," + edit2.getText().toString() + "," + array_salary_detail.get(1).getHeadType() + "," + selectedHeadId(spinner2);
                                                    updated_string();
                                                }
                                            }
                                        });
                                    } else if (i == 2) {
                                        // Row 3 shows head 2 with a spinner and writes Fixed_Var3.
                                        E_ll3.setVisibility(View.VISIBLE);
                                        spinner3.setVisibility(View.VISIBLE);
                                        txt3.setText(array_salary_detail.get(2).getHeadName());
                                        if (array_salary_detail.get(2).getHeadTypeName().equals("Fixed")) {
                                            edit3.setHint("Enter Amount");
                                        } else {
                                            edit3.setHint("Enter Percentage");
                                        }
                                        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                if (position > 0) {
                                                    // Row 3 uses the SetID3 slot.
                                                    appController.setSpinner_SetID3(array_spinner_list.get(position).getSalaryHeadId());
                                                    Fixed_Var3 = array_salary_detail.get(2).getHeadID() + "," + edit3.getText().toString() + "," + array_salary_detail.get(2).getHeadType() + "," + appController.getSpinner_SetID3();
                                                    updated_string();
                                                } else {
                                                    if (position == 0) {
                                                        Fixed_Var3 = array_salary_detail.get(2).getHeadID() + "," + edit3.getText().toString() + "," + array_salary_detail.get(2).getHeadType() + "," + "0";
                                                        updated_string();
                                                    }
                                                }

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                        edit3.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {

                                                    Fixed_Var3 = array_salary_detail.get(2).getHeadID() + "," + edit3.getText().toString() + "," + array_salary_detail.get(2).getHeadType() + "," + selectedHeadId(spinner3);
                                                    updated_string();
                                                }
                                            }
                                        });
                                    } else if (i == 3) {
                                        // Row 4 shows head 3 with a spinner and writes Fixed_Var4.
                                        if (array_salary_detail.get(3).getHeadTypeName().equals("Fixed")) {
                                            edit4.setHint("Enter Amount");
                                        } else {
                                            edit4.setHint("Enter Percentage");
                                        }
                                        E_ll4.setVisibility(View.VISIBLE);
                                        spinner4.setVisibility(View.VISIBLE);
                                        txt4.setText(array_salary_detail.get(3).getHeadName());
                                        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                if (position > 0) {
                                                    // Row 4 uses the SetId4 slot.
                                                    appController.setSpinner_SetId4(array_spinner_list.get(position).getSalaryHeadId());
                                                    Fixed_Var4 = array_salary_detail.get(3).getHeadID() + "," + edit4.getText().toString() + "," + array_salary_detail.get(3).getHeadType() + "," + appController.getSpinner_SetId4();
                                                    updated_string();
                                                } else {
                                                    if (position == 0) {
                                                        Fixed_Var4 = array_salary_detail.get(3).getHeadID() + "," + edit4.getText().toString() + "," + array_salary_detail.get(3).getHeadType() + "," + "0";
                                                        updated_string();
                                                    }
                                                }

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                        edit4.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {

                                                    Fixed_Var4 = array_salary_detail.get(3).getHeadID() + "," + edit4.getText().toString() + "," + array_salary_detail.get(3).getHeadType() + "," + selectedHeadId(spinner4);
                                                    updated_string();
                                                }
                                            }
                                        });
                                    } else if (i == 4) {
                                        // Row 5 shows head 4 with a spinner and writes Fixed_Var5.
                                        E_ll5.setVisibility(View.VISIBLE);
                                        spinner5.setVisibility(View.VISIBLE);
                                        txt5.setText(array_salary_detail.get(4).getHeadName());
                                        if (array_salary_detail.get(4).getHeadTypeName().equals("Fixed")) {
                                            edit5.setHint("Enter Amount");
                                        } else {
                                            edit5.setHint("Enter Percentage");
                                        }
                                        spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                if (position > 0) {
                                                    // Row 5 uses the SetID5 slot.
                                                    appController.setSpinner_SetID5(array_spinner_list.get(position).getSalaryHeadId());
                                                    Fixed_Var5 = array_salary_detail.get(4).getHeadID() + "," + edit5.getText().toString() + "," + array_salary_detail.get(4).getHeadType() + "," + appController.getSpinner_SetID5();
                                                    updated_string();
                                                } else {
                                                    if (position == 0) {
                                                        Fixed_Var5 = array_salary_detail.get(4).getHeadID() + "," + edit5.getText().toString() + "," + array_salary_detail.get(4).getHeadType() + "," + "0";
                                                        updated_string();
                                                    }
                                                }

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });

                                        edit5.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {

                                                    Fixed_Var5 = array_salary_detail.get(4).getHeadID() + "," + edit5.getText().toString() + "," + array_salary_detail.get(4).getHeadType() + "," + selectedHeadId(spinner5);
                                                    updated_string();
                                                }
                                            }
                                        });

                                    } else if (i == 5) {
                                        // Row 6 shows head 5 with a spinner and writes Fixed_Var6.
                                        E_ll6.setVisibility(View.VISIBLE);
                                        spinner6.setVisibility(View.VISIBLE);
                                        txt6.setText(array_salary_detail.get(5).getHeadName());
                                        if (array_salary_detail.get(5).getHeadTypeName().equals("Fixed")) {
                                            edit6.setHint("Enter Amount");
                                        } else {
                                            edit6.setHint("Enter Percentage");
                                        }
                                        spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                if (position > 0) {
                                                    // Row 6 uses the SetID6 slot.
                                                    appController.setSpinner_SetID6(array_spinner_list.get(position).getSalaryHeadId());
                                                    Fixed_Var6 = array_salary_detail.get(5).getHeadID() + "," + edit6.getText().toString() + "," + array_salary_detail.get(5).getHeadType() + "," + appController.getSpinner_SetID6();
                                                    updated_string();
                                                } else {
                                                    if (position == 0) {
                                                        Fixed_Var6 = array_salary_detail.get(5).getHeadID() + "," + edit6.getText().toString() + "," + array_salary_detail.get(5).getHeadType() + "," + "0";
                                                        updated_string();
                                                    }
                                                }

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                        edit6.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {

                                                    Fixed_Var6 = array_salary_detail.get(5).getHeadID() + "," + edit6.getText().toString() + "," + array_salary_detail.get(5).getHeadType() + "," + selectedHeadId(spinner6);
                                                    updated_string();
                                                }
                                            }
                                        });


                                    } else if (i == 6) {
                                        // Row 7 sets its hint, then shows head 6 with a spinner,
                                        // and writes Fixed_Var7.
                                        if (array_salary_detail.get(6).getHeadTypeName().equals("Fixed")) {
                                            edit7.setHint("Enter Amount");
                                        } else {
                                            edit7.setHint("Enter Percentage");
                                        }
                                        E_ll7.setVisibility(View.VISIBLE);
                                        spinner7.setVisibility(View.VISIBLE);
                                        txt7.setText(array_salary_detail.get(6).getHeadName());
                                        spinner7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                if (position > 0) {
                                                    // Row 7 uses the SetId7 slot.
                                                    appController.setSpinner_SetId7(array_spinner_list.get(position).getSalaryHeadId());
                                                    Fixed_Var7 = array_salary_detail.get(6).getHeadID() + "," + edit7.getText().toString() + "," + array_salary_detail.get(6).getHeadType() + "," + appController.getSpinner_SetId7();
                                                    updated_string();
                                                } else {
                                                    if (position == 0) {
                                                        Fixed_Var7 = array_salary_detail.get(6).getHeadID() + "," + edit7.getText().toString() + "," + array_salary_detail.get(6).getHeadType() + "," + "0";
                                                        updated_string();
                                                    }

                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                        edit7.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {

                                                    Fixed_Var7 = array_salary_detail.get(6).getHeadID() + "," + edit7.getText().toString() + "," + array_salary_detail.get(6).getHeadType() + "," + selectedHeadId(spinner7);
                                                    updated_string();
                                                }

                                            }
                                        });
                                    } else if (i == 7) {
                                        // Row 8 shows head 7 with a spinner and writes Fixed_Var8.
                                        E_ll8.setVisibility(View.VISIBLE);
                                        spinner8.setVisibility(View.VISIBLE);
                                        txt8.setText(array_salary_detail.get(7).getHeadName());
                                        if (array_salary_detail.get(7).getHeadTypeName().equals("Fixed")) {
                                            edit8.setHint("Enter Amount");
                                        } else {
                                            edit8.setHint("Enter Percentage");
                                        }
                                        spinner8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                if (position > 0) {
                                                    // Row 8 uses the SetId8 slot, which row 9 also
                                                    // writes.
                                                    appController.setSpinner_SetId8(array_spinner_list.get(position).getSalaryHeadId());
                                                    Fixed_Var8 = array_salary_detail.get(7).getHeadID() + "," + edit8.getText().toString() + "," + array_salary_detail.get(7).getHeadType() + "," + appController.getSpinner_SetId8();
                                                    updated_string();
                                                } else {
                                                    if (position == 0) {
                                                        Fixed_Var8 = array_salary_detail.get(7).getHeadID() + "," + edit8.getText().toString() + "," + array_salary_detail.get(7).getHeadType() + "," + "0";
                                                        updated_string();
                                                    }

                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                        edit8.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {

                                                    Fixed_Var8 = array_salary_detail.get(7).getHeadID() + "," + edit8.getText().toString() + "," + array_salary_detail.get(7).getHeadType() + "," + selectedHeadId(spinner8);
                                                    updated_string();

                                                }

                                            }
                                        });

                                    } else if (i == 8) {
                                        // Row 9 shows head 8 with a spinner and writes Fixed_Var9.
                                        E_ll9.setVisibility(View.VISIBLE);
                                        spinner9.setVisibility(View.VISIBLE);
                                        txt9.setText(array_salary_detail.get(8).getHeadName());
                                        if (array_salary_detail.get(8).getHeadTypeName().equals("Fixed")) {
                                            edit9.setHint("Enter Amount");
                                        } else {
                                            edit9.setHint("Enter Percentage");
                                        }
                                        spinner9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                if (position > 0) {
                                                    // This row stores its selection through the same
                                                    // AppController slot as row 8, so the slot holds
                                                    // whichever of rows 8 and 9 was selected last.
                                                    appController.setSpinner_SetId8(array_spinner_list.get(position).getSalaryHeadId());
                                                    // Slot 8 is read right after it is written, so this
                                                    // record carries row 9's own choice at this moment.
                                                    Fixed_Var9 = array_salary_detail.get(8).getHeadID() + "," + edit9.getText().toString() + "," + array_salary_detail.get(8).getHeadType() + "," + appController.getSpinner_SetId8();
                                                    updated_string();
                                                } else {
                                                    if (position == 0) {
                                                        Fixed_Var9 = array_salary_detail.get(8).getHeadID() + "," + edit9.getText().toString() + "," + array_salary_detail.get(8).getHeadType() + "," + "0";
                                                        updated_string();
                                                    }
                                                }

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                        edit9.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {

                                                    // Row 9's text watcher takes the linked id from
                                                    // spinner9 directly, so later writes to the shared
                                                    // slot do not reach this record.
                                                    Fixed_Var9 = array_salary_detail.get(8).getHeadID() + "," + edit9.getText().toString() + "," + array_salary_detail.get(8).getHeadType() + "," + selectedHeadId(spinner9);
                                                    updated_string();
                                                }
                                            }
                                        });

                                    } else if (i == 9) {
                                        // Row 10 shows head 9 with a spinner and writes
                                        // Fixed_Var10.
                                        E_ll10.setVisibility(View.VISIBLE);
                                        spinner10.setVisibility(View.VISIBLE);
                                        txt10.setText(array_salary_detail.get(9).getHeadName());
                                        if (array_salary_detail.get(9).getHeadTypeName().equals("Fixed")) {
                                            edit10.setHint("Enter Amount");
                                        } else {
                                            edit10.setHint("Enter Percentage");
                                        }
                                        spinner10.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                if (position > 0) {
                                                    // Row 10 stores its choice in the slot with suffix
                                                    // 9, which no other row in this class writes.
                                                    appController.setSpinner_SetId9(array_spinner_list.get(position).getSalaryHeadId());
                                                    Fixed_Var10 = array_salary_detail.get(9).getHeadID() + "," + edit10.getText().toString() + "," + array_salary_detail.get(9).getHeadType() + "," + appController.getSpinner_SetId9();
                                                    updated_string();
                                                } else {
                                                    if (position == 0) {
                                                        Fixed_Var10 = array_salary_detail.get(9).getHeadID() + "," + edit10.getText().toString() + "," + array_salary_detail.get(9).getHeadType() + "," + "0";
                                                        updated_string();
                                                    }

                                                }

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                        edit10.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {

                                                    // Row 10's amount record takes the linked id from
                                                    // spinner10 itself, not from the slot written above.
                                                    Fixed_Var10 = array_salary_detail.get(9).getHeadID() + "," + edit10.getText().toString() + "," + array_salary_detail.get(9).getHeadType() + "," + selectedHeadId(spinner10);
                                                    updated_string();
                                                }
                                            }
                                        });


                                    } else if (i == 10) {
                                        // The same limit message as in the type "0" branch, shown
                                        // only for the head at index 10.
                                        Toast.makeText(getActivity(), "You can not set more than 10 Earning Details", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {
                            // Message from the earning list's own status element. The deduction
                            // list is still parsed after this.
                            String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }


                    /*
                     *Deduction Salary Head
                     * */

                        jsonArray = jsonObject1.getJSONArray("DeductionSalaryHeadList");
                        // On a deduction status other than 200, Deduction_array_size keeps its
                        // earlier value, which is 0 on the first load.
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            // A new list per load, so a second load does not append to the first.
                            array_salary_detail_deduction = new ArrayList<>();
                            // This is the number of deduction heads that get a row. On submit, every
                            // one of them needs a fixed record.
                            Deduction_array_size = jsonArray.length() - 1;
                            // Same parsing as the earning loop. Element 0 is skipped as the status
                            // entry.
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                AssignSalaryDetailPOJO assignSalaryDetailPOJO = new AssignSalaryDetailPOJO();
                                assignSalaryDetailPOJO.setHeadID(jsonObject2.getString("SALARYHEADID"));
                                assignSalaryDetailPOJO.setHeadName(jsonObject2.getString("SALARYHEADNAME"));
                                assignSalaryDetailPOJO.setHeadCategoryID(jsonObject2.getString("HEADCATEGORY"));
                                assignSalaryDetailPOJO.setHeadCateegory(jsonObject2.getString("HEADCAT"));
                                assignSalaryDetailPOJO.setHeadType(jsonObject2.getString("HEADTYPE"));
                                assignSalaryDetailPOJO.setHeadTypeName(jsonObject2.getString("SALHEADTYPE"));
                                assignSalaryDetailPOJO.setOrderNo(jsonObject2.getString("ORDERNO"));
                                array_salary_detail_deduction.add(assignSalaryDetailPOJO);
                            }
                            // Deduction rows have no spinner branch, so a deduction with a type
                            // other than "0" never gets a row here.
                            for (int i = 0; i < array_salary_detail_deduction.size(); i++) {
                                // Only deductions with type "0" and category "1" get a row. Other
                                // deduction heads are taken off Deduction_array_size.
                                if (array_salary_detail_deduction.get(i).getHeadType().equals("0") && array_salary_detail_deduction.get(i).getHeadCategoryID().equals("1")) {
                                    // Row 1 shows deduction head 0.
                                    if (i == 0) {
                                        D_ll1.setVisibility(View.VISIBLE);
                                        d_txt1.setText(array_salary_detail_deduction.get(0).getHeadName());
                                        if (array_salary_detail_deduction.get(0).getHeadTypeName().equals("Fixed")) {
                                            d_edit1.setHint("Enter Amount");
                                        } else {
                                            d_edit1.setHint("Enter Percentage");
                                        }
                                        // Deduction watchers follow the same empty-text rule as
                                        // the earning ones: clearing the box keeps the last
                                        // non-empty value.
                                        d_edit1.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    // Example: head id 11 with "50" typed gives
                                                    // "11,50,0,0". The type is copied from the head and
                                                    // is "0" in this branch. The linked id is always
                                                    // "0".
                                                    Deduct_Fixed1 = array_salary_detail_deduction.get(0).getHeadID() + "," + d_edit1.getText().toString() + "," + array_salary_detail_deduction.get(0).getHeadType() + "," + "0";
                                                    updated_string();
                                                }

                                            }
                                        });
                                    } else if (i == 1) {
                                        // Rows 2 to 10 repeat this for deduction heads 1 to 9,
                                        // each writing its own Deduct_Fixed n.
                                        D_ll2.setVisibility(View.VISIBLE);
                                        d_txt2.setText(array_salary_detail_deduction.get(1).getHeadName());
                                        if (array_salary_detail_deduction.get(1).getHeadTypeName().equals("Fixed")) {
                                            d_edit2.setHint("Enter Amount");
                                        } else {
                                            d_edit2.setHint("Enter Percentage");
                                        }
                                        d_edit2.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    // Example: head id 12 with "2" typed gives
                                                    // "12,2,0,0" in Deduct_Fixed2.
                                                    Deduct_Fixed2 = array_salary_detail_deduction.get(1).getHeadID() + "," + d_edit2.getText().toString() + "," + array_salary_detail_deduction.get(1).getHeadType() + "," + "0";
                                                    updated_string();
                                                }

                                            }
                                        });
                                    } else if (i == 2) {
                                        // Row 3 shows deduction head 2 and writes Deduct_Fixed3.
                                        D_ll3.setVisibility(View.VISIBLE);
                                        d_txt3.setText(array_salary_detail_deduction.get(2).getHeadName());
                                        if (array_salary_detail_deduction.get(2).getHeadTypeName().equals("Fixed")) {
                                            d_edit3.setHint("Enter Amount");
                                        } else {
                                            d_edit3.setHint("Enter Percentage");
                                        }
                                        d_edit3.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Deduct_Fixed3 = array_salary_detail_deduction.get(2).getHeadID() + "," + d_edit3.getText().toString() + "," + array_salary_detail_deduction.get(2).getHeadType() + "," + "0";
                                                    updated_string();
                                                }
                                            }
                                        });
                                    } else if (i == 3) {
                                        // Row 4 shows deduction head 3 and writes Deduct_Fixed4.
                                        D_ll4.setVisibility(View.VISIBLE);
                                        d_txt4.setText(array_salary_detail_deduction.get(3).getHeadName());
                                        if (array_salary_detail_deduction.get(3).getHeadTypeName().equals("Fixed")) {
                                            d_edit4.setHint("Enter Amount");
                                        } else {
                                            d_edit4.setHint("Enter Percentage");
                                        }
                                        d_edit4.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Deduct_Fixed4 = array_salary_detail_deduction.get(3).getHeadID() + "," + d_edit4.getText().toString() + "," + array_salary_detail_deduction.get(3).getHeadType() + "," + "0";
                                                    updated_string();
                                                }
                                            }
                                        });

                                    } else if (i == 4) {
                                        // Row 5 shows deduction head 4 and writes Deduct_Fixed5.
                                        D_ll5.setVisibility(View.VISIBLE);
                                        d_txt5.setText(array_salary_detail_deduction.get(4).getHeadName());
                                        if (array_salary_detail_deduction.get(4).getHeadTypeName().equals("Fixed")) {
                                            d_edit5.setHint("Enter Amount");
                                        } else {
                                            d_edit5.setHint("Enter Percentage");
                                        }
                                        d_edit5.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Deduct_Fixed5 = array_salary_detail_deduction.get(4).getHeadID() + "," + d_edit5.getText().toString() + "," + array_salary_detail_deduction.get(4).getHeadType() + "," + "0";
                                                    updated_string();
                                                }

                                            }
                                        });
                                    } else if (i == 5) {
                                        // Row 6 shows deduction head 5 and writes Deduct_Fixed6.
                                        D_ll6.setVisibility(View.VISIBLE);
                                        d_txt6.setText(array_salary_detail_deduction.get(5).getHeadName());
                                        if (array_salary_detail_deduction.get(5).getHeadTypeName().equals("Fixed")) {
                                            d_edit6.setHint("Enter Amount");
                                        } else {
                                            d_edit6.setHint("Enter Percentage");
                                        }
                                        d_edit6.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Deduct_Fixed6 = array_salary_detail_deduction.get(5).getHeadID() + "," + d_edit6.getText().toString() + "," + array_salary_detail_deduction.get(5).getHeadType() + "," + "0";
                                                    updated_string();
                                                }
                                            }
                                        });


                                    } else if (i == 6) {
                                        // Row 7 shows deduction head 6 and writes Deduct_Fixed7.
                                        D_ll7.setVisibility(View.VISIBLE);
                                        d_txt7.setText(array_salary_detail_deduction.get(6).getHeadName());
                                        if (array_salary_detail_deduction.get(6).getHeadTypeName().equals("Fixed")) {
                                            d_edit7.setHint("Enter Amount");
                                        } else {
                                            d_edit7.setHint("Enter Percentage");
                                        }
                                        d_edit7.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Deduct_Fixed7 = array_salary_detail_deduction.get(6).getHeadID() + "," + d_edit7.getText().toString() + "," + array_salary_detail_deduction.get(6).getHeadType() + "," + "0";
                                                    updated_string();
                                                }
                                            }
                                        });

                                    } else if (i == 7) {
                                        // Row 8 shows deduction head 7 and writes Deduct_Fixed8.
                                        D_ll8.setVisibility(View.VISIBLE);
                                        d_txt8.setText(array_salary_detail_deduction.get(7).getHeadName());
                                        if (array_salary_detail_deduction.get(7).getHeadTypeName().equals("Fixed")) {
                                            d_edit8.setHint("Enter Amount");
                                        } else {
                                            d_edit8.setHint("Enter Percentage");
                                        }
                                        d_edit8.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Deduct_Fixed8 = array_salary_detail_deduction.get(7).getHeadID() + "," + d_edit8.getText().toString() + "," + array_salary_detail_deduction.get(7).getHeadType() + "," + "0";
                                                    updated_string();
                                                }
                                            }
                                        });

                                    } else if (i == 8) {
                                        // Row 9 shows deduction head 8 and writes Deduct_Fixed9.
                                        D_ll9.setVisibility(View.VISIBLE);
                                        d_txt9.setText(array_salary_detail_deduction.get(8).getHeadName());
                                        if (array_salary_detail_deduction.get(8).getHeadTypeName().equals("Fixed")) {
                                            d_edit9.setHint("Enter Amount");
                                        } else {
                                            d_edit9.setHint("Enter Percentage");
                                        }
                                        d_edit9.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Deduct_Fixed9 = array_salary_detail_deduction.get(8).getHeadID() + "," + d_edit9.getText().toString() + "," + array_salary_detail_deduction.get(8).getHeadType() + "," + "0";
                                                    updated_string();
                                                }
                                            }
                                        });

                                    } else if (i == 9) {
                                        // Row 10 shows deduction head 9. Qualifying deduction
                                        // heads at index 10 and later get no row and no message,
                                        // and they are not taken off Deduction_array_size.
                                        D_ll10.setVisibility(View.VISIBLE);
                                        d_txt10.setText(array_salary_detail_deduction.get(9).getHeadName());
                                        if (array_salary_detail_deduction.get(9).getHeadTypeName().equals("Fixed")) {
                                            d_edit10.setHint("Enter Amount");
                                        } else {
                                            d_edit10.setHint("Enter Percentage");
                                        }
                                        d_edit10.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!s.toString().equals("")) {
                                                    Deduct_Fixed10 = array_salary_detail_deduction.get(9).getHeadID() + "," + d_edit10.getText().toString() + "," + array_salary_detail_deduction.get(9).getHeadType() + "," + "0";
                                                    updated_string();
                                                }
                                            }
                                        });

                                    }
                                } else {
                                    // Example: three deduction heads where only index 1 fails the
                                    // test. The size drops from 3 to 2, D_ll1 and D_ll3 are shown,
                                    // and D_ll2 stays hidden.
                                    Deduction_array_size--;
                                }
                            }

                        } else {
                            // The deduction list's own failure message.
                            String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // The outer status failed, so neither list is parsed and both size
                        // counters keep their earlier values.
                        String message = jsonObject1.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse errors are printed only. Rows set up before the error stay as they
                    // are.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/AssignSalaryHeadService.asmx/FillSalaryHeadList");


    }

    /**
     * Joins the per-row records of every visible row into four strings, then drops the entries of
     * rows whose record was never set. Each visible earning row appends both its fixed and its
     * variable record, and the row's branch assigns only one of the two. The other one appends as
     * "null|" and is removed at the end.
     */
    public void updated_string() {
        // Fresh builders, so each call reflects the current per-row fields only.
        Earning_sb_variable = new StringBuilder();
        Earning_sb_fixed = new StringBuilder();
        Deduction_sb_fixed = new StringBuilder();
        Deduction_sb_variable = new StringBuilder();
        // The row is included if either its layout or its spinner is visible. FillSalaryHeadList
        // shows the layout whenever it shows the spinner.
        if (E_ll1.getVisibility() == View.VISIBLE || spinner1.getVisibility() == View.VISIBLE) {
            // StringBuilder.append writes "null" for a null String. The replace at the end of this
            // method depends on that.
            Earning_sb_fixed.append(Fixed_Earning1);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Fixed_Var1);
            Earning_sb_variable.append("|");
        }
        // Rows are appended in row order, so the records within each string follow the server's
        // list order.
        if (E_ll2.getVisibility() == View.VISIBLE || spinner2.getVisibility() == View.VISIBLE) {
            Earning_sb_fixed.append(Fixed_Earning2);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Fixed_Var2);
            Earning_sb_variable.append("|");
        }
        if (E_ll3.getVisibility() == View.VISIBLE || spinner3.getVisibility() == View.VISIBLE) {
            Earning_sb_fixed.append(Fixed_Earning3);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Fixed_Var3);
            Earning_sb_variable.append("|");
        }
        if (E_ll4.getVisibility() == View.VISIBLE || spinner4.getVisibility() == View.VISIBLE) {
            Earning_sb_fixed.append(Fixed_Earning4);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Fixed_Var4);
            Earning_sb_variable.append("|");
        }
        if (E_ll5.getVisibility() == View.VISIBLE || spinner5.getVisibility() == View.VISIBLE) {
            Earning_sb_fixed.append(Fixed_Earning5);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Fixed_Var5);
            Earning_sb_variable.append("|");
        }
        if (E_ll6.getVisibility() == View.VISIBLE || spinner6.getVisibility() == View.VISIBLE) {
            Earning_sb_fixed.append(Fixed_Earning6);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Fixed_Var6);
            Earning_sb_variable.append("|");
        }
        if (E_ll7.getVisibility() == View.VISIBLE || spinner7.getVisibility() == View.VISIBLE) {
            Earning_sb_fixed.append(Fixed_Earning7);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Fixed_Var7);
            Earning_sb_variable.append("|");
        }
        if (E_ll8.getVisibility() == View.VISIBLE || spinner8.getVisibility() == View.VISIBLE) {
            Earning_sb_fixed.append(Fixed_Earning8);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Fixed_Var8);
            Earning_sb_variable.append("|");
        }
        if (E_ll9.getVisibility() == View.VISIBLE || spinner9.getVisibility() == View.VISIBLE) {
            Earning_sb_fixed.append(Fixed_Earning9);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Fixed_Var9);
            Earning_sb_variable.append("|");
        }
        if (E_ll10.getVisibility() == View.VISIBLE || spinner10.getVisibility() == View.VISIBLE) {
            Earning_sb_fixed.append(Fixed_Earning10);
            Earning_sb_fixed.append("|");
            Earning_sb_variable.append(Fixed_Var10);
            Earning_sb_variable.append("|");
        }


        // Deduction rows follow the same pattern. A row whose input never got text adds "null|" to
        // the fixed side and is dropped later.
        if (D_ll1.getVisibility() == View.VISIBLE || deduct_spn1.getVisibility() == View.VISIBLE) {
            Deduction_sb_fixed.append(Deduct_Fixed1);
            Deduction_sb_fixed.append("|");
            Deduction_sb_variable.append(Deduct_Var1);
            Deduction_sb_variable.append("|");
        }
        if (D_ll2.getVisibility() == View.VISIBLE || deduct_spn2.getVisibility() == View.VISIBLE) {
            Deduction_sb_fixed.append(Deduct_Fixed2);
            Deduction_sb_fixed.append("|");
            Deduction_sb_variable.append(Deduct_Var2);
            Deduction_sb_variable.append("|");
        }
        if (D_ll3.getVisibility() == View.VISIBLE || deduct_spn3.getVisibility() == View.VISIBLE) {
            Deduction_sb_fixed.append(Deduct_Fixed3);
            Deduction_sb_fixed.append("|");
            Deduction_sb_variable.append(Deduct_Var3);
            Deduction_sb_variable.append("|");
        }
        if (D_ll4.getVisibility() == View.VISIBLE || deduct_spn4.getVisibility() == View.VISIBLE) {
            Deduction_sb_fixed.append(Deduct_Fixed4);
            Deduction_sb_fixed.append("|");
            Deduction_sb_variable.append(Deduct_Var4);
            Deduction_sb_variable.append("|");
        }
        if (D_ll5.getVisibility() == View.VISIBLE || deduct_spn5.getVisibility() == View.VISIBLE) {
            Deduction_sb_fixed.append(Deduct_Fixed5);
            Deduction_sb_fixed.append("|");
            Deduction_sb_variable.append(Deduct_Var5);
            Deduction_sb_variable.append("|");
        }
        if (D_ll6.getVisibility() == View.VISIBLE || deduct_spn6.getVisibility() == View.VISIBLE) {
            Deduction_sb_fixed.append(Deduct_Fixed6);
            Deduction_sb_fixed.append("|");
            Deduction_sb_variable.append(Deduct_Var6);
            Deduction_sb_variable.append("|");
        }
        if (D_ll7.getVisibility() == View.VISIBLE || deduct_spn7.getVisibility() == View.VISIBLE) {
            Deduction_sb_fixed.append(Deduct_Fixed7);
            Deduction_sb_fixed.append("|");
            Deduction_sb_variable.append(Deduct_Var7);
            Deduction_sb_variable.append("|");
        }
        if (D_ll8.getVisibility() == View.VISIBLE || deduct_spn8.getVisibility() == View.VISIBLE) {
            Deduction_sb_fixed.append(Deduct_Fixed8);
            Deduction_sb_fixed.append("|");
            Deduction_sb_variable.append(Deduct_Var8);
            Deduction_sb_variable.append("|");
        }
        if (D_ll9.getVisibility() == View.VISIBLE || deduct_spn9.getVisibility() == View.VISIBLE) {
            Deduction_sb_fixed.append(Deduct_Fixed9);
            Deduction_sb_fixed.append("|");
            Deduction_sb_variable.append(Deduct_Var9);
            Deduction_sb_variable.append("|");
        }
        if (D_ll10.getVisibility() == View.VISIBLE || deduct_spn10.getVisibility() == View.VISIBLE) {
            Deduction_sb_fixed.append(Deduct_Fixed10);
            Deduction_sb_fixed.append("|");
            Deduction_sb_variable.append(Deduct_Var10);
            Deduction_sb_variable.append("|");
        }

        // Joined strings taken before null entries are removed.
        Earning_fixed_string = Earning_sb_fixed.toString();
        Earning_var_string = Earning_sb_variable.toString();
        Deduction_Fixed_string = Deduction_sb_fixed.toString();
        Deduction_Var_String = Deduction_sb_variable.toString();
        // Example: a fixed row "5,1000,0,0" and a variable row "7,10,1,3" give fixed
        // "5,1000,0,0|null|" and variable "null|7,10,1,3|". These become "5,1000,0,0|" and
        // "7,10,1,3|".
        remove_Earning_fixes = Earning_fixed_string.replace("null|", "");
        remove_Earning_var = Earning_var_string.replace("null|", "");
        // A deduction row whose input was never filled disappears here, so the count check on
        // submit sees one record fewer.
        remove_Deduction_fixed = Deduction_Fixed_string.replace("null|", "");


    }

    /**
     * Maps a spinner's current position to a head id through array_spinner_list. The placeholder
     * at 0 gives "0". A spinner without an adapter reports AdapterView.INVALID_POSITION (-1), so
     * it gives "0" as well, which lets a watcher run before the dropdown response arrives.
     */
    private String selectedHeadId(Spinner spinner) {
        int position = spinner.getSelectedItemPosition();
        return position > 0 ? array_spinner_list.get(position).getSalaryHeadId() : "0";
    }

    /**
     * Validates and sends the assignment. It rebuilds the joined strings and rejects variable
     * earnings that have an amount but no linked head. It then checks that the earning and
     * deduction record counts match the sizes counted in FillSalaryHeadList, and only then posts
     * both lists.
     */
    public void AssignSalaryHEadApiCall() {
        ArrayList<String> arr_fixed = new ArrayList<>();
        ArrayList<String> arr_var = new ArrayList<>();
        // Called first so the remove_ strings are set even if no listener has run. Before any call
        // they are null, and the equals below would throw.
        updated_string();
        // An empty string would split into one empty element, so it is skipped and arr_var stays
        // empty.
        if (!remove_Earning_var.equals("")) {
            String[] arrayOfString = remove_Earning_var.split("\\|");
            for (int i = 0; i < arrayOfString.length; i++) {
                arr_var.add(arrayOfString[i]);
            }
        }
        // arr_fixed receives only the variable records, so the check below covers type "1"
        // earnings and not fixed earnings.
        for (int j = 0; j < arr_var.size(); j++) {
            arr_fixed.add(arr_var.get(j));
        }
        for (int i = 0; i < arr_fixed.size(); i++) {
            String amount = arr_fixed.get(i);
            // Each record built in this class splits into four parts: head id, value, type and
            // linked id.
            String[] arrayOfStrings = amount.split("\\,");
            for (int j = 0; j < arrayOfStrings.length; j++) {
                // A record with an empty value skips the test. Example: "7,10,1,0" stops the
                // submit with a toast, while "7,,1,0" and "7,10,1,3" pass.
                if (!arrayOfStrings[1].equals("")) {
                    if (arrayOfStrings[3].equals("0")) {
                        Toast.makeText(getActivity(), "Select Header Type From dropdown", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        }
        // Fixed records come first, then variable ones, whatever their row order on screen.
        // Example: "5,1000,0,0|" plus "7,10,1,3|" gives "5,1000,0,0|7,10,1,3|".
        String earning_final = remove_Earning_fixes + remove_Earning_var;
        String earning_final_string = earning_final.replace("null|", "");
        String Deduction_final_String = remove_Deduction_fixed.replace("null|", "");


        // An empty string splits to one empty element, not zero, so an empty string is counted as
        // zero records below.
        String arr_Assign_E[] = (earning_final_string.split("\\|"));
        String arr_Assign_D[] = (Deduction_final_String.split("\\|"));
        // Java's split drops trailing empty strings, so the final "|" adds no element. Example:
        // "5,1000,0,0|7,10,1,3|" counts as 2.
        int Earning_array_length = earning_final_string.isEmpty() ? 0 : arr_Assign_E.length;
        // Character count of the deduction string, used only in the third check below.
        int Deduction_String_length = Deduction_final_String.length();
        int Deduction_array_length = Deduction_final_String.isEmpty() ? 0 : arr_Assign_D.length;

        // Example: 3 earning heads counted but only 2 records built gives 2 != 3, and the submit
        // stops here. Before the list response both counts are 0, so this check passes.
        if (Earning_array_length != Earning_array_size) {
            Toast.makeText(getActivity(), "Please Enter all Earning amount", Toast.LENGTH_SHORT).show();
        } else if (Deduction_array_length != Deduction_array_size) {
            Toast.makeText(getActivity(), "Please Enter all Deduction amount", Toast.LENGTH_SHORT).show();
        } else if (Deduction_String_length == 0 && Deduction_array_size != 0) {
            Toast.makeText(getActivity(), "Please Enter all Deduction amount", Toast.LENGTH_SHORT).show();
        } else {
            // Drops the trailing "|" left by updated_string. An empty string is sent as it is.
            String earning_string_final = earning_final_string.isEmpty() ? "" : earning_final_string.substring(0, (earning_final_string.length() - 1));
            // Example: "11,50,0,0|12,2,0,0|" is sent as "11,50,0,0|12,2,0,0".
            String earning_string_Deduction_final = Deduction_final_String.isEmpty() ? "" : Deduction_final_String.substring(0, (Deduction_final_String.length() - 1));
            // Fresh map, so earlier requests keep their own parameters.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // assignId is sent as "0" on every submit from this screen.
            params.put("assignId", "0");
            // Null when the structure request failed or has not answered yet.
            params.put("currentsalarystructureId", Active_SalaryStructureID);
            // This class only reads the designation and employee list from AppController and never
            // writes them.
            params.put("designationId", appController.getAssign_salary_DesignationId());
            params.put("employeeIdlist", appController.getChecked_employee_pass_AssignSalary());
            // Pipe-separated records without the trailing "|". It is an empty string when no
            // earning records were built and none were expected.
            params.put("earningSalaryHeadList", earning_string_final);
            params.put("deductionSalaryHeadList", earning_string_Deduction_final);
            // The user id comes from preferences, with 0 when missing.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));


            // On success shows the server message and replaces the frame content with the assign
            // screen, again without a back stack entry.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("AssignSalaryHeadInformation");
                        // The status element sits at index 0, as in the other array responses.
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            Fragment fragment = new AssignSalaryHeadFragement();
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragment);
                            fragmentTransaction.commit();
                        } else {
                            // Failure leaves the user on this screen with every entry in place, so
                            // the form can be corrected and sent again.
                            String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Parse errors are printed only. The user sees no message, and the screen
                        // stays as it was.
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/AssignSalaryHeadService.asmx/AssignSalaryHeadToEmployee");
        }

    }
}

/*
 * Shows one student's assigned fee structure and lets staff act on it. When the view is built, the
 * student, academic year, assignment and category ids held on the application-wide AppController
 * are posted to the ViewStudentAssignFees service. The reply fills four parts: the student header,
 * fee details, installments and payment history. It also writes ids, totals and payment-type flags
 * back onto AppController and decides whether the action button shows. That button opens a popup
 * whose options depend on the assignment type from the last load: Lumpsum offers paying or a
 * discount, Installment offers updating the structure, and a successful discount post reloads the
 * screen through the same loader.
 */
package com.brireto.educationerp.Fragement.Administration.Fees;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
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

import com.michael.easydialog.EasyDialog;
import com.brireto.educationerp.POJO.Administration.Fees.InstallmentPOJO;
import com.brireto.educationerp.POJO.Administration.Fees.PaymentHistoryFeesPOJO;
import com.brireto.educationerp.POJO.Administration.Fees.ViewFeesDetailPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Fees.InstallmentAdapter;
import com.brireto.educationerp.adapter.Administration.Fees.PaymentHistoryFeesAdapter;
import com.brireto.educationerp.adapter.Administration.Fees.ViewFeesStructurelAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields hold the views found once in onCreateView and the values taken from the last reply. The
 * button, popup and discount handlers read these later, so they reflect the most recent completed
 * load until the next one finishes.
 */
public class ViewFeesStructureFragement extends Fragment {
    AppController appController;
    LinearLayout backbtn;
    LayoutInflater inflater;
    LayoutInflater inflater1;
    TextView student_name, student_no, course_name, batch_name;
    TextView section_name, status_name,assignment_type,category_name;
    TextView total_fees;
    /**
     * Assignment type from the last successful student record; it stays null until then, and the
     * action button treats null as not yet loaded.
     */
    String selected_assigntype;
    Button btn_action;
    /**
     * Total fee as the raw string from the reply; it is parsed as a float when summing payments
     * and sent unchanged as totalfees with a discount.
     */
    String TotalAmount;
    /**
     * Down payment read from the status record at index 0 of StudentInfo, not from the student
     * record at index 1.
     */
    String DownPAyment;

    LinearLayout linear_feesdetail;
    LinearLayout feesdetail_main_layout, feesdetail_sub_layout;
    LinearLayout show_statement;
    TextView advance_amount;
    TextView no_data_fees;
    ListView list_fees_detail;
    ArrayList<ViewFeesDetailPOJO> array_fees_detail;
    ViewFeesStructurelAdapter viewFeesStructurelAdapter;

    LinearLayout linear_installment;
    LinearLayout installment_main_layout, installment_sub_layout;
    TextView no_data_installment;
    ListView list_installment;
    ArrayList<InstallmentPOJO> array_installment_list;
    InstallmentAdapter installmentAdapter;

    LinearLayout linear_payment_history;
    LinearLayout payment_main_layout, payment_sub_layout;
    TextView no_data_payment;
    ListView list_payment_history;
    ArrayList<PaymentHistoryFeesPOJO> array_payment_history;
    PaymentHistoryFeesAdapter paymentHistoryFeesAdapter;

    View quickview;

    LinearLayout payfees_linear, discount_linear, update_fees_linear;

    /**
     * Sum of the amounts in the payment history, rebuilt on each load and compared with
     * TotalAmount to decide whether the button shows.
     */
    float TOTAL;
    /**
     * Request body for whichever call was built last; each request gets a new map, so a task
     * already started keeps its own.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;

    /**
     * Discount dialog from the latest open; the reply handler dismisses whichever dialog this
     * field points to when the reply arrives.
     */
    AlertDialog dialog;
    View customView;
    ImageView close;
    EditText amount_discount;
    TextView error_discount;
    LinearLayout discount_popup_btn;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragement_view_fees_structure, container, false);


        // The cast holds only when AppController is the application class; that single instance
        // lives for the whole process, so values set on it outlive this fragment.
        appController = (AppController) getActivity().getApplicationContext();

        // Login ids are read from these preferences on every request, with 0 sent when a key is
        // missing.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Cleared before the load; the reply sets it to Advance Amount, and a Lumpsum student with
        // payment history then gets General instead.
        appController.setPayFeeStudentPaymentType("");

        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag value ListView returns to the student fees search; any other value
                // returns to the assign fees search, after setting its tour guide flag to
                // SecondTime.
                if (appController.getBackbtnViewFeesFlag().equals("ListView")){
                    SearchStudentFeesFragement fragobj = new SearchStudentFeesFragement();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, fragobj);
                    transaction.commit(); // save the changes
                }else{
                    appController.setAssignFeesTourGuideFlag("SecondTime");
                    SearchAssignFeesFragement fragobj = new SearchAssignFeesFragement();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, fragobj);
                    transaction.commit(); // save the changes
                }

            }
        });

        // Kept for inflating the action popup afresh on each tap of btn_action.
        inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        student_name = (TextView) view.findViewById(R.id.student_name);
        student_no = (TextView) view.findViewById(R.id.student_no);
        course_name = (TextView) view.findViewById(R.id.course_name);
        batch_name = (TextView) view.findViewById(R.id.batch_name);
        section_name = (TextView) view.findViewById(R.id.section_name);
        status_name = (TextView) view.findViewById(R.id.status_name);
        assignment_type = (TextView)view.findViewById(R.id.assignment_type);
        category_name = (TextView)view.findViewById(R.id.category_name);
        advance_amount = (TextView) view.findViewById(R.id.advance_amount);
        btn_action = (Button) view.findViewById(R.id.btn_action);
        total_fees = (TextView) view.findViewById(R.id.total_fees);

        linear_feesdetail = (LinearLayout) view.findViewById(R.id.linear_feesdetail);
        feesdetail_main_layout = (LinearLayout) view.findViewById(R.id.feesdetail_main_layout);
        feesdetail_sub_layout = (LinearLayout) view.findViewById(R.id.feesdetail_sub_layout);
        show_statement = (LinearLayout) view.findViewById(R.id.show_statement);

        // Opens the fee statement screen; the link is made visible only when the last load found
        // payment history.
        show_statement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFeesStatmentStudentFragement fobj = new ShowFeesStatmentStudentFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fobj);
                fragmentTransaction.commit();
            }
        });

        no_data_fees = (TextView) view.findViewById(R.id.no_data_fees);
        list_fees_detail = (ListView) view.findViewById(R.id.list_fees_detail);
        // Lets each list take part in nested scrolling with the container it sits in; the other
        // two lists are set the same way.
        list_fees_detail.setNestedScrollingEnabled(true);

        linear_installment = (LinearLayout) view.findViewById(R.id.linear_installment);
        installment_main_layout = (LinearLayout) view.findViewById(R.id.installment_main_layout);
        installment_sub_layout = (LinearLayout) view.findViewById(R.id.installment_sub_layout);
        no_data_installment = (TextView) view.findViewById(R.id.no_data_installment);

        list_installment = (ListView) view.findViewById(R.id.list_installment);
        list_installment.setNestedScrollingEnabled(true);

        linear_payment_history = (LinearLayout) view.findViewById(R.id.linear_payment_history);
        payment_main_layout = (LinearLayout) view.findViewById(R.id.payment_main_layout);
        payment_sub_layout = (LinearLayout) view.findViewById(R.id.payment_sub_layout);
        no_data_payment = (TextView) view.findViewById(R.id.no_data_payment);
        list_payment_history = (ListView) view.findViewById(R.id.list_payment_history);
        list_payment_history.setNestedScrollingEnabled(true);


        feesdetail_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping a section header toggles its body between VISIBLE and GONE. A body that
                // is INVISIBLE matches neither branch and is left as it is. The installment and
                // payment headers below work the same way.
                if (feesdetail_sub_layout.getVisibility() == View.VISIBLE) {

                    feesdetail_sub_layout.setVisibility(View.GONE);
                } else if (feesdetail_sub_layout.getVisibility() == View.GONE) {

                    feesdetail_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        installment_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (installment_sub_layout.getVisibility() == View.VISIBLE) {

                    installment_sub_layout.setVisibility(View.GONE);
                } else if (installment_sub_layout.getVisibility() == View.GONE) {

                    installment_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        payment_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payment_sub_layout.getVisibility() == View.VISIBLE) {

                    payment_sub_layout.setVisibility(View.GONE);
                } else if (payment_sub_layout.getVisibility() == View.GONE) {

                    payment_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The type is set in the same block as TotalAmount and the payment ids that the
                // discount request sends. Returning here means no popup, and therefore no request,
                // can run before the first student record is read.
                if (selected_assigntype == null) {
                    return;
                }
                // A new popup view is inflated on each tap, so the option fields and listeners
                // below always refer to the popup now on screen.
                quickview = inflater1.inflate(R.layout.lumpusumfees, null);

                payfees_linear = (LinearLayout) quickview.findViewById(R.id.payfees_linear);
                discount_linear = (LinearLayout) quickview.findViewById(R.id.discount_linear);
                update_fees_linear = (LinearLayout) quickview.findViewById(R.id.update_fees_linear);

                // The popup is anchored below btn_action and closes on a touch outside it; the
                // animation arguments only shape how it appears and disappears.
                final EasyDialog easyDialog = new EasyDialog(getActivity());
                easyDialog
                        .setLayout(quickview)
                        .setBackgroundColor(getActivity().getResources().getColor(R.color.dark_orange))
                        .setLocationByAttachedView(btn_action)
                        .setGravity(EasyDialog.GRAVITY_BOTTOM)
                        .setAnimationTranslationShow(EasyDialog.DIRECTION_X, 1000, -600, 100, -50, 50, 0)
                        .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                        .setAnimationTranslationDismiss(EasyDialog.DIRECTION_X, 500, -50, 800)
                        .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
                        .setTouchOutsideDismiss(true)
                        .setMatchParent(false)
                        .setOutsideColor(getActivity().getResources().getColor(android.R.color.transparent))
                        .show();

                // The dialog content depends on the assignment type from the last load. It is null
                // until the first reply arrives, so a tap before then does nothing. Any type other than
                // these two leaves the layout's default visibility.
                if (selected_assigntype.equals("Installment")) {
                    payfees_linear.setVisibility(View.GONE);
                    discount_linear.setVisibility(View.GONE);
                    update_fees_linear.setVisibility(View.VISIBLE);
                }else if (selected_assigntype.equals("Lumpsum")){
                    payfees_linear.setVisibility(View.VISIBLE);
                    discount_linear.setVisibility(View.VISIBLE);
                    update_fees_linear.setVisibility(View.GONE);
                }


                payfees_linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only reachable for Lumpsum. The popup is dismissed and its content
                        // hidden before the pay screen replaces this fragment in the same frame.
                        easyDialog.dismiss();
                        quickview.setVisibility(View.GONE);

                        PayFeesStudentFragement fragobj = new PayFeesStudentFragement();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame, fragobj);
                        transaction.commit(); // save the changes

                    }
                });

                // Only shown for Installment; opens the screen for changing the payment structure
                // in place of this one.
                update_fees_linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        quickview.setVisibility(View.GONE);
                        easyDialog.dismiss();

                        UpdatePaymentStructureFragement fragobj = new UpdatePaymentStructureFragement();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame, fragobj);
                        transaction.commit(); // save the changes

                    }
                });

                // Only shown for Lumpsum; hides the popup's content and opens a separate alert
                // dialog for entering a discount amount.
                discount_linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        quickview.setVisibility(View.GONE);

                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated fresh each time and stored on the fragment, so the close icon
                        // and the reply handler act on the latest dialog.
                        customView = inflater.inflate(R.layout.create_popup_discount, null);
                        dialogBuilder.setView(customView);
                        dialog = dialogBuilder.create();
                        dialog.show();

                        close = (ImageView) customView.findViewById(R.id.close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        error_discount = (TextView) customView.findViewById(R.id.error_discount);
                        // The error text starts hidden and appears only after a submit with an
                        // empty amount.
                        error_discount.setVisibility(View.GONE);

                        amount_discount = (EditText) customView.findViewById(R.id.amount_discount);
                        discount_popup_btn = (LinearLayout) customView.findViewById(R.id.discount_popup_btn);

                        discount_popup_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Only an empty field is rejected; any other text, numeric or not,
                                // is posted as typed.
                                if (amount_discount.getText().toString().equals("")) {
                                    error_discount.setVisibility(View.VISIBLE);
                                    error_discount.setText("Amount is Reuired");

                                } else {

                                    error_discount.setVisibility(View.GONE);

                                    params = new HashMap<String, String>();

                                    // Login ids come from preferences; totalfees, assignId and
                                    // studentId come from the last load, so the discount applies
                                    // to the student whose details are shown.
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                    params.put("totalfees", TotalAmount);
                                    params.put("assignId", appController.getSelected_paymentAssignId());
                                    params.put("studentId", appController.getSelected_paymentStudentId());
                                    params.put("discountamount", amount_discount.getText().toString());
                                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));


                                    // The reply is handled only after the call completes. A
                                    // non-200 status shows the server's message and leaves the
                                    // dialog open with the typed amount for another try.
                                    PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                        @Override
                                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                            try {

                                                JSONObject obj = new JSONObject(jsonFromNet);
                                                // This service returns the key as an array, and only
                                                // its first element is read for status and message;
                                                // the view service returns the same key as an
                                                // object.
                                                JSONArray array = obj.getJSONArray("AssignFeeStudentInformation");

                                                if (array.getJSONObject(0).getString("StatusCode").equals("200")) {

                                                    String message = array.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                                    // On success the dialog closes and its field is
                                                    // cleared, then the full reload recomputes history,
                                                    // TOTAL and the button visibility with the discount
                                                    // included.
                                                    dialog.dismiss();
                                                    amount_discount.setText("");

                                                    getViewFeesStructureDetail();

                                                } else {
                                                    String message = array.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                                }

                                            } catch (Exception e) {

                                                // Malformed JSON or a missing key is only logged: no
                                                // message is shown and the dialog stays open.
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                    task.execute("https://erp-server.example/services/ManageAssignFeeStudentListWebService.asmx/GiveDiscountToStudentFees");
                                }


                            }
                        });

                    }
                });

            }
        });


        // Clears any installment list from an earlier student; it is set again only when this
        // load's installment section succeeds.
        appController.setINstallment_Array(null);

        // First load for the selected student; the discount reply calls the same method again.
        getViewFeesStructureDetail();

        return view;
    }

    /**
     * Posts the selected student's ids and renders the reply. The top-level
     * AssignFeeStudentInformation object carries a status and four arrays; in each array element 0
     * is a status record, and list rows start at index 1. Sections are handled in a fixed order
     * (student info, fee details, installments, payments), and one exception stops the rest,
     * leaving earlier sections updated.
     */
    private void getViewFeesStructureDetail() {
        params = new HashMap<String, String>();

        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // These ids are read from AppController at call time, so a reload after a discount queries
        // the same student again.
        params.put("academicyearId", appController.getSelected_student_AcademicId());
        params.put("studentId", appController.getSelected_student_Id());
        params.put("assignId", appController.getSelected_student_assignId());
        params.put("feescategoryId", appController.getSelected_student_feescategoryId());

        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("academicyearId", appController.getSelected_student_AcademicId());
        Log.e("studentId", appController.getSelected_student_Id());
        Log.e("assignId", appController.getSelected_student_assignId());
        Log.e("feescategoryId ", appController.getSelected_student_feescategoryId());


        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {

                    JSONObject obj = new JSONObject(jsonFromNet);
                    Log.e("view structure ", obj.toString());
                    JSONObject maninobj = obj.getJSONObject("AssignFeeStudentInformation");

                    // A non-200 top-level status skips every section and only shows the server's
                    // message.
                    if (maninobj.getString("StatusCode").equals("200")) {


                        JSONArray arraystudent_info = maninobj.getJSONArray("StudentInfo");

                        String student_info_status = arraystudent_info.getJSONObject(0).getString("StatusCode");
                        // StudentInfo's element 0 holds both the status and the down payment;
                        // element 1 holds the student's own fields.
                        String advanced_amount = arraystudent_info.getJSONObject(0).getString("DownPayment");

                        // If the student record fails, the header keeps its previous text and
                        // selected_assigntype keeps its previous value, but the other sections are
                        // still processed.
                        if (student_info_status.equals("200")) {

                            String subStudentName = arraystudent_info.getJSONObject(1).getString("STUDENTNAME");
                            String subStudentNo = arraystudent_info.getJSONObject(1).getString("STUDENTNO");
                            String course_name_string = arraystudent_info.getJSONObject(1).getString("COURSENAME");
                            String batch_name_string = arraystudent_info.getJSONObject(1).getString("BATCHNAME");
                            String section_name_string = arraystudent_info.getJSONObject(1).getString("SECTIONNAME");
                            String student_status = arraystudent_info.getJSONObject(1).getString("STUDENTSTATUS");
                            selected_assigntype = arraystudent_info.getJSONObject(1).getString("ASSIGNTYPE");
                            String categoryname = arraystudent_info.getJSONObject(1).getString("CATEGORYNAME");
                            TotalAmount = arraystudent_info.getJSONObject(1).getString("TotalAmount");
                            DownPAyment = arraystudent_info.getJSONObject(0).getString("DownPayment");

                            // The ids and amounts saved here describe the student actually
                            // returned; the discount request reads assignId, studentId and
                            // TotalAmount from these values rather than from the selection ids
                            // sent above.
                            appController.setSelected_feesCategoryId(arraystudent_info.getJSONObject(1).getString("FEESCATEGORYID"));
                            student_name.setText(subStudentName);
                            student_no.setText(subStudentNo);
                            course_name.setText(course_name_string);
                            batch_name.setText(batch_name_string);
                            section_name.setText(section_name_string);

                            appController.setSelected_Student_UpdateTotalAmount(TotalAmount);
                            appController.setDownPayement(DownPAyment);
                            appController.setSelected_paymentStudentId(arraystudent_info.getJSONObject(1).getString("STUDENTID"));
                            appController.setSelected_studentName(subStudentName);
                            appController.setSelected_paymentAssignId(arraystudent_info.getJSONObject(1).getString("ASSIGNID"));

                            // STUDENTSTATUS arrives as a string; only the exact value true shows
                            // Active, and anything else shows In-Active.
                            if (student_status.equals("true")) {
                                status_name.setText("Active");
                            } else {
                                status_name.setText("In-Active");
                            }

                            assignment_type.setText(selected_assigntype);

                            // Both branches store Advance Amount; the payment-history section
                            // below may replace it with General for a Lumpsum student.
                            if (assignment_type.getText().equals("Lumpsum")){
                                appController.setPayFeeStudentPaymentType("Advance Amount");
                                Log.e("Line no ","450");
                            }else{
                                appController.setPayFeeStudentPaymentType("Advance Amount");
                                Log.e("Line no ","455");
                            }

                            category_name.setText(categoryname);
                            advance_amount.setText(advanced_amount);
                            total_fees.setText(TotalAmount);
                        }

                        JSONArray arrayfeesdetail = maninobj.getJSONArray("FeesDetailInfo");

                        // On a failed fee-detail status the section stays visible, with its
                        // no-data text in place of the list.
                        if (arrayfeesdetail.getJSONObject(0).getString("StatusCode").equals("200")) {

                            linear_feesdetail.setVisibility(View.VISIBLE);
                            no_data_fees.setVisibility(View.GONE);
                            list_fees_detail.setVisibility(View.VISIBLE);

                            appController.setFlag_FeesDetail("StudentFeesView");

                            array_fees_detail = new ArrayList<>();

                            // Starts at 1 to skip the status record: an array of 4 elements yields
                            // 3 fee rows, and an array holding only the status gives an empty
                            // list.
                            for (int i = 1; i < arrayfeesdetail.length(); i++) {

                                JSONObject object = arrayfeesdetail.getJSONObject(i);

                                ViewFeesDetailPOJO pojo = new ViewFeesDetailPOJO();

                                pojo.setDescription(object.getString("DESCRIPTION"));
                                pojo.setFeesCAtegoryId(object.getString("FEESCATEGORYID"));
                                pojo.setFeesDetailId(object.getString("FEESDETAILID"));
                                pojo.setFeesDetailNAme(object.getString("FEESDETAILNAME"));
                                pojo.setFeesAmount(object.getString("FEESAMOUNT"));
                                pojo.setFeesHeadName(object.getString("FEESHEADNAME"));

                                array_fees_detail.add(pojo);

                            }

                            viewFeesStructurelAdapter = new ViewFeesStructurelAdapter(getActivity(), array_fees_detail);
                            list_fees_detail.setAdapter(viewFeesStructurelAdapter);

                        } else {

                            linear_feesdetail.setVisibility(View.VISIBLE);
                            no_data_fees.setVisibility(View.VISIBLE);
                            list_fees_detail.setVisibility(View.GONE);

                        }

                        JSONArray array_student_installmentinfo = maninobj.getJSONArray("StudentInstallmentInfo");

                        if (array_student_installmentinfo.getJSONObject(0).getString("StatusCode").equals("200")) {

                            linear_installment.setVisibility(View.VISIBLE);
                            no_data_installment.setVisibility(View.GONE);
                            list_installment.setVisibility(View.VISIBLE);

                            array_installment_list = new ArrayList<>();

                            for (int i = 1; i < array_student_installmentinfo.length(); i++) {

                                JSONObject object = array_student_installmentinfo.getJSONObject(i);

                                InstallmentPOJO pojo = new InstallmentPOJO();

                                pojo.setINstallmentId(object.getString("INSTALLMENTID"));
                                pojo.setAssignId(object.getString("ASSIGNID"));
                                pojo.setStudentId(object.getString("STUDENTID"));
                                pojo.setAmount(object.getString("AMOUNT"));
                                pojo.setINstallmentDate(object.getString("DISPLAYINSTALLMENTDATEDDMMYYYY"));
                                pojo.setPayInstallmentFlag(object.getString("PayInstallmentFlag"));

                                array_installment_list.add(pojo);

                            }

                            // Only a successful installment section publishes the list; otherwise
                            // it stays null from the clearing in onCreateView.
                            appController.setINstallment_Array(array_installment_list);

                            installmentAdapter = new InstallmentAdapter(getActivity(), array_installment_list);
                            list_installment.setAdapter(installmentAdapter);


                        } else {
                            // Unlike the fee details, a failed installment status hides the whole
                            // section.
                            linear_installment.setVisibility(View.GONE);
                        }

                        JSONArray arrayfees = maninobj.getJSONArray("AssignFeesInfo");

                        if (arrayfees.getJSONObject(0).getString("StatusCode").equals("200")) {

                            show_statement.setVisibility(View.VISIBLE);
                            no_data_payment.setVisibility(View.GONE);
                            list_payment_history.setVisibility(View.VISIBLE);

                            array_payment_history = new ArrayList<>();

                            for (int i = 1; i < arrayfees.length(); i++) {

                                JSONObject object = arrayfees.getJSONObject(i);

                                PaymentHistoryFeesPOJO pojo = new PaymentHistoryFeesPOJO();

                                pojo.setPaymentHistoryId(object.getString("PAYMENTHISTORYID"));
                                pojo.setPaymentID(object.getString("PAYMENTID"));
                                pojo.setPaymentMode(object.getString("PAYMENTMODE"));
                                pojo.setPaymentDate(object.getString("DISPLAYPAYMENTDATE"));
                                pojo.setChequeNo(object.getString("CHEQUENO"));
                                pojo.setChequeDate(object.getString("CHEQUEDATE"));
                                pojo.setBankName(object.getString("BANKBRANCH"));
                                pojo.setAmount(object.getString("AMOUNT"));
                                pojo.setPaymentType(object.getString("PAYMENTTYPE"));
                                pojo.setInstallmentId(object.getString("INSTALLMENTID"));
                                pojo.setReceiptNo(object.getString("RECEIPTNO"));

                                array_payment_history.add(pojo);

                            }

                            paymentHistoryFeesAdapter = new PaymentHistoryFeesAdapter(getActivity(), array_payment_history);
                            list_payment_history.setAdapter(paymentHistoryFeesAdapter);

                            // A Lumpsum student who already has payments gets the stored payment
                            // type General; with no history it stays Advance Amount.
                            if (assignment_type.getText().equals("Lumpsum")){
                                appController.setPayFeeStudentPaymentType("General");
                                Log.e("Line no ","583");
                            }

                            // Any row of type Discount sets the discount flag. Nothing here clears
                            // it, so a value set earlier remains when no discount row is found.
                            for (int i =0 ;i< array_payment_history.size() ;i++){

                                if (array_payment_history.get(i).getPaymentType().equals("Discount")){
                                    appController.setPayAMountDiscountFlag("Discount");
                                }

                            }


                            // A non-numeric amount or TotalAmount throws here. It is caught, so
                            // the lists stay shown, but btn_action keeps its previous visibility.
                            try {

                                ArrayList<String> FinalArrayAmount = new ArrayList<String>();
                                for (int i = 0; i < array_payment_history.size(); i++) {
                                    FinalArrayAmount.add(array_payment_history.get(i).getAmount());
                                }

                                // The details are reloaded after a discount, so start the sum afresh
                                TOTAL = 0;
                                for (int i = 0; i < FinalArrayAmount.size(); i++) {

                                    TOTAL += Float.parseFloat(FinalArrayAmount.get(i));

                                }

                                float TotalFessAmount = Float.parseFloat(TotalAmount);

                                // For Lumpsum the button hides once payments add up to the total
                                // fee. Payments of 3000 and 2000 against 5000 sum to 5000 and hide
                                // it, while 3000 and 1500 sum to 4500 and keep it visible. The
                                // check is an exact float comparison of the parsed values, and
                                // Installment hides the button whenever history exists.
                                if (selected_assigntype.equals("Lumpsum")){
                                    if (TOTAL == TotalFessAmount){
                                        btn_action.setVisibility(View.GONE);
                                    }else{
                                        btn_action.setVisibility(View.VISIBLE);
                                    }
                                }else if (selected_assigntype.equals("Installment")){
                                    btn_action.setVisibility(View.GONE);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        } else {
                            // With no payment history the statement link is hidden and btn_action
                            // is not touched, so it keeps the state set by the layout or an
                            // earlier load.
                            show_statement.setVisibility(View.GONE);
                            no_data_payment.setVisibility(View.VISIBLE);
                            list_payment_history.setVisibility(View.GONE);
                        }

                    } else {

                        // Reads the assignment type label from the previous successful load; on
                        // the first load it holds the layout's initial text.
                        if (assignment_type.getText().equals("Lumpsum")){
                            appController.setPayFeeStudentPaymentType("Advance Amount");
                            Log.e("Line no ","667");
                        }

                        String message = maninobj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                    // A parse error, missing key or short array ends processing here with only a
                    // logged trace. Sections filled before it show the new data, and later ones
                    // keep the old.
                    e.printStackTrace();
                }
            }
        });
        // The request runs asynchronously and onCreateView returns before the reply, so the screen
        // first shows the layout's own text until the reply is rendered.
        task.execute("https://erp-server.example/services/ManageAssignFeeStudentListWebService.asmx/ViewStudentAssignFees");
    }
}

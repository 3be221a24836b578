/*
 * Shows the logged-in student's name and contact details along with one fee payment record.
 * onCreateView inflates the layout, reads the display date pattern from shared preferences and
 * binds the views, then calls getStudentFeesData. That method posts the entity, branch, student
 * and academic-year ids to the fees service. The response callback fills the student header from
 * StudentInfo and then the payment card from StudentPaymentInfo. descriptionTxt is built in the
 * first step and appended to the payment description in the second, so the header must be parsed
 * first. When the server reports an empty table, the card is hidden and the no_data text is shown
 * instead.
 */
package com.brireto.educationerp.Fragement.StudentModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentFeesFragement extends Fragment
{
    Context context;
    AppController appController;
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    TextView student_name,email_text,mobile_text,date_name,description_name,payment_mode,debit_amount,credit_amount,balance_amount,no_data;
    CardView card_view;
    String shared_short_date;
    /**
     * Academic, course and batch names joined while parsing StudentInfo and reused as the suffix
     * of the payment description.
     */
    String descriptionTxt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view= inflater.inflate(R.layout.fragement_student_fees, container, false);

        appController=((AppController)(getActivity().getApplicationContext()));

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Pattern used to display dates, falling back to dd/MM/yyyy when nothing is stored under
        // the short_display_date key; payment dates from the server arrive as MM/dd/yyyy and are
        // converted to it.
        shared_short_date= String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        Typeface faBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface faReg = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        student_name=(TextView)view.findViewById(R.id.student_name);
        email_text=(TextView)view.findViewById(R.id.email_text);
        mobile_text=(TextView)view.findViewById(R.id.mobile_text);

        date_name=(TextView)view.findViewById(R.id.date_name);
        description_name=(TextView)view.findViewById(R.id.description_name);
        payment_mode=(TextView)view.findViewById(R.id.payment_mode);
        debit_amount=(TextView)view.findViewById(R.id.debit_amount);
        credit_amount=(TextView)view.findViewById(R.id.credit_amount);
        balance_amount=(TextView)view.findViewById(R.id.balance_amount);
        card_view=(CardView)view.findViewById(R.id.card_view);
        no_data=(TextView)view.findViewById(R.id.no_data);

        // Runs only after every view is bound, because the response callback writes to these
        // fields directly.
        getStudentFeesData(); 

        return view;
    }

    private void getStudentFeesData()
    {
        params = new HashMap<String, String>();
        // Ids stored as ints are sent as strings, so a missing key is sent as "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("studentId", appController.getLogin_studentID());
        params.put("academicyearId", appController.getStudent_login_AcademicID());

        new PostCallWSTask(getActivity(), params, new GetJSONListener()
        {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
            {
                try
                {


                    JSONObject obj = new JSONObject(jsonFromNet);

                    // Everything is nested under AssignFeeStudentInformation, which has its own
                    // string StatusCode; only "200" goes on to read the detail arrays.
                    JSONObject jsonObject=obj.getJSONObject("AssignFeeStudentInformation");

                    String status=jsonObject.getString("StatusCode");

                    if (status.equals("200"))
                    {
                        JSONArray array=jsonObject.getJSONArray("StudentInfo");

                        // Each detail array keeps its status in element 0 and its data record in
                        // element 1; no later element is read.
                        String statusDetila=array.getJSONObject(0).getString("StatusCode");

                        if (statusDetila.equals("200"))
                        {
                            String StudentName=array.getJSONObject(1).getString("STUDENTNAME");
                            String email=array.getJSONObject(1).getString("EMAIL");
                            String mobile=array.getJSONObject(1).getString("MOBILE");
                            String Academic=array.getJSONObject(1).getString("ACADEMICNAME");
                            String Course=array.getJSONObject(1).getString("COURSENAME");
                            String Batch=array.getJSONObject(1).getString("BATCHNAME");

                            student_name.setText(StudentName);
                            email_text.setText(email);
                            mobile_text.setText(mobile);
                            // The three names are joined with no separator, e.g. X, Y and Z give
                            // "( XYZ)".
                            descriptionTxt="( "+Academic+Course+Batch+")";
                        }

                        JSONArray array2=jsonObject.getJSONArray("StudentPaymentInfo");

                        // This block runs even when the StudentInfo status was not "200", in which
                        // case descriptionTxt keeps whatever value it already had.
                        String statusDetail=array2.getJSONObject(0).getString("StatusCode");

                        if(statusDetail.equals("200"))
                        {
                            card_view.setVisibility(View.VISIBLE);
                            no_data.setVisibility(View.GONE);

                            String DISPLAYPAYMENTDATE=array2.getJSONObject(1).getString("DISPLAYPAYMENTDATE");
                            String PAYMENTMODE=array2.getJSONObject(1).getString("PAYMENTMODE");
                            String PAIDTYPE=array2.getJSONObject(1).getString("PAIDTYPE");
                            String AMOUNT=array2.getJSONObject(1).getString("AMOUNT");
                            String PAYMENTTYPE=array2.getJSONObject(1).getString("PAYMENTTYPE");

                            date_name.setText(appController.ConvertDate(DISPLAYPAYMENTDATE,"MM/dd/yyyy",shared_short_date));

                            if(PAYMENTMODE.equals(""))
                            {
                                payment_mode.setText("-");
                            }
                            else
                            {
                                payment_mode.setText(PAYMENTMODE);
                            }

                            // Credit fills the credit column and shows the balance as the text
                            // with a minus prefixed, e.g. AMOUNT "500" gives balance "-500"; Debit
                            // shows "500" as both the debit and the balance. Any other PAIDTYPE
                            // leaves all three amount views untouched by this code.
                            if(PAIDTYPE.equals("Credit"))
                            {
                                debit_amount.setText("-");
                                credit_amount.setText(AMOUNT);
                                balance_amount.setText("-"+AMOUNT);
                            }
                            else if(PAIDTYPE.equals("Debit"))
                            {
                                credit_amount.setText("-");
                                debit_amount.setText(AMOUNT);
                                balance_amount.setText(AMOUNT);
                            }

                            description_name.setText(PAYMENTTYPE+descriptionTxt);

                        }
                        else if(statusDetail.equals("500"))
                        {
                            String message=array2.getJSONObject(0).getString("Message");
                            // Only this exact message switches to the empty state; any other 500
                            // message leaves the views as they were.
                            if(message.equals("No data available in table"))
                            {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                card_view.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    else
                    {
                        // When the outer status is not "200", the message comes from StudentInfo
                        // element 0 under DisplayMessage, not Message.
                        JSONArray array2=jsonObject.getJSONArray("StudentInfo");
                        String message=array2.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e)
                {
                    // Any parse failure, such as a missing key or index, stops processing here and
                    // leaves whichever views were already filled.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/QuickStudentFeesListService.asmx/GetStudentsFees");
    }
}

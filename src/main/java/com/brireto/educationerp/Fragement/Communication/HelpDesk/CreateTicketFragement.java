/*
 * Builds a form for raising a help-desk ticket: the user picks a subject in a separate activity,
 * writes a comment, and the ticket is posted to a web service. The chosen subject is passed back
 * through the application-wide AppController. onCreateView clears it, and onResume copies the
 * stored name into the subject field. Submitting requires both fields and adds login ids from
 * SharedPreferences. The employeeId sent depends on the stored role id. A "200" status replaces
 * this fragment with ManageInquiryTicketsTabFragement in R.id.frame.
 */
package com.brireto.educationerp.Fragement.Communication.HelpDesk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateHelpDeskTicketSubjectActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateTicketFragement extends Fragment {

    LinearLayout backBtn,create_btn_ticket;
    EditText subject_name,comment_txt;
    /**
     * Role id read once when the view is created; it selects which id is sent as employeeId on
     * submit.
     */
    int Login_RoleId;

    TextView error;


    Map<String, String> params;

    SharedPreferences sharedpreferences;
    AppController appController;


    public View onCreateView(LayoutInflater inflater,final ViewGroup container, final Bundle savedInstanceState) {
        final View view =  inflater.inflate(R.layout.fragement_create_ticket, container, false);

        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        backBtn=(LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back by replacing this fragment in the frame, so the tickets screen is
                // rebuilt rather than restored.
                Fragment fragement=new ManageInquiryTicketsTabFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        Login_RoleId = sharedpreferences.getInt(getString(R.string.key_login_roleid),0);

        subject_name=(EditText) view.findViewById(R.id.subject_name);
        comment_txt=(EditText) view.findViewById(R.id.comment_txt);

        error=(TextView)view.findViewById(R.id.error);

        create_btn_ticket=(LinearLayout)view.findViewById(R.id.create_btn_ticket);
        create_btn_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateTicketApiCall();
            }
        });

        // Clears the shown subject and the stored id and name, so a choice from an earlier visit
        // does not carry into a new ticket.
        subject_name.setText("");
        appController.setCreateTicketsubjectId(null);
        appController.setCreateTicketSubjectName(null);

        subject_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),CreateHelpDeskTicketSubjectActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY drops the picker from the stack once it is left, and
                // onResume then reads the selection from AppController.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        return view;
    }

    //Start Create Ticket Web API//

    private void  CreateTicketApiCall() {

        // Only the first empty field is reported. The subject check uses the displayed text, while
        // the id actually sent comes from AppController.
        if(subject_name .getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Subject Name is Required");
        }else if(comment_txt .getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Comment is Required");
        }else {
            error.setVisibility(View.GONE);

            // Integer login values default to 0 when missing, so the service then receives "0".
            params = new HashMap<String, String>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            // The ticket and history ids are always "0" on this screen.
            params.put("helpdeskticketId","0");
            params.put("helpdesktickethistoryId","0");
            params.put("subjectId",appController.getCreateTicketsubjectId());
            params.put("comment",comment_txt.getText().toString());
            params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
            // When the stored role id is 4, the student id held by AppController goes in the
            // employeeId slot. Any other role sends the stored employee id string, or "" if none
            // was saved.
            if(Login_RoleId==4){
                params.put("employeeId",appController.getLogin_studentID());
            }else {
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            }

            // PostCallWSTask posts params to the address given to execute and returns the raw body
            // through onRemoteCallComplete.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jArray = jsonObject.getJSONArray("HelpDeskTicketInformation");

                        // Only the first entry of HelpDeskTicketInformation is read. On "200" the
                        // server's message is shown and the user returns to the tickets screen;
                        // otherwise the message is shown and the form stays open.
                        if (jArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            Toast.makeText(getActivity(), jArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                            Fragment fragement=new ManageInquiryTicketsTabFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragement);
                            fragmentTransaction.commit();


                        } else {
                            Toast.makeText(getActivity(), jArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception e) {
                        // Parse failures, such as a missing array or an empty one, are only logged
                        // and give the user no feedback.
                        e.printStackTrace();
                    }

                }
            }).execute("https://erp-backend.example/services/HelpDeskTicketListService.asmx/InsertUpdateHelpDeskTicketData");
        }

    }
    //End Create Ticket Web API//

    @Override
    public void onResume() {
        super.onResume();

        // Runs on first display and after the subject picker closes; a null stored name leaves the
        // field unchanged.
        if(appController.getCreateTicketSubjectName()!=null){
            subject_name.setText(appController.getCreateTicketSubjectName());
        }

    }






}

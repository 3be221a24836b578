/*
 * Fills each row of an assignment list from a list of ManageAssignmentMainPOJO records and wires
 * three row actions. getView inflates a row and sets its fonts. It writes the record's name, year,
 * batch, section and subject, plus two dates converted from MM/dd/yyyy to the user's stored short
 * date pattern, then attaches the click listeners. Edit saves the assignment id into the
 * EducationERP preferences and swaps in EditAssignmentFragement; view stores the id as an int on
 * AppController and swaps in UploadAssignmentListFragement. Delete asks for confirmation and posts
 * the id to a remote service. Every fragment swap replaces the R.id.frame container through the
 * support fragment manager, so the context must be an AppCompatActivity.
 */
package com.brireto.educationerp.adapter.Academics.Academics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Academics.Academics.EditAssignmentFragement;
import com.brireto.educationerp.Fragement.Academics.Academics.SearchManageAssignmentFragement;
import com.brireto.educationerp.Fragement.Academics.Academics.UploadAssignmentListFragement;
import com.brireto.educationerp.POJO.Academics.Academics.ManageAssignmentMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManageAssignmentAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;

    /**
     * Backing list, held by reference: the row count, each row's text and the delete request's
     * parameters are all read from it by position.
     */
    ArrayList<ManageAssignmentMainPOJO> array_assignment_list;
    /**
     * Read only once, in the constructor, so rows built later keep this pattern even if the
     * preference changes afterwards.
     */
    String shared_short_date;
    /**
     * These views are reassigned on every getView call, so after a call they point at the most
     * recently built row; the click listeners work from the captured position and the list
     * instead.
     */
    TextView t1,t2,t3,t4,t5,t6,t7;
    TextView name,academic_year,batch,section,subject,allocate_date,due_date;
    FontAwesomeTextview edit_assignment,delete_assignment,view_assignment;
    SharedPreferences sharedpreferences;
    AppController appController;



    public  ManageAssignmentAdapter(Context context,ArrayList<ManageAssignmentMainPOJO> array_assignment_list)
    {
        this.context = context;
        this.array_assignment_list = array_assignment_list;
        // The application object must be an AppController, or this cast throws.
        appController = (AppController)context.getApplicationContext();

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Falls back to dd/MM/yyyy when no pattern is stored under the short_display_date key.
        shared_short_date  = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));

    }

    @Override
    public int getCount()
    {
        return array_assignment_list.size();
    }
    @Override
    public Object getItem(int i)
    {
        return i;
    }
    @Override
    public long getItemId(int i)
    {
        return i;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup)
    {

        // A new row is inflated on every call, and the view passed in for reuse is overwritten.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.list_assignment,viewGroup,false);

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // All three typefaces are loaded from assets each time a row is built; the two Raleway
        // ones are final because the delete dialog styles its own text with them.
        Typeface font_perticular =  Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        final Typeface font_semi =  Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface font_regular =  Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(font_semi);
        t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(font_semi);
        t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(font_semi);
        t4 = (TextView) view.findViewById(R.id.t4);
        t4.setTypeface(font_semi);
        t5 = (TextView) view.findViewById(R.id.t5);
        t5.setTypeface(font_semi);
        t6 = (TextView) view.findViewById(R.id.t6);
        t6.setTypeface(font_semi);
        t7 = (TextView) view.findViewById(R.id.t7);
        t7.setTypeface(font_semi);

        name = (TextView) view.findViewById(R.id.name);
        academic_year = (TextView) view.findViewById(R.id.academic_year);
        batch = (TextView) view.findViewById(R.id.batch);
        section = (TextView) view.findViewById(R.id.section);
        subject = (TextView) view.findViewById(R.id.subject);
        allocate_date = (TextView) view.findViewById(R.id.allocate_date);
        due_date = (TextView) view.findViewById(R.id.due_date);

        name.setTypeface(font_regular);
        academic_year.setTypeface(font_regular);
        batch.setTypeface(font_regular);
        section.setTypeface(font_regular);
        subject.setTypeface(font_regular);
        allocate_date.setTypeface(font_regular);
        due_date.setTypeface(font_regular);


        edit_assignment = (FontAwesomeTextview) view.findViewById(R.id.edit_assignment);
        delete_assignment = (FontAwesomeTextview) view.findViewById(R.id.delete_assignment);
        view_assignment = (FontAwesomeTextview) view.findViewById(R.id.view_assignment);

        // Only edit and delete get the icon font here; view_assignment keeps the typeface it
        // already has.
        edit_assignment.setTypeface(font_perticular);
        delete_assignment.setTypeface(font_perticular);

        // The role id is stored as an int and compared as text; with no stored value it becomes
        // "0", which passes the delete check below.
        final String ROLEID  = String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid),0));

        name.setText(array_assignment_list.get(i).getName());
        academic_year.setText(array_assignment_list.get(i).getAcademicName());
        batch.setText(array_assignment_list.get(i).getBAtchNAme());
        section.setText(array_assignment_list.get(i).getSectionName());
        subject.setText(array_assignment_list.get(i).getSubjectNAme());

        // Both dates are passed with MM/dd/yyyy as the source pattern and the stored short pattern
        // as the target.
        allocate_date.setText(appController.ConvertDate(array_assignment_list.get(i).getAllocateDate(),"MM/dd/yyyy",shared_short_date));
        due_date.setText(appController.ConvertDate(array_assignment_list.get(i).getDueDate(),"MM/dd/yyyy",shared_short_date));


        edit_assignment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Position i is captured when the row is built, and the record is looked up by it
                // only when the click happens.
                String assignmentID = array_assignment_list.get(i).getAssignmentID();

                SharedPreferences.Editor sharedpreferencesEditor = sharedpreferences.edit();
                sharedpreferencesEditor.putString("update_assignment_id", assignmentID);
                // commit() writes synchronously, so the id is already in preferences before the
                // fragment transaction below is issued.
                sharedpreferencesEditor.commit();
                sharedpreferencesEditor.apply();

                EditAssignmentFragement fragobj = new EditAssignmentFragement();
                // This cast is why the adapter's context must be an AppCompatActivity.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragobj);
                fragmentTransaction.commit();

            }
        });

        view_assignment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The id string must parse as an int; a non-numeric id throws
                // NumberFormatException from this click handler.
                appController.setStudentAssignmentId(Integer.parseInt(array_assignment_list.get(i).getAssignmentID()));

                UploadAssignmentListFragement fragobj = new UploadAssignmentListFragement();
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragobj);
                fragmentTransaction.commit();
            }
        });


        delete_assignment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // Role "3" only sees a toast; every other role, including the "0" default, gets
                // the confirmation dialog.
                if(ROLEID.equals("3"))
                {
                    Toast.makeText(context, "You have No authority to Delete this data", Toast.LENGTH_SHORT).show();
                }
                else
                {

                    // The dialog is built from the clicked view's root context, not the adapter's
                    // context.
                    AlertDialog.Builder alertD = new AlertDialog.Builder(v.getRootView().getContext());

                    LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    // Inflated without a parent because the dialog supplies its own window for the
                    // layout.
                    View alertLayout = inflater.inflate(R.layout.delete_item_country, null);


                    alertD.setView(alertLayout);
                    final AlertDialog alert = alertD.create();
                    alert.show();

                    ImageView closepopup = (ImageView) alertLayout.findViewById(R.id.closepopup);
                    Button cancel = (Button) alertLayout.findViewById(R.id.cancel);
                    Button okay_delete_item = (Button) alertLayout.findViewById(R.id.okay_delete_item);

                    TextView title = (TextView) alertLayout.findViewById(R.id.title);
                    TextView description = (TextView) alertLayout.findViewById(R.id.description);

                    title.setTypeface(font_semi);
                    description.setTypeface(font_regular);

                    cancel.setTypeface(font_semi);
                    okay_delete_item.setTypeface(font_semi);

                    // The close icon and the cancel button only dismiss the dialog, and nothing is
                    // sent.
                    closepopup.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            alert.dismiss();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            alert.dismiss();
                        }
                    });


                    okay_delete_item.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // A new request queue is created on each confirm press.
                            RequestQueue requestQueue = Volley.newRequestQueue(context);
                            StringRequest deleteRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageAssignmentService.asmx/DeleteAssignmentData",
                                    new com.android.volley.Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {

                                                JSONObject jObj = new JSONObject(response);
                                                // The response must be a JSON object whose
                                                // AssignmentInformation array holds StatusCode and
                                                // DisplayMessage in its first element. A missing key
                                                // or an empty array throws into the catch below,
                                                // which leaves the dialog open with no message.
                                                JSONArray	jsonarray_DMData =	jObj.getJSONArray("AssignmentInformation");

                                                if(	jsonarray_DMData.getJSONObject(0).getString("StatusCode").equals("200"))
                                                {
                                                    alert.dismiss();

                                                    String DisplayMessage= jsonarray_DMData.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context,DisplayMessage , Toast.LENGTH_SHORT).show();

                                                    // The backing list is not changed here, so this
                                                    // redraw shows the same rows; the fragment
                                                    // replacement that follows rebuilds the screen.
                                                    notifyDataSetChanged();

                                                    SearchManageAssignmentFragement fragobj = new SearchManageAssignmentFragement();
                                                    FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                    fragmentTransaction.replace(R.id.frame, fragobj);
                                                    fragmentTransaction.commit();
                                                }
                                                else
                                                {

                                                    // Any status other than "200" keeps the dialog open
                                                    // and only shows the server's message.
                                                    String DisplayMessage = jsonarray_DMData.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();

                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }

                                        }
                                    }, new com.android.volley.Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Network or HTTP failures show Volley's error message, and
                                    // the dialog stays open.
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();

                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError
                                {
                                    Map<String, String> params = new HashMap<String, String>();

                                    // Entity and branch ids default to 0 when they are not stored,
                                    // and both are sent as text.
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));

                                    // The assignment is chosen by the position captured when this
                                    // row was built.
                                    params.put("assignmentId", array_assignment_list.get(i).getAssignmentID());
                                    params.put("filepath","");

                                    return params;

                                }

                            };
                            //Adding request to the queue
                            requestQueue.add(deleteRequest);

                        }



                    });



                }

            }
        });



        return  view;
    }
}

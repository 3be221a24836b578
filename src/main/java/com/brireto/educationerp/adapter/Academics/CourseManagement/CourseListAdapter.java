/*
 * Shows one row for each year-wise course entry, with its academic year and course name, and lets
 * the user delete an entry on the server. getView builds each row and wires up its delete icon.
 * The icon opens a confirmation dialog, and the dialog's confirm button sends a Volley form POST.
 * That request carries the row's ids plus the entity and branch ids kept in shared preferences. On
 * a success status, the activity's fragment container is replaced with a new
 * YearWiseCourseFragement, so the screen is rebuilt rather than the list being edited in place.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.YearWiseCourseFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.CourseListPOJO;
import com.brireto.educationerp.POJO.Academics.CourseManagement.CourseListUpdatePOJO;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseListAdapter extends BaseAdapter{
    Context context;
    LayoutInflater inflater;
    TextView academic_name,course_name;
    Spinner course_yearwise;
    LinearLayout update_btn_course;
    SharedPreferences sharedpreferences;
    FontAwesomeTextview edit_yearwisecourse,delete_yearwisecourse;
    /**
     * Row data that getCount and getView index into directly; the delete request reads the entry
     * at the clicked position only when Volley builds its parameters.
     */
    ArrayList<CourseListPOJO> array_course_list;
    PostCallWSTask postcalltask;
    Map<String,String> params;
    TextView error;
    AppController appController;
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    ArrayList<CourseListUpdatePOJO> array_courseupdate_list;
    /**
     * The list is kept by reference, so the caller's later changes to it show up after
     * notifyDataSetChanged.
     */
    public CourseListAdapter(Context context, ArrayList<CourseListPOJO> array_course_list) {
        this.context=context;
        this.array_course_list=array_course_list;
    }

    @Override
    public int getCount() {
        return array_course_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the CourseListPOJO, so callers must look the entry up
        // in array_course_list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // A fresh row is inflated on every call rather than reusing convertView, so each row's
        // listeners stay bound to its own final position.
        inflater=(LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View rowView=inflater.inflate(R.layout.list_yearwisecourse,parent,false);
        // The delete request reads its login ids from this preferences file; getInt falls back to
        // 0 for an absent key, so a missing id is sent as "0".
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController =(AppController)context.getApplicationContext();
        // Semi-bold is for the dialog title and buttons, regular is for text, and the icon font is
        // for the delete glyph; they are final so the click listeners can use them.
        final Typeface type1= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        final Typeface type= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");
        final Typeface tp = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // These fields are overwritten on every getView call, so they only refer to the last row
        // built.
        academic_name=(TextView)rowView.findViewById(R.id.academic_name);
        course_name=(TextView)rowView.findViewById(R.id.course_name);
        academic_name.setText(array_course_list.get(position).getAcademicYear());
        academic_name.setTypeface(type);
        course_name.setText(array_course_list.get(position).getCourseName());
        course_name.setTypeface(type);
        // The check is on the text, so a course name of the four letters "null" is shown as a red
        // italic "Not Set"; setTypeface(null, ITALIC) replaces the regular typeface set above.
        if(course_name.getText().toString().equals("null")){
            course_name.setText("Not Set");
            course_name.setTextColor(Color.RED);
            course_name.setTypeface(null, Typeface.ITALIC);
        }
        delete_yearwisecourse=(FontAwesomeTextview)rowView.findViewById(R.id.delete_yearwisecourse);
        delete_yearwisecourse.setTypeface(tp);
        // Deleting takes two taps: the icon only opens the dialog, and only its confirm button
        // sends the request.
        delete_yearwisecourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View editview) {
                // The dialog uses the clicked view's root context, and its layout is inflated
                // without a parent because the dialog supplies the window.
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(editview.getRootView().getContext());
                LayoutInflater layoutInflater = (LayoutInflater)editview.getRootView().getContext().getSystemService(editview.getRootView().getContext().LAYOUT_INFLATER_SERVICE);
                View mView = layoutInflater.inflate(R.layout.delete_item_country,null);
                mBuilder.setView(mView);
                // The close icon and cancel button only dismiss the dialog and leave the list
                // untouched.
                final AlertDialog dialog = mBuilder.create();
                dialog.show();
                ImageView close=(ImageView)mView.findViewById(R.id.closepopup);
                Button cancel=(Button)mView.findViewById(R.id.cancel);
                Button okay=(Button)mView.findViewById(R.id.okay_delete_item);
                TextView title=(TextView)mView.findViewById(R.id.title);
                TextView description=(TextView)mView.findViewById(R.id.description);
                title.setTypeface(type1);
                description.setTypeface(type);
                cancel.setTypeface(type1);
                okay.setTypeface(type1);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RequestQueue requestQueue= Volley.newRequestQueue(context);
                        // The response listener runs on the main thread, which is what lets it
                        // show toasts and change fragments directly.
                        StringRequest request=new StringRequest(Request.Method.POST, "https://school-erp.example/services/YearWiseCoursesService.asmx/DeleteCoursesData", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject=new JSONObject(response);
                                    // The reply is expected to hold a "YearWiseCoursesInformation"
                                    // array whose first element carries a StatusCode string,
                                    // compared as the text "200", and a DisplayMessage for the
                                    // user.
                                    JSONArray jsonArray=jsonObject.getJSONArray("YearWiseCoursesInformation");
                                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                                        dialog.dismiss();
                                        Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        // This only redraws the same list, which still holds the
                                        // deleted entry; the screen is rebuilt by the fragment
                                        // replacement below.
                                        notifyDataSetChanged();
                                        Fragment r = new YearWiseCourseFragement();
                                        // The cast needs the adapter's context to be an
                                        // AppCompatActivity; with any other context it throws
                                        // ClassCastException, and the catch below absorbs it after
                                        // the toast has already shown.
                                        FragmentTransaction ff = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                        ff.replace(R.id.frame, r);
                                        ff.commit();
                                    }
                                    else {
                                        dialog.dismiss();
                                        String resp = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, resp, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // With no network a fixed message is shown; otherwise Volley's
                                // message is logged and shown, with String.valueOf turning a null
                                // message into "null" for the log. In both cases the dialog stays
                                // open.
                                if(!Utilities.isNetworkAvailable(context)){
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                }else{
                                    Log.e("error " , String.valueOf(error.getMessage()));
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();

                                }
                            }
                        }){
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("affYearCourseID",array_course_list.get(position).getAffyrcourseId());
                                params.put("academicid",array_course_list.get(position).getAcademicId());
                                params.put("courseid",array_course_list.get(position).getCourseId());
                                return params;
                            }
                        };
                        // Nothing is sent until the request is queued; the reply arrives later,
                        // through the listeners above.
                        requestQueue.add(request);
                    }
                });
            }
        });
        return rowView;
    }

}

/*
 * Shows the Online Test screen of the Academics area as a two-column grid of tiles, and opens the
 * matching exam screen when a tile is tapped. onCreateView sets the breadcrumb from the stored
 * first menu name and calls getChildMenuTitleList, which posts stored login values to the
 * GetChildMenu service. The response callback finds the "Online Test" sub-menu, turns its children
 * into OnlineTestPOJO items for OnlineTestAdapter and installs a click listener. The listener
 * replaces the fragment in R.id.frame according to the tapped title, or shows a toast for the
 * question bank tile.
 */
package com.brireto.educationerp.Fragement.Academics;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.GradingSystemFragement;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.OnlineExamFragement;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.QuestionCategoryFragement;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.ReGenerateExamFragement;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.StudentResultFragement;
import com.brireto.educationerp.POJO.Academics.OnlineTestPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTestAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class OnlineTestFragement extends Fragment {

    RecyclerView academic_list_item;
    TextView titleacademic;
    /**
     * Child entries of the "Online Test" sub-menu, set in the response callback; it remains null
     * until a response with that sub-menu arrives.
     */
    JSONArray onlinetestarray;
    Map<String, String> params;
    Toolbar toolbar;
    TextView toolbar_title;
    ProgressDialog mprogress;
    /**
     * Set from the "menu" argument when arguments were supplied; otherwise it stays null.
     */
    String menu;
    JsonArray jsonArray;
    SharedPreferences sharedpreferences;
    String submenuParentTitle;
    AppController appcontroler;

    /**
     * The framework needs a public no-argument constructor to re-create the fragment.
     */
    public OnlineTestFragement() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragement_academic, container, false);
        // Login values used for the request come from the private "EducationERP" preferences file.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typefaceregular = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        // getArguments returns null when the fragment was created without a bundle, so the check
        // avoids a NullPointerException.
        if (getArguments() != null) {
            menu = getArguments().getString("menu");
        }

        titleacademic=(TextView) view.findViewById(R.id.titleacademic);
        titleacademic.setTypeface(typeface);
        String firstmenuttitle = sharedpreferences.getString("first_menu_name","");
        // With first_menu_name "Academics" this reads "Path : // Academics / Online Test"; a
        // missing key leaves that segment empty.
        titleacademic.setText("Path : // " + firstmenuttitle + " / "+"Online Test");

        academic_list_item=(RecyclerView)view.findViewById(R.id.academic_itemlist);

        // Starts the request only; tiles appear later, once the callback has parsed the response.
        getChildMenuTitleList();

        return view;
    }

    /**
     * Sends the stored login values to the GetChildMenu endpoint and, when the reply arrives,
     * fills the grid from the "Online Test" children and wires tile clicks to screens.
     */
    private void getChildMenuTitleList() {

        String firstmenuttitle = sharedpreferences.getString("first_menu_name","");
        String roleID= String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));


        // Missing keys fall back to 0, "" or false, which are still sent; integers and booleans
        // are converted to strings such as "3" or "false".
        params = new HashMap<String, String>();
        params.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userid",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("username",sharedpreferences.getString(getString(R.string.key_login_username), ""));
        params.put("roleID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("menuName",firstmenuttitle);
        params.put("isMultipleBranch", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ismultiplebranch), false)));
        params.put("IsElectiveEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_iselective), false)));
        params.put("AllowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
        params.put("IsPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("IsAllowedEmployeeLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isemployeelogin), false)));
        params.put("IsAllowedStudentLogIn", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin), false)));
        params.put("designationname", sharedpreferences.getString(getString(R.string.key_login_designation_name), ""));


        // Everything in the listener runs after the response body arrives as a string, so the view
        // and fields must already be set by onCreateView.
        new PostCallWSTask( getContext(),params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try
                {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray getArray = jsonObject.getJSONArray("MenuListInforamtion");
                    // Status and any error message come from element 0 of MenuListInforamtion;
                    // getString also turns a numeric 200 into "200".
                    String statuscode = getArray.getJSONObject(0).getString("StatusCode");

                    if (statuscode.equals("200")) {

                        // The menu tree is read from element 1 through Menu[0].SubMenu; any
                        // missing key or index throws into the catch below.
                        JSONArray submenuarray= getArray.getJSONObject(1).getJSONArray("Menu").getJSONObject(0).getJSONArray("SubMenu");


                        // Keeps the ChildMenu of the sub-menu titled "Online Test". The last match
                        // wins if the title repeats. With no match the array stays null, or holds
                        // a previous value, and the following loop then fails on a null array.
                        for(int i=0;i<submenuarray.length();i++)
                        {
                            String title = submenuarray.getJSONObject(i).getString("Title");
                            if(submenuarray.getJSONObject(i).getString("Title").equals("Online Test")){
                                onlinetestarray=  submenuarray.getJSONObject(i).getJSONArray("ChildMenu");
                            }
                        }


                        // One tile per child, carrying its Title and Icon; a child missing either
                        // key ends parsing through the catch.
                        final ArrayList<OnlineTestPOJO> list = new ArrayList<>();
                        for (int i=0;i<onlinetestarray.length();i++)
                        {
                            JSONObject getObject1= onlinetestarray.getJSONObject(i);
                            OnlineTestPOJO ot=new OnlineTestPOJO();
                            ot.setItemtitle(getObject1.getString("Title"));
                            ot.setItemicon(getObject1.getString("Icon"));
                            list.add(ot);
                        }

                        OnlineTestAdapter adapter=new OnlineTestAdapter(getContext(),list);
                        // Two columns per row, so seven children take four rows, the last holding
                        // one tile.
                        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
                        academic_list_item.setLayoutManager(mLayoutManager);
                        academic_list_item.setAdapter(adapter);


                        academic_list_item.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getApplicationContext(), academic_list_item, new RecyclerTouchListener.ClickListener() {
                            // Routing uses the tapped tile's title, so the server's ordering does
                            // not matter; titles with no matching case are ignored.
                            @Override
                            public void onClick(View view, int position) {
                                switch(list.get(position).getItemtitle())
                                {
                                    // Each navigating case swaps the content of R.id.frame for a
                                    // new screen and commits without addToBackStack.
                                    case "Question Category":
                                        QuestionCategoryFragement fragementQuestionCategory = new QuestionCategoryFragement();
                                        FragmentTransaction fragementMessageN = getFragmentManager().beginTransaction();
                                        fragementMessageN.replace(R.id.frame, fragementQuestionCategory);
                                        fragementMessageN.commit();
                                        break;

                                    case "Grading System":
                                        GradingSystemFragement fragementGradingSystem = new GradingSystemFragement();
                                        FragmentTransaction gradings= getFragmentManager().beginTransaction();
                                        gradings.replace(R.id.frame,fragementGradingSystem);
                                        gradings.commit();
                                        break;


                                    // This tile opens no screen and only shows a short toast.
                                    case "Questions Bank":
                                       Toast.makeText(getActivity(),"You can add Question Bank from Website ... ",Toast.LENGTH_SHORT).show();
                                        break;



                                    case "Online Exam":
                                        OnlineExamFragement fragementOnlineExam = new OnlineExamFragement();
                                        FragmentTransaction onlineExam = getFragmentManager().beginTransaction();
                                        onlineExam.replace(R.id.frame,fragementOnlineExam);
                                        onlineExam.commit();
                                        break;


                                    case "Student Results":
                                        StudentResultFragement fragementStudentResult = new StudentResultFragement();
                                        FragmentTransaction studentResult= getFragmentManager().beginTransaction();
                                        studentResult.replace(R.id.frame,fragementStudentResult);
                                        studentResult.commit();
                                        break;



                                    case "Re-Generate Exam":
                                        ReGenerateExamFragement fragementReGenerateExam = new ReGenerateExamFragement();
                                        FragmentTransaction reGenerateExam = getFragmentManager().beginTransaction();
                                        reGenerateExam.replace(R.id.frame,fragementReGenerateExam);
                                        reGenerateExam.commit();
                                        break;

                                }

                            }

                            // Long presses do nothing.
                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));

                    } else {
                        // A non-"200" status shows the server's DisplayMessage as a short toast
                        // and builds no tiles.
                        String mesgg = getArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), mesgg, Toast.LENGTH_SHORT).show();
                    }


                }
                catch (Exception ex){
                    // Parsing or setup errors are only printed, so the grid stays empty with no
                    // message to the user.
                    ex.printStackTrace();
                }

            }
        }).execute("https://erp-server.example/services/MenuService.asmx/GetChildMenu");


    }



}

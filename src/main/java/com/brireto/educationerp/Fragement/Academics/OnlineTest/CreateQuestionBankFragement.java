/*
 * Shows the questions stored under one question category and lets the user add a new four-option
 * question to it. The category is picked in a separate list activity, and its id and name come
 * back through shared AppController state. onResume reads that state to fill the category field,
 * enable the Add button and load the list. Pressing Add reveals a hidden form, the radio listeners
 * record the correct-answer number in AppController, and the create button validates the form and
 * posts it; on success the form is hidden and the list is loaded again. Both server replies carry
 * an "ExamQuestionInformation" array whose first element holds StatusCode and DisplayMessage.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.QuestionCategoryListActivity;
import com.brireto.educationerp.POJO.Academics.OnlineTest.CreateQuestionPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.QuestionCategorySpineerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.CreateQuestionAdapter;
import com.brireto.educationerp.adapter.Academics.OnlineTest.QuestionCategorySpinnerAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateQuestionBankFragement extends Fragment {

    SharedPreferences sharedpreferences;
    AppController appController;

    LinearLayout backBtn;
    Button add_questionBank;
    TextView no_data,error;
    ListView create_bank_listview;
    ArrayList<QuestionCategorySpineerPOJO> array_spinner_qc;
    QuestionCategorySpinnerAdapter questionCategorySpinnerAdapter;
    LinearLayout add_question_linear,create_new_question,delete_new_question;
    EditText question_category_edittext;
    EditText new_question_name,marks;
    EditText option1,option2,option3,option4;
    RadioGroup radioGroup;
    RadioButton radio_1,radio_2,radio_3,radio_4;
    /**
     * Request body shared by both server calls; each call replaces it with a new map before
     * filling it.
     */
    Map<String,String> params;
    /**
     * Rebuilt from scratch on every successful list load, so old entries never carry over.
     */
    ArrayList<CreateQuestionPOJO> array_create_question;
    CreateQuestionAdapter createQuestionAdapter;
    FontAwesomeTextview delete_new_qestion;
    Spinner question_cat_spinner;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View view=inflater.inflate(R.layout.fragement_create_questionbank, container, false);

        // Holds the login ids (entity, branch, role, employee) that both requests send.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object doubles as shared state between this fragment and the category
        // list activity, so the cast only works while the manifest uses AppController as the
        // application class.
        appController = (AppController) getActivity().getApplicationContext();

        final Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        final Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Back replaces the fragment in R.id.frame with QuestionBankFragement; no back-stack entry
        // is added, so the system back key will not return here.
        backBtn=(LinearLayout)view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionBankFragement questionBankFragement = new QuestionBankFragement();
                FragmentManager f = getFragmentManager();
                FragmentTransaction fragmentTransaction = f.beginTransaction();
                fragmentTransaction.replace(R.id.frame, questionBankFragement);
                fragmentTransaction.commit();
            }
        });

        add_questionBank=(Button)view.findViewById(R.id.add_questionBank);
        no_data=(TextView) view.findViewById(R.id.textView2);
        create_bank_listview=(ListView)view.findViewById(R.id.create_bank_listview);
        add_question_linear =(LinearLayout)view.findViewById(R.id.add_question_linear);
        // The entry form stays hidden until Add is pressed after a category has been chosen.
        add_question_linear.setVisibility(View.GONE);
        create_new_question = (LinearLayout)view.findViewById(R.id.create_new_question);
        delete_new_question = (LinearLayout)view.findViewById(R.id.delete_new_question);
        question_category_edittext=(EditText)view.findViewById(R.id.question_category_edittext);
        // Clearing both the field and the stored category on every view creation makes onResume
        // skip loading until a fresh category is picked, so a choice from an earlier visit is not
        // shown.
        question_category_edittext.setText("");
        appController.setCreateQuestionCategoryId(null);
        appController.setCreateQuestionCAtegoryName(null);
        question_category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared flag is set to "Create" before the category list opens, and the pick
                // comes back through the CreateQuestionCategoryId/Name values read in onResume.
                appController.setQuestionCategoRYFlag("Create");

                Intent intent = new Intent(getActivity(),QuestionCategoryListActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the list activity is not kept on the back stack
                // once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        new_question_name=(EditText)view.findViewById(R.id.new_question_name);
        error=(TextView)view.findViewById(R.id.error);
        marks=(EditText)view.findViewById(R.id.marks);
        option1=(EditText)view.findViewById(R.id.option1);
        option2=(EditText)view.findViewById(R.id.option2);
        option3=(EditText)view.findViewById(R.id.option3);
        option4=(EditText)view.findViewById(R.id.option4);

        radio_1=(RadioButton)view.findViewById(R.id.radio_1);
        radio_2=(RadioButton)view.findViewById(R.id.radio_2);
        radio_3=(RadioButton)view.findViewById(R.id.radio_3);
        radio_4=(RadioButton)view.findViewById(R.id.radio_4);
        radioGroup=(RadioGroup)view.findViewById(R.id.radioGroup);

        // Each of the four listeners writes its own number, "1" to "4", into AppController when
        // its button becomes checked; unchecking leaves the stored value as it is. That stored
        // string, not the radio state, is what gets sent as correctAns.
        radio_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(isChecked == true)
                {
                    Log.e("correctAns","1");
                    appController.setCreateQuestionselectedRadioButton("1");
                }
                else{
                    Log.e("correctAns","1 else ");
                }
            }
        });

        radio_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(isChecked == true)
                {
                    Log.e("correctAns2","2");
                    appController.setCreateQuestionselectedRadioButton("2");
                }
            }
        });

        radio_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(isChecked == true)
                {
                    Log.e("correctAns3","3");
                    appController.setCreateQuestionselectedRadioButton("3");
                }
            }
        });

        radio_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(isChecked == true)
                {
                    Log.e("correctAns4","4");
                    appController.setCreateQuestionselectedRadioButton("4");
                }
            }
        });
        // Asks for confirmation before throwing away the question being typed.
        delete_new_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View bt) {

                // The builder uses the root view's context so the dialog is themed from the
                // hosting window.
                final AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(bt.getRootView().getContext());

// Gets the layout inflater

                LayoutInflater inflater = (LayoutInflater) bt.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

// Inflating the custom layout we created

                View dialogView =  inflater.inflate(R.layout.delete_item_country, null);

                alertDialog2.setView(dialogView);
                final AlertDialog dialog = alertDialog2.create();
                dialog.show();

                final ImageView closePopupView = (ImageView) dialogView.findViewById(R.id.closepopup);
                final Button cancelButton = (Button) dialogView.findViewById(R.id.cancel);
                final Button okayButton = (Button) dialogView.findViewById(R.id.okay_delete_item);
                final TextView title = (TextView)dialogView.findViewById(R.id.title);
                final TextView description = (TextView) dialogView.findViewById(R.id.description);


                // bold and regular are final locals from onCreateView, captured here by the
                // anonymous listener.
                title.setTypeface(bold);
                description.setTypeface(regular);
                cancelButton.setTypeface(bold);
                okayButton.setTypeface(bold);

                // Shared by the close icon and Cancel: the dialog closes and the answer buttons
                // are unchecked, but the form stays open with its text kept.
                final View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                        radio_1.setChecked(false);
                        radio_2.setChecked(false);
                        radio_3.setChecked(false);
                        radio_4.setChecked(false);
                    }
                };

                closePopupView.setOnClickListener(listener);
                cancelButton.setOnClickListener(listener);


                okayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Discards the unsaved question form
                        dialog.dismiss();

                        // Only the form is hidden; its text stays and is cleared the next time Add
                        // is pressed.
                        add_question_linear.setVisibility(View.GONE);

                        radio_1.setChecked(false);
                        radio_2.setChecked(false);
                        radio_3.setChecked(false);
                        radio_4.setChecked(false);
                    }
                });
            }
        });
        // All validation and the upload happen in InsertNewQuestionData.
        create_new_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InsertNewQuestionData();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs on return from the category list, so this is where a new pick takes
        // effect. While no name is stored, the list is not loaded and Add keeps no listener, so
        // pressing it does nothing.
        if(appController.getCreateQuestionCAtegoryName() != null)
        {
            question_category_edittext.setText(appController.getCreateQuestionCAtegoryName());
            // Set again on every resume; each call replaces the previous listener.
            add_questionBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    no_data.setVisibility(View.GONE);
                    add_question_linear.setVisibility(View.VISIBLE);
                    new_question_name.setText("");
                    option1.setText("");
                    option2.setText("");
                    option3.setText("");
                    option4.setText("");
                    marks.setText("");
                    // The stored answer is cleared along with the buttons so a choice made for an
                    // earlier question cannot be sent with this one.
                    appController.setCreateQuestionselectedRadioButton(null);
                    radio_1.setChecked(false);
                    radio_2.setChecked(false);
                    radio_3.setChecked(false);
                    radio_4.setChecked(false);
                    // clearCheck also clears the group's own checked id after the buttons are
                    // unchecked one by one.
                    radioGroup.clearCheck();
                }
            });

            // The list is fetched again on each resume while a category is set.
            getDefalutQuestionList();
        }
    }

    /**
     * Fetches the questions of the stored category and shows them in the list, or a no-data label
     * when the server reports a non-200 status.
     */
    private void getDefalutQuestionList() {

        params = new HashMap<>();
        // Login ids missing from preferences go out as "0", or as an empty string for the employee
        // id.
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("examQuestionCategoryId",appController.getCreateQuestionCategoryId());
        params.put("questionId","0");
        params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
        // PostCallWSTask posts params to the URL given to execute and hands the reply text to
        // onRemoteCallComplete.
        new PostCallWSTask(getActivity(),params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {

                    JSONObject jsonObject = new JSONObject(jsonFromNet);

                    JSONArray jsonArray = jsonObject.getJSONArray("ExamQuestionInformation");

                    // Element 0 is read first because it carries the status for the whole reply.
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                    String status = jsonObject1.getString("StatusCode");

                    // StatusCode is compared as the string "200"; any other value, including a
                    // numeric one, takes the else branch.
                    if(status.equals("200"))
                    {
                        no_data.setVisibility(View.GONE);
                        create_bank_listview.setVisibility(View.VISIBLE);
                        // Nested scrolling is only available from API 21, so older devices skip
                        // the call.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                            create_bank_listview.setNestedScrollingEnabled(true);

                        // Example: an array of length 3 gives two questions, taken from indices 1
                        // and 2; a length of 1 gives an empty list.
                        array_create_question = new ArrayList<>();

                        // The first element carries the status, questions follow
                        for(int i=1;i<jsonArray.length();i++)
                        {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                            CreateQuestionPOJO createQuestionPOJO = new CreateQuestionPOJO();

                            createQuestionPOJO.setQuestionId(jsonObject2.getString("QUESTIONID"));
                            createQuestionPOJO.setQuestionCategoryID(jsonObject2.getString("QUESTIONCATID"));
                            createQuestionPOJO.setQuestionName(jsonObject2.getString("QUESTION"));
                            createQuestionPOJO.setOptionsValue(jsonObject2.getString("ANSWER"));
                            createQuestionPOJO.setCorrectAns(jsonObject2.getString("CORRECTANSWER"));
                            createQuestionPOJO.setDefaultMArks(jsonObject2.getString("DEFAULTMARKS"));
                            array_create_question.add(createQuestionPOJO);
                        }

                        // A new adapter is built each load instead of updating the old one.
                        createQuestionAdapter = new CreateQuestionAdapter(getActivity(),array_create_question);
                        create_bank_listview.setAdapter(createQuestionAdapter);
                    }
                    else
                    {
                        // On a non-200 status the server's message is shown and the list is
                        // swapped for the no-data label.
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        no_data.setVisibility(View.VISIBLE);
                        create_bank_listview.setVisibility(View.GONE);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageQuestionService.asmx/GetQuestionList");
    }

    /**
     * Checks the form, joins the four options into one string and posts the new question; a
     * successful save hides the form and reloads the list.
     */
    private void InsertNewQuestionData()
    {
        // An empty category only sets the error text; the checks below still run and, if they
        // pass, replace that text and send the request.
        if(question_category_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Question Category");
        }

        // These checks form one chain, so only the first empty field is reported and nothing is
        // sent until all of name, four options and marks are filled and a correct answer is
        // picked. The category check above is separate and does not end this chain.
        if(new_question_name.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Question Name is required");
        }
        else if(option1.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Options are required field");
        }
        else if(option2.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Options are required field");
        }
        else if(option3.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Options are required field");
        }
        else if(option4.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Options are required field");
        }
        else if(marks.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Mark is required");
        }
        else if(!radio_1.isChecked() && !radio_2.isChecked() && !radio_3.isChecked() && !radio_4.isChecked())
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Correct Answer is required");
        }
        else
        {
            String option = "";
            option=option1.getText().toString()+ "\u2195" +option2.getText().toString()+"\u2195"
                    +option3.getText().toString()+"\u2195"+option4.getText().toString();
            Log.e("optionvalues",option);

            params= new HashMap<String, String>();

            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            // The category id comes from AppController, not from the text field, so it is whatever
            // the category list last stored.
            params.put("questionCatId",appController.getCreateQuestionCategoryId());
            // questionId is sent as "0", as in the list request.
            params.put("questionId","0");
            params.put("questionName",new_question_name.getText().toString());
            // Marks are sent as typed; only emptiness is checked, not whether the text is a
            // number.
            params.put("defaultMarks",marks.getText().toString());
            // Reads the value the radio listeners stored; the isChecked test above only makes sure
            // that some button is currently checked.
            params.put("correctAns",appController.getCreateQuestionselectedRadioButton());
            params.put("answersValues",option);
            // The employee id from preferences is sent as createdBy, with an empty string when it
            // is missing.
            params.put("createdBy",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
            // status and roleId are sent as fixed or stored values, independent of the form.
            params.put("status","1");
            params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonObject.getJSONArray("ExamQuestionInformation");
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                        String status = jsonObject1.getString("StatusCode");

                        // On success the server's message is shown, the form is hidden, the answer
                        // buttons are reset and the list is fetched again so the new question
                        // appears.
                        if (status.equals("200")) {
                            String message = jsonArray.getJSONObject(0).getString("DisplayMessage");

                            Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();

                            add_question_linear.setVisibility(View.GONE);
                            radio_1.setChecked(false);
                            radio_2.setChecked(false);
                            radio_3.setChecked(false);
                            radio_4.setChecked(false);
                            getDefalutQuestionList();

                        }
                        else {

                            // This one server message is replaced with a shorter toast; any other
                            // failure message is shown unchanged.
                            String data1 = "Please check the form data.Please try again.";
                            String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            if (jsonArray.getJSONObject(0).getString("DisplayMessage").equals(data1))
                                Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();


                        }
                    }
                    catch (Exception e)
                    {
                        // Parse errors are only printed, so the user sees no toast and the form
                        // stays open.
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-portal.example/services/ManageQuestionService.asmx/InsertUpdateExamQuestionData");
        }
    }
}

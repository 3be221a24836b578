/*
 * Builds a form for adding blocks to a hostel: a hostel picker plus up to ten rows, each holding a
 * block name, a floor count and a room count, and posts the filled rows to a hostel block web
 * service. The add button has one click listener at a time, and each step swaps it for the next:
 * the first press checks row 1 and reveals row 2, then getFlag2TrueData through getFlag10TrueData
 * each check their own row and reveal the following one. Close buttons for rows 2 to 9 clear and
 * hide their row and install a listener that reopens it or, if it is already showing, reveals the
 * next one. The hostel name and id pass through the shared AppController, which is cleared when
 * the view is built and read in onResume and at submit. Submitting rereads every visible row,
 * joins the rows as name,floor,room entries separated by '|', and on a 200 status returns to
 * HostelBlockFragement.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.HostelListActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both the back button and a successful submit replace the contents of the container with id
 * frame, so the hosting activity's layout has to provide that id for those transactions to work.
 */
public class CreateHostelBlockFragement extends Fragment {

    /**
     * The ten row containers, in order. Their visibility is the only record of which rows are in
     * use: the add-button chain, the close handlers and the submit scan all decide what to do by
     * calling getVisibility on them.
     */
    LinearLayout backBtn, create_hostel_block,
            linear1, linear2, linear3, linear4, linear5, linear6, linear7, linear8, linear9, linear10;
    /**
     * A view keeps only one click listener, so each setOnClickListener call on this button
     * replaces the step that ran before. Whichever method installed the listener last decides
     * which row the next press checks.
     */
    Button add_block;
    /**
     * Only close2 to close10 are looked up in onCreateView, so row 1 has no close control and
     * cannot be hidden from this screen.
     */
    ImageView close1, close2, close3, close4, close5, close6, close7, close8, close9, close10;
    /**
     * hostel_edittext is filled from AppController in onResume. Its text being empty is how both
     * the add chain and the submit decide that no hostel has been picked. The other fields are
     * indexed by row, so block_name_3, floor3 and room3 belong to linear3.
     */
    EditText hostel_edittext, block_name_1, block_name_2, block_name_3, block_name_4, block_name_5, block_name_6,
            block_name_7, block_name_8, block_name_9, block_name_10,
            floor1,floor2,floor3,floor4,floor5,floor6,floor7,floor8,floor9,floor10,
            room1,room2,room3,room4,room5,room6,room7,room8,room9,room10;
    Spinner hostel_spinner;
    /**
     * Each flag is set true when its row is revealed and false when the row is closed. The flags
     * are read only by the if statements placed right after those writes.
     */
    boolean flag1=false,flag2=false,flag3=false, flag4=false,flag5=false,flag6=false,flag7=false,flag8=false,flag9=false,flag10=false;

    /**
     * Besides showing messages, the visibility of error acts as a pass/fail marker:
     * CreateHostelBloackApiCall posts nothing while it is VISIBLE. no_data is only given a
     * typeface here.
     */
    TextView error,no_data;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * BlockDetail holds the most recent name,floor,room entry as it is built.
     * pass_bloack_detailList holds the '|'-joined string that is posted.
     */
    String BlockDetail,pass_bloack_detailList;
    Map<String, String> params;
    /**
     * Emptied at the start of every submit, so pressing submit several times does not pile up
     * duplicate entries.
     */
    ArrayList<String> BloackDetailList = new ArrayList<>();

    public CreateHostelBlockFragement() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragement_create_hostel_block, container, false);

        // Private preferences file from which the submit reads the logged-in entity, branch and
        // employee values.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object, cast to AppController. Its hostel name and hostel id getters and
        // setters are how this screen gets the hostel that was picked.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface tf_RalewaySemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf_RalewayRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView title = view.findViewById(R.id.title);
        title.setTypeface(tf_RalewaySemiBold);
        TextView title2 = view.findViewById(R.id.title2);
        title2.setTypeface(tf_RalewaySemiBold);
        backBtn = view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The transaction is not added to the back stack, so pressing the system back
                // button afterwards does not bring this form back. Any text typed into the form is
                // dropped along with the view.
                Fragment blockListFragment = new HostelBlockFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, blockListFragment);
                transaction.commit();
            }
        });

        add_block = view.findViewById(R.id.add_block);
        // This first listener is only used until AddHostelBlockCall reveals row 2. From then on it
        // is replaced by a getFlagNTrueData listener or by a close handler's listener.
        add_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             AddHostelBlockCall();
            }
        });

        no_data = view.findViewById(R.id.no_data);
        error = view.findViewById(R.id.error);

        no_data.setTypeface(tf_RalewayRegular);
        error.setTypeface(tf_RalewayRegular);

        // The submit control. It keeps this one listener for the whole life of the view, while the
        // add button's listener keeps changing.
        create_hostel_block = view.findViewById(R.id.create_hostel_block);
        create_hostel_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateHostelBloackApiCall();
            }
        });

        // Clearing both values whenever the view is created keeps a hostel picked during an
        // earlier visit from being shown or posted by this form.
        appController.setCreateBlockHostelName(null);
        appController.setCreateBloackHostelDetailId(null);

        hostel_edittext = view.findViewById(R.id.hostel_edittext);
        hostel_edittext.setText("");
        hostel_edittext.setTypeface(tf_RalewayRegular);
        hostel_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Records "CreateHostelBlock" as the hostel list flag on the shared AppController
                // before the list screen opens.
                appController.setHostelListFlag("CreateHostelBlock");
                Intent intent = new Intent(getActivity(), HostelListActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the list activity is not kept in the activity
                // stack once the user leaves it, so going back lands here and onResume runs again.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        // No visibility is set here, so each row starts as the layout defines it.
        // AddHostelBlockCall only works with row 1 when linear1 is VISIBLE.
        linear1 = view.findViewById(R.id.linear1);
        linear2 = view.findViewById(R.id.linear2);
        linear3 = view.findViewById(R.id.linear3);
        linear4 = view.findViewById(R.id.linear4);
        linear5 = view.findViewById(R.id.linear5);
        linear6 = view.findViewById(R.id.linear6);
        linear7 = view.findViewById(R.id.linear7);
        linear8 = view.findViewById(R.id.linear8);
        linear9 = view.findViewById(R.id.linear9);
        linear10 = view.findViewById(R.id.linear10);

        close2 = view.findViewById(R.id.close2);
        close3 = view.findViewById(R.id.close3);
        close4 = view.findViewById(R.id.close4);
        close5 = view.findViewById(R.id.close5);
        close6 = view.findViewById(R.id.close6);
        close7 = view.findViewById(R.id.close7);
        close8 = view.findViewById(R.id.close8);
        close9 = view.findViewById(R.id.close9);
        close10 = view.findViewById(R.id.close10);

        block_name_1 = view.findViewById(R.id.block_name_1);
        block_name_2 = view.findViewById(R.id.block_name_2);
        block_name_3 = view.findViewById(R.id.block_name_3);
        block_name_4 = view.findViewById(R.id.block_name_4);
        block_name_5 = view.findViewById(R.id.block_name_5);
        block_name_6 = view.findViewById(R.id.block_name_6);
        block_name_7 = view.findViewById(R.id.block_name_7);
        block_name_8 = view.findViewById(R.id.block_name_8);
        block_name_9 = view.findViewById(R.id.block_name_9);
        block_name_10 = view.findViewById(R.id.block_name_10);

        block_name_1.setTypeface(tf_RalewayRegular);
        block_name_2.setTypeface(tf_RalewayRegular);
        block_name_3.setTypeface(tf_RalewayRegular);
        block_name_4.setTypeface(tf_RalewayRegular);
        block_name_5.setTypeface(tf_RalewayRegular);
        block_name_6.setTypeface(tf_RalewayRegular);
        block_name_7.setTypeface(tf_RalewayRegular);
        block_name_8.setTypeface(tf_RalewayRegular);
        block_name_9.setTypeface(tf_RalewayRegular);
        block_name_10.setTypeface(tf_RalewayRegular);

        floor1 = view.findViewById(R.id.floor1);
        floor2 = view.findViewById(R.id.floor2);
        floor3 = view.findViewById(R.id.floor3);
        floor4 = view.findViewById(R.id.floor4);
        floor5 = view.findViewById(R.id.floor5);
        floor6 = view.findViewById(R.id.floor6);
        floor7 = view.findViewById(R.id.floor7);
        floor8 = view.findViewById(R.id.floor8);
        floor9 = view.findViewById(R.id.floor9);
        floor10 = view.findViewById(R.id.floor10);

        floor1.setTypeface(tf_RalewayRegular);
        floor2.setTypeface(tf_RalewayRegular);
        floor3.setTypeface(tf_RalewayRegular);
        floor4.setTypeface(tf_RalewayRegular);
        floor5.setTypeface(tf_RalewayRegular);
        floor6.setTypeface(tf_RalewayRegular);
        floor7.setTypeface(tf_RalewayRegular);
        floor8.setTypeface(tf_RalewayRegular);
        floor9.setTypeface(tf_RalewayRegular);
        floor10.setTypeface(tf_RalewayRegular);

        room1 = view.findViewById(R.id.room1);
        room2 = view.findViewById(R.id.room2);
        room3 = view.findViewById(R.id.room3);
        room4 = view.findViewById(R.id.room4);
        room5 = view.findViewById(R.id.room5);
        room6 = view.findViewById(R.id.room6);
        room7 = view.findViewById(R.id.room7);
        room8 = view.findViewById(R.id.room8);
        room9 = view.findViewById(R.id.room9);
        room10 = view.findViewById(R.id.room10);

        room1.setTypeface(tf_RalewayRegular);
        room2.setTypeface(tf_RalewayRegular);
        room3.setTypeface(tf_RalewayRegular);
        room4.setTypeface(tf_RalewayRegular);
        room5.setTypeface(tf_RalewayRegular);
        room6.setTypeface(tf_RalewayRegular);
        room7.setTypeface(tf_RalewayRegular);
        room8.setTypeface(tf_RalewayRegular);
        room9.setTypeface(tf_RalewayRegular);
        room10.setTypeface(tf_RalewayRegular);

        // Closing row 2 empties its three fields first, so a row that is hidden and later reopened
        // comes back blank instead of showing its old values.
        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                block_name_2.setText("");
                floor2.setText("");
                room2.setText("");

                linear2.setVisibility(View.GONE);
                flag2=false;

                // flag2 was set false just above, so this listener is always installed. Example:
                // rows 1 to 3 are open and row 2 is closed. The next add press finds linear2 GONE,
                // shows it and hands off to getFlag2TrueData. Row 3 stays open.
                if(!flag2)
                {
                    add_block.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if(linear2.getVisibility() == View.GONE)
                            {
                                linear2.setVisibility(View.VISIBLE);
                                flag2 =true;
                                if(flag2)
                                {
                                    getFlag2TrueData();
                                }
                            }
                            else
                            {
                                // Reached only if row 2 is already showing again when add is
                                // pressed. Row 3 is then shown (it may already be visible) and the
                                // chain moves on to row 3's check.
                                linear3.setVisibility(View.VISIBLE);
                                flag3 =true;

                                if(flag3)
                                {
                                    getFlag3TrueData();
                                }
                            }


                        }
                    });
                }
            }
        });

        // Same pattern for row 3: its fields are cleared, the row is hidden, and the next add
        // press either reopens row 3 or moves on to row 4.
        close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                block_name_3.setText("");
                floor3.setText("");
                room3.setText("");
                linear3.setVisibility(View.GONE);
                flag3=false;

                if(!flag3)
                {
                    add_block.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if(linear3.getVisibility() == View.GONE)
                            {
                                linear3.setVisibility(View.VISIBLE);
                                flag3 =true;
                                if(flag3)
                                {
                                    getFlag3TrueData();
                                }
                            }
                            else
                            {
                                linear4.setVisibility(View.VISIBLE);
                                flag4 =true;
                                if(flag4)
                                {
                                    getFlag4TrueData();
                                }
                            }


                        }
                    });
                }
            }
        });

        // Row 4 version of the close handler. It falls through to row 5 when row 4 is already
        // showing.
        close4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                block_name_4.setText("");
                floor4.setText("");
                room4.setText("");
                linear4.setVisibility(View.GONE);
                flag4=false;

                if(!flag4)
                {
                    add_block.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if(linear4.getVisibility() == View.GONE)
                            {
                                linear4.setVisibility(View.VISIBLE);
                                flag4 =true;
                                if(flag4)
                                {
                                    getFlag4TrueData();
                                }
                            }
                            else
                            {
                                linear5.setVisibility(View.VISIBLE);
                                flag5 =true;
                                if(flag5)
                                {
                                    getFlag5TrueData();
                                }
                            }


                        }
                    });
                }
            }
        });

        // Row 5 version. Its fallback step shows row 6 and installs getFlag6TrueData.
        close5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                block_name_5.setText("");
                floor5.setText("");
                room5.setText("");
                linear5.setVisibility(View.GONE);
                flag5=false;

                if(!flag5)
                {
                    add_block.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if(linear5.getVisibility() == View.GONE)
                            {
                                linear5.setVisibility(View.VISIBLE);
                                flag5 =true;
                                if(flag5)
                                {
                                    getFlag5TrueData();
                                }
                            }
                            else
                            {
                                linear6.setVisibility(View.VISIBLE);
                                flag6 =true;
                                if(flag6)
                                {
                                    getFlag6TrueData();
                                }
                            }


                        }
                    });
                }
            }
        });

        // Row 6 version. Its fallback step shows row 7.
        close6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                block_name_6.setText("");
                floor6.setText("");
                room6.setText("");
                linear6.setVisibility(View.GONE);
                flag6=false;

                if(!flag6)
                {
                    add_block.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if(linear6.getVisibility() == View.GONE)
                            {
                                linear6.setVisibility(View.VISIBLE);
                                flag6 =true;
                                if(flag6)
                                {
                                    getFlag6TrueData();
                                }
                            }
                            else
                            {
                                linear7.setVisibility(View.VISIBLE);
                                flag7 =true;
                                if(flag7)
                                {
                                    getFlag7TrueData();
                                }
                            }


                        }
                    });
                }
            }
        });

        // Row 7 version. Its fallback step shows row 8.
        close7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                block_name_7.setText("");
                floor7.setText("");
                room7.setText("");
                linear7.setVisibility(View.GONE);
                flag7=false;

                if(!flag7)
                {
                    add_block.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if(linear7.getVisibility() == View.GONE)
                            {
                                linear7.setVisibility(View.VISIBLE);
                                flag7 =true;
                                if(flag7)
                                {
                                    getFlag7TrueData();
                                }
                            }
                            else
                            {
                                linear8.setVisibility(View.VISIBLE);
                                flag8 =true;
                                if(flag8)
                                {
                                    getFlag8TrueData();
                                }
                            }


                        }
                    });
                }
            }
        });

        // Row 8 version. Its fallback step shows row 9.
        close8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                block_name_8.setText("");
                floor8.setText("");
                room8.setText("");
                linear8.setVisibility(View.GONE);
                flag8=false;

                if(!flag8)
                {
                    add_block.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if(linear8.getVisibility() == View.GONE)
                            {
                                linear8.setVisibility(View.VISIBLE);
                                flag8 =true;
                                if(flag8)
                                {
                                    getFlag8TrueData();
                                }
                            }
                            else
                            {
                                linear9.setVisibility(View.VISIBLE);
                                flag9 =true;
                                if(flag9)
                                {
                                    getFlag9TrueData();
                                }
                            }


                        }
                    });
                }
            }
        });

        // Row 9 version. Its fallback step shows row 10 and installs getFlag10TrueData, the last
        // link in the chain.
        close9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                block_name_9.setText("");
                floor9.setText("");
                room9.setText("");
                linear9.setVisibility(View.GONE);
                flag9=false;

                if(!flag9)
                {
                    add_block.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if(linear9.getVisibility() == View.GONE)
                            {
                                linear9.setVisibility(View.VISIBLE);
                                flag9 =true;
                                if(flag9)
                                {
                                    getFlag9TrueData();
                                }
                            }
                            else
                            {
                                linear10.setVisibility(View.VISIBLE);
                                flag10 =true;
                                if(flag10)
                                {
                                    getFlag10TrueData();
                                }
                            }


                        }
                    });
                }
            }
        });

        // Unlike the other close handlers, this one only clears and hides row 10. It leaves flag10
        // and the add button's current listener as they are.
        close10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                block_name_10.setText("");
                floor10.setText("");
                room10.setText("");
                linear10.setVisibility(View.GONE);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onCreateView has just nulled the name, so the field stays empty until something stores a
        // new name on AppController. Returning from the hostel list runs this again.
        if(appController.getCreateBlockHostelName() != null)
        {
            hostel_edittext.setText(appController.getCreateBlockHostelName());

        }

    }

    /**
     * The checks run top to bottom and the first failing one sets the message. Example: hostel
     * chosen, row 1 with name "A", floors "" and rooms "20" gives "No of Floor is Required", and
     * row 2 stays hidden. Only an empty string fails, so text such as " " or "abc" is accepted.
     */
    private void AddHostelBlockCall() {

        if (hostel_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Hostel");
        } else if (linear1.getVisibility() == View.VISIBLE && block_name_1.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Block Name is Required");
        } else if (linear1.getVisibility() == View.VISIBLE && floor1.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("No of Floor is Required");
        } else if (linear1.getVisibility() == View.VISIBLE && room1.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("No of Room is Required");
        }

       else if (linear1.getVisibility() == View.VISIBLE && (linear2.getVisibility() ==View.GONE))
        {
            error.setVisibility(View.GONE);
            linear2.setVisibility(View.VISIBLE);
            // Moving the add button to row 2's check means the next press validates the new, still
            // empty row 2 instead of row 1 again.
            flag2 =true;
            if(flag2)
            {
                getFlag2TrueData();
            }
        }

    }

    /**
     * Nothing is validated at the moment of the call. The method only installs the listener, and
     * row 2 is checked on the next press of the add button.
     */
    private void getFlag2TrueData()
    {
        add_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (block_name_2.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Block Name is Required");
                } else if (floor2.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Floor is Required");
                } else if (room2.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Room is Required");
                } else
                {
                    error.setVisibility(View.GONE);
                    // Only a fully filled row 2 reveals row 3 and moves the chain on. A failed
                    // check keeps this listener, so pressing again re-checks row 2.
                    linear3.setVisibility(View.VISIBLE);
                    flag3 =true;
                    if(flag3)
                    {
                        getFlag3TrueData();
                    }
                }
            }
        });
    }
    /**
     * Row 3 link of the chain. It works the same way as getFlag2TrueData and reveals row 4 on
     * success.
     */
    private void getFlag3TrueData() {

        add_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (block_name_3.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Block Name is Required");
                } else if (floor3.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Floor is Required");
                } else if (room3.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Room is Required");
                } else
                {
                    error.setVisibility(View.GONE);
                    linear4.setVisibility(View.VISIBLE);
                    flag4 =true;
                    if(flag4)
                    {
                        getFlag4TrueData();
                    }
                }
            }
        });

    }
    /**
     * Row 4 link. It reveals row 5 when block_name_4, floor4 and room4 are all non-empty.
     */
    private void getFlag4TrueData() {

        add_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (block_name_4.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Block Name is Required");
                } else if (floor4.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Floor is Required");
                } else if (room4.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Room is Required");
                } else
                {
                    error.setVisibility(View.GONE);
                    linear5.setVisibility(View.VISIBLE);
                    flag5 =true;
                    if(flag5)
                    {
                        getFlag5TrueData();
                    }
                }
            }
        });

    }
    /**
     * Row 5 link. It reveals row 6 on success.
     */
    private void getFlag5TrueData() {

        add_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (block_name_5.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Block Name is Required");
                } else if (floor5.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Floor is Required");
                } else if (room5.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Room is Required");
                } else
                {
                    error.setVisibility(View.GONE);
                    linear6.setVisibility(View.VISIBLE);
                    flag6 =true;
                    if(flag6)
                    {
                        getFlag6TrueData();
                    }
                }
            }
        });

    }
    /**
     * Row 6 link. It reveals row 7 on success.
     */
    private void getFlag6TrueData() {

        add_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (block_name_6.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Block Name is Required");
                } else if (floor6.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Floor is Required");
                } else if (room6.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Room is Required");
                } else
                {
                    error.setVisibility(View.GONE);
                    linear7.setVisibility(View.VISIBLE);
                    flag7 =true;
                    if(flag7)
                    {
                        getFlag7TrueData();
                    }
                }
            }
        });

    }
    /**
     * Row 7 link. It reveals row 8 on success.
     */
    private void getFlag7TrueData() {

        add_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (block_name_7.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Block Name is Required");
                } else if (floor7.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Floor is Required");
                } else if (room7.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Room is Required");
                } else
                {
                    error.setVisibility(View.GONE);
                    linear8.setVisibility(View.VISIBLE);
                    flag8 =true;
                    if(flag8)
                    {
                        getFlag8TrueData();
                    }
                }
            }
        });

    }
    /**
     * Row 8 link. It reveals row 9 on success.
     */
    private void getFlag8TrueData() {

        add_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (block_name_8.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Block Name is Required");
                } else if (floor8.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Floor is Required");
                } else if (room8.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Room is Required");
                } else
                {
                    error.setVisibility(View.GONE);
                    linear9.setVisibility(View.VISIBLE);
                    flag9 =true;
                    if(flag9)
                    {
                        getFlag9TrueData();
                    }
                }
            }
        });

    }
    /**
     * Row 9 link. It reveals row 10 and installs the final check.
     */
    private void getFlag9TrueData() {

        add_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (block_name_9.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Block Name is Required");
                } else if (floor9.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Floor is Required");
                } else if (room9.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Room is Required");
                } else
                {
                    error.setVisibility(View.GONE);
                    linear10.setVisibility(View.VISIBLE);
                    flag10 =true;
                    if(flag10)
                    {
                        getFlag10TrueData();
                    }
                }
            }
        });

    }
    /**
     * End of the chain, since there is no eleventh row. A filled row 10 produces the toast instead
     * of a new row, and the listener stays installed, so each further press re-checks row 10 and
     * shows the toast again.
     */
    private void getFlag10TrueData() {
        add_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (block_name_10.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Block Name is Required");
                } else if (floor10.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Floor is Required");
                } else if (room10.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("No of Room is Required");
                } else {
                    error.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "You can not create more than 10 blocks", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The add chain's state does not matter here: the method scans all ten containers and uses
     * only those that are VISIBLE, so a row hidden by a close handler is skipped even if it held
     * text before.
     */
    private void CreateHostelBloackApiCall() {

        // rebuild the block list from the rows currently shown
        BloackDetailList.clear();
        // Hiding the message first matters because the final guard reads error's visibility. A
        // message left over from the add chain would otherwise block a submit whose rows are all
        // valid.
        error.setVisibility(View.GONE);

        // With no hostel chosen the message is shown and nothing is collected or posted.
        if (hostel_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Hostel");
            return;
        }

        // A row counts only while its container is VISIBLE. Hidden rows are neither validated nor
        // sent, whatever their fields hold.
        if(linear1.getVisibility() == View.VISIBLE)
        {
            // An empty name, floor count or room count sets the error text, leaves the row out
            // and cancels the submit. Later rows can overwrite the same message.
            if(block_name_1.getText().toString().equals("") || floor1.getText().toString().equals("") || room1.getText().toString().equals(""))
            {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");

            }
            else if(!block_name_1.getText().toString().equals("") || !floor1.getText().toString().equals("") || !room1.getText().toString().equals(""))
            {

                // Fields are joined by commas in the order name, floors, rooms. Example: "A", "3",
                // "20" becomes "A,3,20". The counts are sent as typed and are not parsed as
                // numbers here.
                BlockDetail = block_name_1.getText().toString() + ","
                        +floor1.getText().toString() + ","
                        +room1.getText().toString();

                BloackDetailList.add(BlockDetail);
            }

        }

        // Rows 2 to 10 repeat the row 1 check with their own fields. An empty field in any of them
        // sets the shared message while the scan goes on to the later rows.
        if(linear2.getVisibility() == View.VISIBLE)
        {
            if(block_name_2.getText().toString().equals("") || floor2.getText().toString().equals("") || room2.getText().toString().equals(""))
            {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");

            }
            else if(!block_name_2.getText().toString().equals("") || !floor2.getText().toString().equals("") || !room2.getText().toString().equals(""))
            {

                BlockDetail = block_name_2.getText().toString() + ","
                        +floor2.getText().toString() + ","
                        +room2.getText().toString();

                BloackDetailList.add(BlockDetail);
            }

        }
        if(linear3.getVisibility() == View.VISIBLE)
        {
            if(block_name_3.getText().toString().equals("") || floor3.getText().toString().equals("") || room3.getText().toString().equals(""))
            {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");

            }
            else if(!block_name_3.getText().toString().equals("") || !floor3.getText().toString().equals("") || !room3.getText().toString().equals(""))
            {

                BlockDetail = block_name_3.getText().toString() + ","
                        +floor3.getText().toString() + ","
                        +room3.getText().toString();

                BloackDetailList.add(BlockDetail);
            }

        }
        if(linear4.getVisibility() == View.VISIBLE)
        {
            if(block_name_4.getText().toString().equals("") || floor4.getText().toString().equals("") || room4.getText().toString().equals(""))
            {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");

            }
            else if(!block_name_4.getText().toString().equals("") || !floor4.getText().toString().equals("") || !room4.getText().toString().equals(""))
            {

                BlockDetail = block_name_4.getText().toString() + ","
                        +floor4.getText().toString() + ","
                        +room4.getText().toString();

                BloackDetailList.add(BlockDetail);
            }

        }
        if(linear5.getVisibility() == View.VISIBLE)
        {
            if(block_name_5.getText().toString().equals("") || floor5.getText().toString().equals("") || room5.getText().toString().equals(""))
            {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");

            }
            else if(!block_name_5.getText().toString().equals("") || !floor5.getText().toString().equals("") || !room5.getText().toString().equals(""))
            {

                BlockDetail = block_name_5.getText().toString() + ","
                        +floor5.getText().toString() + ","
                        +room5.getText().toString();

                BloackDetailList.add(BlockDetail);
            }

        }
        if(linear6.getVisibility() == View.VISIBLE)
        {
            if(block_name_6.getText().toString().equals("") || floor6.getText().toString().equals("") || room6.getText().toString().equals(""))
            {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");

            }
            else if(!block_name_6.getText().toString().equals("") || !floor6.getText().toString().equals("") || !room6.getText().toString().equals(""))
            {

                BlockDetail = block_name_6.getText().toString() + ","
                        +floor6.getText().toString() + ","
                        +room6.getText().toString();

                BloackDetailList.add(BlockDetail);
            }

        }
        if(linear7.getVisibility() == View.VISIBLE)
        {
            if(block_name_7.getText().toString().equals("") || floor7.getText().toString().equals("") || room7.getText().toString().equals(""))
            {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");

            }
            else if(!block_name_7.getText().toString().equals("") || !floor7.getText().toString().equals("") || !room7.getText().toString().equals(""))
            {

                BlockDetail = block_name_7.getText().toString() + ","
                        +floor7.getText().toString() + ","
                        +room7.getText().toString();

                BloackDetailList.add(BlockDetail);
            }

        }
        if(linear8.getVisibility() == View.VISIBLE)
        {
            if(block_name_8.getText().toString().equals("") || floor8.getText().toString().equals("") || room8.getText().toString().equals(""))
            {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");

            }
            else if(!block_name_8.getText().toString().equals("") || !floor8.getText().toString().equals("") || !room8.getText().toString().equals(""))
            {

                BlockDetail = block_name_8.getText().toString() + ","
                        +floor8.getText().toString() + ","
                        +room8.getText().toString();

                BloackDetailList.add(BlockDetail);
            }

        }
        if(linear9.getVisibility() == View.VISIBLE)
        {
            if(block_name_9.getText().toString().equals("") || floor9.getText().toString().equals("") || room9.getText().toString().equals(""))
            {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");

            }
            else if(!block_name_9.getText().toString().equals("") || !floor9.getText().toString().equals("") || !room9.getText().toString().equals(""))
            {

                BlockDetail = block_name_9.getText().toString() + ","
                        +floor9.getText().toString() + ","
                        +room9.getText().toString();

                BloackDetailList.add(BlockDetail);
            }

        }
        // Row 10 is the last one scanned, so by the end BloackDetailList holds one entry for each
        // visible, fully filled row, in row order.
        if(linear10.getVisibility() == View.VISIBLE)
        {
            if(block_name_10.getText().toString().equals("") || floor10.getText().toString().equals("") || room10.getText().toString().equals(""))
            {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are Required");

            }
            else if(!block_name_10.getText().toString().equals("") || !floor10.getText().toString().equals("") || !room10.getText().toString().equals(""))
            {

                BlockDetail = block_name_10.getText().toString() + ","
                        +floor10.getText().toString() + ","
                        +room10.getText().toString();

                BloackDetailList.add(BlockDetail);
            }

        }

        // Any row that fails validation leaves the error showing and blocks the request, as does
        // an empty list.
        if(BloackDetailList.size()!=0 && error.getVisibility() != View.VISIBLE) {

            // Example: rows 1 and 2 hold A/3/20 and B/2/10, which gives "A,3,20|B,2,10". With rows
            // 1 and 2 filled but row 3 visible and empty, the list has two entries, but error is
            // VISIBLE, so this block is skipped.
            pass_bloack_detailList = TextUtils.join("|", BloackDetailList);

            // Writes the whole joined payload to the log at error level under the tag pass_string
            // each time a request is about to be sent.
            Log.e("pass_string",pass_bloack_detailList);

            // A new map is built for each submit, so values from an earlier request are not
            // carried over.
            params = new HashMap<>();
            // Entity and branch ids are stored as ints. If the key is missing, getInt returns 0
            // and the string "0" is sent.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // Comes from appController, which is cleared when the view is created and filled
            // elsewhere after a hostel is picked.
            params.put("hosteltypeId", appController.getCreateBloackHostelDetailId());
            // The employee id is stored as a string, unlike the two ints above. The key names in
            // this map are sent exactly as written.
            params.put("emloyeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("blockdetailList", pass_bloack_detailList);

            // The response is delivered to onRemoteCallComplete as a raw string, and all of the
            // handling below runs inside that callback.
            PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String response) throws JSONException {

                    try {
                        // The expected reply is an object whose HostelBlockInformation array
                        // carries StatusCode and DisplayMessage in its first element. Only that
                        // first element is read.
                        JSONObject json1 = new JSONObject(response);
                        JSONArray jsonArray_array = json1.getJSONArray("HostelBlockInformation");
                        // StatusCode is compared as the string "200". An empty array or a missing
                        // key throws a JSONException, which the catch below prints without telling
                        // the user anything.
                        if(jsonArray_array.getJSONObject(0).getString("StatusCode").equals("200"))
                        {
                            Toast.makeText(getActivity(),jsonArray_array.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();

                            // On success the form is replaced by the block list, the same way the
                            // back button does it, so a new form starts empty next time.
                            Fragment blockListFragment = new HostelBlockFragement();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame, blockListFragment);
                            transaction.commit();
                        }
                        else if(jsonArray_array.getJSONObject(0).getString("DisplayMessage").equals("An error has occurred. Please try again later."))
                        {
                            Toast.makeText(getActivity(),"All fields are required",Toast.LENGTH_SHORT).show();

                        }
                        else {
                            Toast.makeText(getActivity(),jsonArray_array.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });
            // execute is given the address of the insert service as its argument. The outcome
            // arrives only through the listener above, so nothing after this line relies on the
            // response.
            postCallWSTask.execute("https://erp-services.example/services/ManageHostelBlockService.asmx/InsertHostelDetailInfo");
        }
    }
}

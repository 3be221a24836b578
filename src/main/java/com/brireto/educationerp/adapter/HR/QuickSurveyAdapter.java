/*
 * Fills a BaseAdapter list with survey rows, each showing a survey name, a valid-until date and a
 * created date, plus view and edit buttons. getView inflates list_quick_survey, sets fonts and
 * text from the entry at that position, and reads the saved login role to decide what the row
 * shows. Only role "2" sees the dates, the edit button and the divider; other roles see the name
 * and the view button. Both buttons open WebViewForSurvey with the survey id, the view button
 * passing the entry's URL and the edit button its edit URL.
 */
package com.brireto.educationerp.adapter.HR;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.Activity.WebViewForSurvey;
import com.brireto.educationerp.POJO.HR.PayrollManagement.QuickSalarySlipPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

public class QuickSurveyAdapter extends BaseAdapter {

    ArrayList<QuickSalarySlipPOJO> array_quick_list;
    Context context;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    LayoutInflater inflater;
    /**
     * These view fields are shared by every row and are overwritten on each getView call, so they
     * always point at the last row built.
     */
    TextView surveyname, valid_upto,created_date, error;
    FontAwesomeTextview view_btn, edit_btn;
    Map<String, String> params;
    String ROLEID;
    LinearLayout ll_valid_date, ll_created_date;
    View view_line;
    SharedPreferences sharedpreferences;
    AppController appController;

    TextView t1, t2, t3, t4, t5, t6;

    public QuickSurveyAdapter(Context context, ArrayList<QuickSalarySlipPOJO> array_quick_list) {
        this.context = context;
        this.array_quick_list = array_quick_list;
    }

    @Override
    public int getCount() {
        // The row count is the current size of the shared list; an empty list shows no rows.
        return array_quick_list.size();
    }

    @Override
    public Object getItem(int i) {

        return i;
    }

    @Override
    public long getItemId(int i) {
        return  i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call; the view passed in for reuse is not used.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.list_quick_survey, viewGroup, false);

        // Uses the "EducationERP" preferences file in private mode to read the role saved at
        // login.
        sharedpreferences =context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);


        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // The application object must be an AppController, or this cast throws ClassCastException.
        appController = (AppController) context.getApplicationContext();
        Typeface font_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_normal = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        t1 = (TextView) vi.findViewById(R.id.t1);
        t1.setTypeface(font_bold);

        t2 = (TextView) vi.findViewById(R.id.t2);
        t2.setTypeface(font_bold);

        t3 = (TextView) vi.findViewById(R.id.t3);
        t3.setTypeface(font_bold);


        surveyname = (TextView) vi.findViewById(R.id.surveyname);
        valid_upto = (TextView) vi.findViewById(R.id.valid_upto);
        created_date = (TextView) vi.findViewById(R.id.created_date);
        view_btn = (FontAwesomeTextview) vi.findViewById(R.id.view_btn);
        edit_btn = (FontAwesomeTextview) vi.findViewById(R.id.edit_btn);
        view_line = vi.findViewById(R.id.view_line);

        ll_valid_date = (LinearLayout) vi.findViewById(R.id.ll_valid_date);
        ll_created_date = (LinearLayout) vi.findViewById(R.id.ll_created_date);


        t1 = (TextView) vi.findViewById(R.id.t1);
        t1.setTypeface(font_bold);

        t2 = (TextView) vi.findViewById(R.id.t2);
        t2.setTypeface(font_bold);

        t3 = (TextView) vi.findViewById(R.id.t3);
        t3.setTypeface(font_bold);



        // A missing role key gives the default 0, which becomes "0" and so hides the admin-only
        // parts below.
        ROLEID = String.valueOf(sharedpreferences.getInt(context.getString(R.string.key_login_roleid), 0));

        // For example a saved role of 3 makes "3", which hides both date rows, the edit button and
        // the divider; a role of 2 leaves them visible.
        if(!ROLEID.equals("2")) {
            ll_valid_date.setVisibility(View.GONE);
            ll_created_date.setVisibility(View.GONE);
            edit_btn.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }


        surveyname.setTypeface(font_normal);
        valid_upto.setTypeface(font_normal);
        created_date.setTypeface(font_normal);

        surveyname.setText(array_quick_list.get(position).getGetSURVEYNAME());
        valid_upto.setText(array_quick_list.get(position).getDISPLAYSURVEYDATE());
        created_date.setText(array_quick_list.get(position).getDISPLAYCREATEDDATE());



        // The listener captures the final position and reads the list when clicked, so it opens
        // whatever entry sits at that position at click time.
        view_btn.setOnClickListener( new  View.OnClickListener(){

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, WebViewForSurvey.class);
                // The survey id is sent as a String extra, so the receiving activity has to read
                // it with getStringExtra.
                intent.putExtra("SURVEYID", String.valueOf(array_quick_list.get(position).getSURVEYID()));
                intent.putExtra("URL", array_quick_list.get(position).getURL());
                context.startActivity(intent);

            }
        });

        edit_btn.setOnClickListener( new  View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewForSurvey.class);
                intent.putExtra("SURVEYID", String.valueOf(array_quick_list.get(position).getSURVEYID()));
                // Same extras as the view button, but the URL comes from the entry's edit URL, so
                // the web view opens the edit page.
                intent.putExtra("URL", array_quick_list.get(position).getEDITURL());
                context.startActivity(intent);
            }
        });


        return vi;
    }

}

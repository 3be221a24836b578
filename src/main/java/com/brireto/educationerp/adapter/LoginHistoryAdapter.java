/*
 * Fills a list of login-history rows from LoginHistoryPOJO entries. For each position getView
 * inflates a fresh row and applies fonts to the label and value views. It formats the login and
 * logout times through the application's AppController, using a display pattern read from the
 * "EducationERP" shared preferences. The IP, browser, platform and location text come straight
 * from the entry, and an empty location becomes a red italic "Not Set". The view fields are
 * rebound on every call and hold only the last row's views.
 */
package com.brireto.educationerp.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.LoginHistoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class LoginHistoryAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<LoginHistoryPOJO> array_login_history;
    TextView login_time, logout_time,ip_address,browser_name,machine_platform,location,t1,t2,t3,t4,t5,t6;
    DatePickerDialog picker;
    SharedPreferences sharedpreferences;
    Map<String,String> params;
    AppController appController;
    String shared_long_date;

    public LoginHistoryAdapter(Context context, ArrayList<LoginHistoryPOJO> array_login_history) {
        this.context = context;
        this.array_login_history = array_login_history;
    }

    @Override
    public int getCount() {
        return array_login_history.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each row is newly inflated and styling such as the red
        // location never needs resetting.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_history, parent, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface fontawesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // Reads the display pattern stored under the key from R.string.long_display_date, falling
        // back to "dd/MM/yyyy hh:mm:ss a" when none is stored.
        shared_long_date= String.valueOf(sharedpreferences.getString(context.getString(R.string.long_display_date),"dd/MM/yyyy hh:mm:ss a"));
        Typeface font_title = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_title_time = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

         // Requires the application object to be an AppController; otherwise this cast throws
         // ClassCastException.
         appController = (AppController) context.getApplicationContext();
        login_time = (TextView) v.findViewById(R.id.login_time);
        logout_time = (TextView) v.findViewById(R.id.logout_time);
        ip_address = (TextView) v.findViewById(R.id.ip_address);
        browser_name = (TextView) v.findViewById(R.id.browser_name);
        machine_platform = (TextView) v.findViewById(R.id.machine_platform);
        location = (TextView) v.findViewById(R.id.location);
        t1 = (TextView) v.findViewById(R.id.t1);
        // t1 to t6 are label views and take the semibold face; the value views below take the
        // regular face.
        t1.setTypeface(font_title);
        t2 = (TextView) v.findViewById(R.id.t2);
        t2.setTypeface(font_title);
        t3 = (TextView) v.findViewById(R.id.t3);
        t3.setTypeface(font_title);
        t4 = (TextView) v.findViewById(R.id.t4);
        t4.setTypeface(font_title);
        t5 = (TextView) v.findViewById(R.id.t5);
        t5.setTypeface(font_title);
        t6 = (TextView) v.findViewById(R.id.t6);
        t6.setTypeface(font_title);

        login_time.setTypeface(font_title_time);
        logout_time.setTypeface(font_title_time);
        ip_address.setTypeface(font_title_time);
        browser_name.setTypeface(font_title_time);
        machine_platform.setTypeface(font_title_time);
        location.setTypeface(font_title_time);
        // ConvertDate is given the entry's date string, the fixed pattern "MMM dd yyyy hh:mm:ss
        // aa" and the display pattern read above.
        login_time.setText(appController.ConvertDate(array_login_history.get(position).getDisplayLoginDate(),"MMM dd yyyy hh:mm:ss aa",shared_long_date));
        logout_time.setText(appController.ConvertDate(array_login_history.get(position).getDisplayLogoutDate(),"MMM dd yyyy hh:mm:ss aa",shared_long_date));

        ip_address.setText(array_login_history.get(position).getSourceIP());
        browser_name.setText(array_login_history.get(position).getBrowser());
        machine_platform.setText(array_login_history.get(position).getPlatform());
        location.setText(array_login_history.get(position).getUserLocation());

        // Checks the view's text after setText, so a null location, which TextView shows as empty
        // text, also becomes "Not Set".
        if (location.getText().toString().equals("")){
            location.setText("Not Set");
            location.setTextColor(Color.RED);
            location.setTypeface(null,Typeface.ITALIC);
        }

        return v;
    }
}

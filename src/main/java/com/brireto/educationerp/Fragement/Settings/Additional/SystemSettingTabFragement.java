/*
 * Shows a four-tile grid of system setting screens and swaps the chosen screen into the R.id.frame
 * container. GRID_DATA supplies the tile labels, GridAdapter renders each label with an icon glyph
 * and a background colour picked by matching the label text, and the item click listener maps the
 * tapped position to a fragment. The back arrow replaces this screen with AdditionalFragement in
 * the same container.
 */
package com.brireto.educationerp.Fragement.Settings.Additional;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Settings.AdditionalFragement;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.Map;

public class SystemSettingTabFragement extends Fragment {

    TextView titleacademic;
    ImageView back_arrow;

    GridView gridView;
    /**
     * Order matters in two places: the click switch maps positions 0 to 3 to the General, Mailing,
     * SMS and SMS Log screens in this order, and getView matches these exact strings to choose
     * icons and colours, so reordering or renaming needs both places changed.
     */
    static final String[] GRID_DATA = new String[] {
            "General Setting", "Mailing Setting", "SMS Setting",
            "SMS Log" };

    AppController appController;

    SharedPreferences sharedpreferences;
    Map<String, String> params;

    GridAdapter gridAdapter;
    TextView general_tab,mailing_setting,sms_setting,sms_log;

    public SystemSettingTabFragement() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragement_tab_system_setting, container, false);
        appController =(AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontregular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        back_arrow=(ImageView)view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates up to the additional settings screen by replacing the content of
                // R.id.frame; commit is called without addToBackStack.
                AdditionalFragement fragement = new AdditionalFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        titleacademic=(TextView)view.findViewById(R.id.titleacademic);


        titleacademic.setText("System Settings");

        gridView=(GridView)view.findViewById(R.id.gridView1);
        gridAdapter=new GridAdapter(getActivity(), GRID_DATA);
        gridView.setAdapter(gridAdapter);

        // The position i indexes GRID_DATA, so tapping the third tile (i = 2) opens
        // SMSSettingFragement; a position outside 0 to 3 matches no case and nothing happens.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        GeneralSettingFragement fragement0 = new GeneralSettingFragement();
                        FragmentTransaction fragmentTransaction0 = getFragmentManager().beginTransaction();
                        fragmentTransaction0.replace(R.id.frame, fragement0);
                        fragmentTransaction0.commit();
                        break;
                    case 1:
                        MailingSettingFragement fragement1 = new MailingSettingFragement();
                        FragmentTransaction fragmentTransaction1 = getFragmentManager().beginTransaction();
                        fragmentTransaction1.replace(R.id.frame, fragement1);
                        fragmentTransaction1.commit();
                        break;
                    case 2:
                        SMSSettingFragement fragement2 = new SMSSettingFragement();
                        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
                        fragmentTransaction2.replace(R.id.frame, fragement2);
                        fragmentTransaction2.commit();
                        break;
                    case 3:
                        SMSLogFragement fragement3 = new SMSLogFragement();
                        FragmentTransaction fragmentTransaction3 = getFragmentManager().beginTransaction();
                        fragmentTransaction3.replace(R.id.frame, fragement3);
                        fragmentTransaction3.commit();
                        break;
                }
            }
        });

        return view;
    }

    /**
     * Adapter over a fixed label array; getCount returns the array length, so GRID_DATA yields
     * four tiles.
     */
    private class GridAdapter extends BaseAdapter {

        private Context context;
        private final String[] gridValues;

        public GridAdapter(Context context, String[] gridValues) {
            this.context = context;
            this.gridValues = gridValues;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View gridView = new View(context);

            // The fontawesome-webfont typeface is applied to the icon view, which is where the
            // grid_* string resources below are displayed.
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            gridView = inflater.inflate(R.layout.grid_item, null);

            LinearLayout setting_linear2 = (LinearLayout) gridView.findViewById(R.id.linear2);

            TextView textView = (TextView) gridView.findViewById(R.id.setting_title);
            FontAwesomeTextview imgView = (FontAwesomeTextview) gridView.findViewById(R.id.setting_icon);
            imgView.setTypeface(font);

            textView.setText(gridValues[position]);

            // The icon and tile colour are chosen by label text, not by position; a label with no
            // matching branch keeps whatever icon text and background the grid_item layout
            // defines.
            String title_name=gridValues[position];
            if (title_name.equals("General Setting")){
                imgView.setText(context.getResources().getString(R.string.grid_general_setting));
                setting_linear2.setBackgroundColor(Color.parseColor("#428bca"));
            } else if (title_name.equals("Mailing Setting")){
                imgView.setText(context.getResources().getString(R.string.grid_mailing_setting));
                setting_linear2.setBackgroundColor(Color.parseColor("#F1C40F"));
            } else if (title_name.equals("SMS Setting")){
                imgView.setText(context.getResources().getString(R.string.grid_sms_setting));
                setting_linear2.setBackgroundColor(Color.parseColor("#ff7f7f"));
            } else if (title_name.equals("SMS Log")){
                imgView.setText(context.getResources().getString(R.string.grid_logsms_setting));
                setting_linear2.setBackgroundColor(Color.parseColor("#5cb85c"));
            }

            return gridView;
        }

        @Override
        public int getCount() {
            return gridValues.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed as an Integer rather than the label; the click listener
            // works from the position directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            // Item ids equal positions, which stay unique because the list is fixed.
            return position;
        }
    }
}

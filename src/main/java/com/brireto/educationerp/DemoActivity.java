/*
 * Hosts a frame that shows a CountryFragement once a button is tapped, and implements the
 * fragment's interaction listener with an empty callback.
 */
package com.brireto.educationerp;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.brireto.educationerp.Fragement.Settings.Configuration.CountryFragement;

public class DemoActivity extends AppCompatActivity implements CountryFragement.OnFragmentInteractionListener {

    Button fragement;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);

        FrameLayout frame=(FrameLayout)findViewById(R.id.frame);

        fragement=(Button)findViewById(R.id.click);
        fragement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap builds a new fragment, and replace removes whatever R.id.frame held. No
                // back-stack entry is added, so Back leaves the activity instead of removing the
                // fragment.
                CountryFragement fragementobject=new CountryFragement();

                FragmentManager fragementManager=getSupportFragmentManager();
                FragmentTransaction fragementTransaction=fragementManager.beginTransaction();
                fragementTransaction.replace(R.id.frame,fragementobject);
                fragementTransaction.commit();

            }
        });

    }
    /**
     * Callbacks from the fragment are accepted and ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}

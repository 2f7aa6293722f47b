/*
 * Sets up the home layout, starts BackgroundAction each time the screen is created, and wires two
 * buttons that each launch another activity. The screen keeps no state of its own beyond its bound
 * views.
 */
package com.ralvitro.acccement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvitro.acccement.common.BackgroundAction;

/**
 * Start screen: loads the bundled location list, and opens the add wizard or the edit screen for a
 * typed dealer code.
 */
public class HomeActivity extends AppCompatActivity {
    @BindView(R.id.btnAddDealer)
    Button btnAddDealer;
    @BindView(R.id.etDealerCode)
    EditText etDealerCode;
    @BindView(R.id.btnEditDealer)
    Button btnEditDealer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(HomeActivity.this);
        // Runs on every creation of the activity, including a re-creation after a configuration
        // change such as rotation.
        new BackgroundAction(this).execute();

        btnAddDealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, AddDealerActivity.class));
            }
        });

        btnEditDealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, EditDealerActivity.class);
                // The code is passed exactly as typed under the key partnerCode. Nothing here
                // trims it or checks for an empty value.
                intent.putExtra("partnerCode", etDealerCode.getText().toString());
                startActivity(intent);
            }
        });
    }
}

/*
 * Wires each button of the grid layout to start its About screen with an explicit intent; that
 * screen's Up comes back here by finishing.
 */
package com.rentavo.anxiety.relief1234;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher: one button for each About screen.
 */
public class ButtonGrid extends SherlockActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the link calls, because their findViewById looks in this layout;
        // an id missing from it would throw a NullPointerException there.
        setContentView(R.layout.button_grid);

        link(R.id.about40759, About40759.class);
        link(R.id.about40760, About40760.class);
        link(R.id.about40761, About40761.class);
        link(R.id.about40762, About40762.class);
        link(R.id.about40763, About40763.class);
        link(R.id.about40764, About40764.class);
    }

    private void link(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ButtonGrid.this, screen));
            }
        });
    }
}

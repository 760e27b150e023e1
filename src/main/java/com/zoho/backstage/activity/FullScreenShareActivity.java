/*
 * A bare activity whose onCreate only runs the AppCompatActivity setup, adding no views.
 */
package com.zoho.backstage.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class FullScreenShareActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

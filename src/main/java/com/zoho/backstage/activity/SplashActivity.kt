package com.zoho.backstage.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zoho.backstage.AppComponent
import unnamed.PendingActionRunnable

/**
 * The launcher. It shows the app's theme while the main looper settles, then opens the home screen
 * that the flavour names ([unnamed.ListDataSource.getMainActivityClass]) and closes itself.
 */
class SplashActivity : AppCompatActivity() {

    /** The target of the posted navigation step (PendingActionRunnable, task 17). */
    class Callback(@JvmField val splashActivity: SplashActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Handler(Looper.getMainLooper()).post(PendingActionRunnable(Callback(this), 17))
    }

    /** Opens the home screen and finishes the splash, so back leaves the app from home. */
    fun navigateToNextScreen() {
        startActivity(Intent(this, AppComponent.getInstance().flavorCommunicator.mainActivityClass))
        finish()
    }
}

package com.bravalia.hindicalender.account.login

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.bravalia.hindicalender.Utilis.RemoteConfigUtil
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.dailyshare.data.model.response.Data
import com.bravalia.hindicalender.language_selection.LanguageSelectionActivity
import com.marathi.freecalender.R
import java.util.Calendar

/**
 * Collects deep-link query parameters and launch extras into fields, then forwards them to
 * LanguageSelectionActivity unless the forced update dialog is showing (after "Later" when the
 * optional one is).
 */
@Suppress("DEPRECATION")
class SplashActivity : AppCompatActivity() {
    private var articleId: String? = null
    private var screenNumber: String? = null
    private var festivalId: String? = null
    private var eventId: String? = null
    private var userId: String? = null
    private var shareData: Data? = null
    private var musicShare: String? = null
    private var horoscope: String? = null
    private var panchangDeep: String? = null
    private var panchangShare: String? = null
    private var remoteConfig: RemoteConfigUtil? = null
    private var socialEventId:String?=null
    private var forceUpdateShown = false
    private var updateDialog: AlertDialog? = null


    /**
     * Each field is set only when its query parameter is present. shareData is created for any
     * launch that carries a URI, even one without name, guid or language.
     */
    private fun parseDeepLink(){

        intent.data?.let { uri ->
            // Parse the data from the deep link
            shareData = Data()
            if(uri.getQueryParameter("music")!=null) {
                musicShare = uri.getQueryParameter("music")
            }
            if(uri.getQueryParameter("panchang_share")!=null) {
                panchangShare = uri.getQueryParameter("panchang_share")
            }
            if(uri.getQueryParameter("panchang")!=null) {
                panchangDeep = uri.getQueryParameter("panchang")
            }
            if(uri.getQueryParameter("name")!=null) {
                shareData!!.name = uri.getQueryParameter("name")
            }
            if(uri.getQueryParameter("guid")!=null) {
                shareData!!._id = uri.getQueryParameter("guid")
            }
            if(uri.getQueryParameter("language")!=null) {
                shareData!!.language = uri.getQueryParameter("language")
            }
            if(uri.getQueryParameter("horoscope")!=null) {
                horoscope = uri.getQueryParameter("horoscope")
            }
            if(uri.getQueryParameter("eventId")!=null) {
                socialEventId = uri.getQueryParameter("eventId")
            }
        }
    }
    /**
     * This runs in onCreate, onStart and onResume, so the optional dialog can appear again each
     * time the screen comes back to the foreground, unless it is still showing. It needs update
     * status on, update type 0, and a remote version above this build's code. For example,
     * 24102502 would show it. "Later" goes on to the next screen unless the forced dialog is up.
     */
    private fun checkAppUpdate(){
        // 24102501 is the version code of this build
        if (updateDialog?.isShowing != true && remoteConfig!!.appUpdateStatus && remoteConfig!!.appUpdateType==0 &&
            24102501 < remoteConfig!!.appCurrentVersion) {
            updateDialog = AlertDialog.Builder(this)
                .setMessage(getString(R.string.app_update_info))
                .setPositiveButton(getString(R.string.update)) { dialog, which ->
                    Utils.openUpdate(this)
                    dialog.dismiss()
                }
                .setNegativeButton(getString(R.string.later)) { dialog, which ->
                    dialog.dismiss()
                    if (!forceUpdateShown) openLanguageScreen()
                }
                .setCancelable(false)
                .show()
        }

        // When this condition holds, forceUpdateShown keeps onCreate from parsing links or
        // scheduling navigation.
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        if (year > 2025) {
            showForceUpdateDialog()
            forceUpdateShown = true
        }
    }

    /**
     * Missing extras leave the fields null, and null fields are not forwarded.
     */
    private fun readIntentExtras(){
        articleId = this.intent.extras?.getString("articleId")
        screenNumber = this.intent.extras?.getString("screenNumber")
        festivalId = this.intent.extras?.getString("festivalId")
        eventId = this.intent.extras?.getString("eventId")
        userId = this.intent.extras?.getString("userId")
    }
    /**
     * Posting to the main looper starts the next screen after onCreate returns, not during it.
     */
    private fun scheduleLanguageScreen(){
        Handler().postDelayed({
            openLanguageScreen()
        }, 1)
    }

    /**
     * Each matching branch overwrites screenNumber, so the last match wins. A link with both
     * horoscope and music ends with "6". A screenNumber extra, if present, overrides all of them.
     */
    private fun openLanguageScreen(){
        val intent = Intent(this, LanguageSelectionActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(socialEventId.isNullOrEmpty()==false) {
            intent.putExtra("socail_event", socialEventId)
            intent.putExtra("screenNumber", "14")
        }
        if(horoscope.isNullOrEmpty()==false) {
            intent.putExtra("horoscope", horoscope)
            intent.putExtra("screenNumber", "3")
        }
        // The daily status is forwarded only when the link carried a guid.
        if(shareData!=null) {
            if (shareData?._id != null) {
                intent.putExtra("daily_status", shareData)
                intent.putExtra("screenNumber", "4")
            }
        }
        if(panchangDeep.isNullOrEmpty()==false)
        {
            intent.putExtra("panchangdeep",panchangDeep)
            intent.putExtra("screenNumber", "4")
        }
        if(panchangShare.isNullOrEmpty()==false)
        {
            intent.putExtra("panchang_share",panchangShare)
            intent.putExtra("screenNumber", "5")
        }
        if(musicShare.isNullOrEmpty()==false)
        {
            intent.putExtra("music_share",musicShare)
            intent.putExtra("screenNumber","6")
        }
        if (articleId.isNullOrEmpty() == false) {
            intent.putExtra("articleId", articleId)
        }
        if (screenNumber.isNullOrEmpty() == false) {
            intent.putExtra("screenNumber", screenNumber)
        }
        if (festivalId.isNullOrEmpty() == false) {
            intent.putExtra("festivalId", festivalId)
        }
        if (eventId.isNullOrEmpty() == false) {
            intent.putExtra("eventId", eventId)
        }
        if (userId.isNullOrEmpty() == false) {
            intent.putExtra("userId", userId)
        }
        startActivity(intent)
        finish()
        finish()
    }

    private fun fetchRemoteConfig(){
        remoteConfig = RemoteConfigUtil()
        remoteConfig?.fechAndactivate(this)
    }

    // Back navigation is disabled on the splash screen
    override fun onBackPressed()
    {

    }
    /**
     * remoteConfig must be assigned before checkAppUpdate, which dereferences it with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        fetchRemoteConfig()
        checkAppUpdate()
        // While the forced dialog is up, nothing is parsed or scheduled, so the app stays on this
        // screen. While the optional dialog is up, its "Later" goes on instead.
        if (!forceUpdateShown) {
            parseDeepLink()

            readIntentExtras()
            if (updateDialog == null) scheduleLanguageScreen()
        }
    }
    override fun onResume() {
        checkAppUpdate()
        super.onResume()
    }

    override fun onStart() {
        checkAppUpdate()
        super.onStart()
    }

    /**
     * Not cancelable, and the only button opens the update before dismissing.
     */
    private fun showForceUpdateDialog()  {
        val builder = AlertDialog.Builder(this)
        builder.setTitle( getString( R.string.force_update_text))
        builder.setPositiveButton( getString(R.string.update)) { dialog, which ->
            Utils.openUpdate(this)
            dialog.dismiss()
        }
        // Set the dialog to be non-cancelable
        builder.setCancelable(false)
        val dialog = builder.create()
        // Show the dialog
        if (!isFinishing) {
            dialog.show()
        }
    }

}

/*
 * Runs the login screen, which offers Google sign-in, phone sign-in or skipping, and sends the
 * user on to a screen chosen from the launch extras. initViews reads those extras and creates
 * loginViewModel, so it must run before observeLoginResult, which subscribes to that model's
 * response. A Google account is copied into a UserBeeen and sent to
 * LoginViewModel.checkAndCreateUser. Each server response then leads either to profile creation or
 * to navigateAfterLogin. A Handler moves the slider every three seconds until onDestroy removes
 * the pending post.
 */
package com.bravalia.hindicalender.account.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.bravalia.hindicalender.Utilis.Analytics
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.Utilis.PreferenceUtills
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.account.profile.ProfileViewActivity
import com.bravalia.hindicalender.account.profile.createProfile.CreateProfileActivity
import com.bravalia.hindicalender.account.rest.user.CreateUserResponse
import com.bravalia.hindicalender.account.rest.user.Location
import com.bravalia.hindicalender.account.rest.user.UserBeeen
import com.bravalia.hindicalender.home.HelpDialog
import com.bravalia.hindicalender.kundali_pdf_download.KundaliPDFDownloadFragment
import com.bravalia.hindicalender.language_selection.LanguageSelectionActivity
import com.bravalia.hindicalender.search.SearchActivity
import com.bravalia.hindicalender.socialEvent.CreateSocialEventActivity
import com.bravalia.hindicalender.socialEvent.EventDetailActivity
import com.bravalia.hindicalender.ui.checklist.CreateCheckListActivity
import com.bravalia.hindicalender.ui.events.CreateEventActivity
import com.bravalia.hindicalender.ui.holiday.CreateHolidayActivity
import com.bravalia.hindicalender.ui.notes.CreateNotesActivity

import base.BaseActivity

import config.AppConfig

import java.util.Calendar

import com.marathi.freecalender.R

import databinding.ActivityLoginBinding

import slider.SliderAdapter

class LoginActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set in onCreate before any other method reads it; most accesses use !! on the assumption
     * that it is present.
     */
    private var binding: ActivityLoginBinding? = null

    /**
     * One instance serves every Google attempt on this screen, so a field set by an earlier
     * attempt stays unless a later account overwrites it.
     */
    private var user: UserBeeen = UserBeeen()

    //slider
    private var pagerAdapter: SliderAdapter? = null

    /**
     * Assigned in initViews; observeLoginResult and handleGoogleAccount fail with an
     * uninitialized-property error if called earlier.
     */
    lateinit var loginViewModel: LoginViewModel

    /**
     * Created during construction with no Looper argument, so it posts to the looper of the thread
     * that builds the activity.
     */
    private val handler = Handler()

    // Moves the slider to the next page, wrapping to the first one, and schedules the next move
    private var sliderRunnable: Runnable = Runnable {
        // With 3 pages, item 0 goes to 1 and item 2 wraps to 0; pagerAdapter must already be set,
        // which initViews does before the first post.
        val currentItem = binding!!.viewPager.currentItem
        Log.e("viewSlider", currentItem.toString())
        val nextItem = if (currentItem < pagerAdapter!!.count - 1) currentItem + 1 else 0
        Log.e("viewSliderAfter", nextItem.toString())
        binding!!.viewPager.setCurrentItem(nextItem, true)
        // Re-posting itself keeps the loop alive; only removeCallbacks in onDestroy stops it.
        scheduleSlide()
    }

    /**
     * Read from the "isFromEvent" and "eventID" extras; eventIdExtra is separate from eventId,
     * which comes from the "eventId" key.
     */
    private var isFromEvent: Boolean = false
    private var eventIdExtra: String? = ""
    /**
     * Fills user from the Google account and adds fixed values: server language index 0, login
     * type 1 and coordinates [0.0, 0.0]. It then stores the user with Utils.setUserBeen and sends
     * it to the server only when online. A null account still reaches the request, just without
     * the Google fields.
     */
    private fun handleGoogleAccount(acct: GoogleSignInAccount?) {
        if (fromHome) {
            Analytics.getInstance()
                .logClick(1, "fa_so_eve_home_login_success", "login_activity");
        }
        if (fromNav) {
            Analytics.getInstance()
                .logClick(1, "fa_so_event_nav_login_success", "login_activity");
        }

        if (acct != null) {
            user.setUserEmail(acct.email)
            if (acct.photoUrl != null) {
                user.setImageURL(acct.photoUrl.toString())
            }
            val firstName: String? = acct.givenName
            val lastName: String? = acct.familyName
            // A missing given or family name is left out of the full name.
            user.setUserName(listOfNotNull(firstName, lastName).joinToString(" "))
            user.setFirstName(firstName)
            user.setLastName(lastName)
            user.setCheckuser(true)
        }
        user.setLanguage(Utils.getLanguageForServer(0));
        user.setLoginType(1);
        val location = Location()
        val loc: MutableList<Double> = mutableListOf()
        loc.add(0.0)
        loc.add(0.0)
        location.setCoordinates(loc)
        user.setLocation(location);
        // Stored even when offline, before the connectivity check below decides whether any
        // request is made.
        Utils.setUserBeen(user)
        if (Utils.isOnline(this@LoginActivity)) {
            // The answer arrives through loginViewModel.response, handled in observeLoginResult.
            loginViewModel.checkAndCreateUser(user)
        } else {
            binding!!.progressBar.setVisibility(View.GONE)
            Toast.makeText(this@LoginActivity, getString(R.string.no_net_des), Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun showHelp() {
        HelpDialog(this@LoginActivity)
    }
    /**
     * Each call adds one more pending post; initViews calls it once and the runnable re-posts
     * itself after that.
     */
    fun scheduleSlide() {
        handler.postDelayed(sliderRunnable, 3000)
    }
    private var fromNav = false
    private var fromHome = false;
    private var calendar: Calendar? = null;
    private var eventId: String? = null;
    private var userBeen: UserBeeen? = null;
    /**
     * initViews defaults this to 20 when the extra is missing, so it is null only before initViews
     * runs.
     */
    private var sourceClass: Int? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews and observeLoginResult, which both dereference binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        initViews()
        observeLoginResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending slider post so the runnable cannot touch the binding after the
        // activity is destroyed.
        handler.removeCallbacks(sliderRunnable)
    }
    override fun attachBaseContext(newBase: Context?) {
        // The base context is the one returned by LocaleHelper.onAttach, so resources such as
        // getString are resolved through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }


    /**
     * Logs the same back events as the skip path before normal back handling.
     */
    override fun onBackPressed() {
        if (fromHome) {
            Analytics.getInstance()
                .logClick(1, "fa_so_eve_home_login_back", "login_activity")
        }
        if (fromNav) {
            Analytics.getInstance()
                .logClick(1, "fa_so_event_nav_login_back", "login_activity")
        }
        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        when(view!!.id){
            R.id.tvGoogle -> {
                // Both sign-in buttons are blocked until the terms box is checked; otherwise only
                // a toast is shown.
                if (binding!!.termsCheckBox.isChecked) {
                    // The progress bar is hidden again by onFailure, when offline, or by the
                    // response observer after the server answers.
                    binding!!.progressBar.setVisibility(View.VISIBLE)
                    signInWithGoogle(object : BaseActivity.SignInCallback {
                        override fun onSuccess(acct: GoogleSignInAccount?) {
                            handleGoogleAccount(acct = acct)
                        }

                        override fun onFailure(msg: String) {
                            // Uses getBinding because this callback is an anonymous object calling
                            // back into the activity.
                            getBinding()!!.progressBar.setVisibility(View.GONE)
                        }
                    }, "null")
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.please_check_terms),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.tvSkip -> {
                // Skipping with source 505 opens KundaliPDFDownloadFragment and closes this
                // screen. Any other source marks the skip preference and opens
                // LanguageSelectionActivity without finishing.
                if (sourceClass != null && sourceClass == 505) {
                    val i = Intent(
                        this@LoginActivity,
                        KundaliPDFDownloadFragment::class.java
                    )
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(i)
                    finish()
                } else {
                    if (fromHome) {
                        Analytics.getInstance().logClick(
                            1,
                            "fa_so_eve_home_login_back",
                            "login_activity"
                        )
                    }
                    if (fromNav) {
                        Analytics.getInstance().logClick(
                            1,
                            "fa_so_event_nav_login_back",
                            "login_activity"
                        )
                    }
                    PreferenceUtills.getInstance(this@LoginActivity).setSkip(true)
                    startActivity(
                        Intent(
                            this@LoginActivity,
                            LanguageSelectionActivity::class.java
                        )
                    )
                }
            }
            R.id.tvPhone -> {
                if (binding!!.termsCheckBox.isChecked) {
                    // All launch extras are forwarded so the phone flow can route the user the
                    // same way. eventId is added only for source 7, and both branches finish this
                    // screen.
                    val intent = Intent(this@LoginActivity, PhoneLoginActivity::class.java)
                    if (fromHome)
                        intent.putExtra("home", true)
                    if (fromNav)
                        intent.putExtra("nav", true)
                    intent.putExtra("userBeen", userBeen);
                    intent.putExtra("isFromEvent",isFromEvent);
                    intent.putExtra("eventID",eventIdExtra);
                    intent.putExtra("class", sourceClass);
                    if (calendar!=null){
                        intent.putExtra("calendar",calendar);
                    }
                    if (sourceClass != null && sourceClass == 7) {
                        intent.putExtra("eventId", eventId);
                        startActivity(intent)
                        finish()
                    } else {
                        startActivity(intent)
                        finish()
                    }
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.please_check_terms),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.ly_help -> {
                showHelp()
            }
        }
    }



    /**
     * Gives the anonymous callbacks and the observer access to the binding.
     */
    fun getBinding(): ActivityLoginBinding? {
        return binding
    }

    /**
     * Used for new users when social events are enabled. It passes userBeen only for source 6,
     * eventId only for source 7, and always passes isLogin, isFromEvent and class.
     */
    private fun openCreateProfile() {
        val intent = Intent(this, CreateProfileActivity::class.java)
        intent.putExtra("isLogin", true)
        intent.putExtra("isFromEvent", isFromEvent)
        intent.putExtra("isFromEvent", isFromEvent)
        intent.putExtra("class", sourceClass);
        if (sourceClass != null && sourceClass == 6) {
            intent.putExtra("userBeen", userBeen);
        }
        if (sourceClass != null && sourceClass == 7) {
            intent.putExtra("eventId", eventId)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * isFromEvent takes priority over sourceClass. Source 20 (the default) goes to language
     * selection, 0 to 5 go to the creation and search screens, 6 and 7 are launched inside their
     * branches, and 505 goes to the Kundali screen. For example, source 1 with a calendar extra
     * opens CreateNotesActivity carrying that calendar.
     */
    private fun navigateAfterLogin() {
        if (isFromEvent) {
            val i = Intent(this, EventDetailActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.putExtra("eventID",eventIdExtra);
            startActivity(i)
            finish()
            return
        }
        var intent: Intent? = null
        when (sourceClass) {
            20 -> {
                intent = Intent(this@LoginActivity, LanguageSelectionActivity::class.java)
            }
            0 -> {
                intent = Intent(this@LoginActivity, CreateCheckListActivity::class.java)
            }
            1 -> {
                intent = Intent(this@LoginActivity, CreateNotesActivity::class.java)
                if (calendar != null) {
                    intent.putExtra("calendar", calendar)
                }
            }
            2 -> {
                intent = Intent(this@LoginActivity, CreateEventActivity::class.java)
            }
            3 -> {
                intent = Intent(this@LoginActivity, CreateHolidayActivity::class.java)
            }
            4 -> {
                intent = Intent(this@LoginActivity, CreateSocialEventActivity::class.java)
            }
            5 -> {
                intent = Intent(this@LoginActivity, SearchActivity::class.java)
            }
            // Source 6 opens the profile view with the userBeen passed in at launch, without the
            // shared flags below.
            6 -> {
                intent = Intent(this@LoginActivity, ProfileViewActivity::class.java)
                intent.putExtra("userBeen", userBeen)
                startActivity(intent)
                finish()
                Toast.makeText(this, R.string.sign_in_success, Toast.LENGTH_SHORT).show()
                return
            }
            // Source 7 opens the event screen using eventId from the "eventId" extra, not
            // eventIdExtra.
            7 -> {
                intent = Intent(this@LoginActivity, EventDetailActivity::class.java)
                intent.putExtra("eventId", eventId)


                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK


                startActivity(intent)
                finish()
                Toast.makeText(this, R.string.sign_in_success, Toast.LENGTH_SHORT).show()
                return
            }
            505 -> {
                intent = Intent(this@LoginActivity, KundaliPDFDownloadFragment::class.java)
            }
            else -> {
                // For an unknown source only the success toast is shown and the login screen stays
                // open.
                Toast.makeText(this, R.string.sign_in_success, Toast.LENGTH_SHORT).show()
                return
            }
        }

        // Shared tail for sources 20, 0 to 5 and 505; intent is non-null here because every other
        // branch returned.
        intent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
        Toast.makeText(this, R.string.sign_in_success, Toast.LENGTH_SHORT).show()
    }

    private fun observeLoginResult() {
        // Starts with the progress bar hidden; the help and social-event layouts are hidden
        // whenever ACTIVATE_SOCIAL_EVENT is off.
        binding!!.progressBar.setVisibility(View.GONE)

        if (!AppConfig.ACTIVATE_SOCIAL_EVENT) {
            binding?.lyHelp?.visibility = View.GONE
            binding?.socialEventLayout?.visibility = View.GONE
        }
        // Bound to this activity's lifecycle, and each response hides the progress bar. A new user
        // goes to profile creation only when the flag is on. An existing user, a missing data
        // object or a disabled flag all lead to navigateAfterLogin.
        loginViewModel.response.observe(this, Observer<CreateUserResponse> {
            getBinding()!!.progressBar.setVisibility(View.GONE)
            if (AppConfig.ACTIVATE_SOCIAL_EVENT && it.getData()?.isNewUser() == true) {
                openCreateProfile()
            } else {
                navigateAfterLogin()
            }
        })
    }


    private fun initViews() {

        // calendar stays null unless the extra is present; the phone path and the notes route add
        // it to their intents only when non-null.
        if (intent != null && intent.getSerializableExtra("calendar") != null) {
            calendar = intent.getSerializableExtra("calendar") as Calendar;
        }
        fromHome = intent.getBooleanExtra("home", false);
        fromNav = intent.getBooleanExtra("nav", false);
        eventId = intent.getStringExtra("eventId");
        userBeen = intent.getSerializableExtra("userBeen") as UserBeeen?;
        // 20 is the default and routes to LanguageSelectionActivity after login.
        sourceClass = intent.getIntExtra("class", 20);
        isFromEvent = intent.getBooleanExtra("isFromEvent", false)
        eventIdExtra = intent.getStringExtra("eventID")
        // Scoped to this activity, so the model survives configuration changes together with its
        // response LiveData.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        binding!!.tvPhone.setOnClickListener(this)
        binding!!.lyHelp.setOnClickListener(this)
        binding!!.tvSkip.setOnClickListener(this)
        binding!!.tvGoogle.setOnClickListener(this)

        setTitle("Login/Signup")
        pagerAdapter = SliderAdapter(supportFragmentManager)
        binding!!.viewPager.adapter = pagerAdapter
        binding!!.termsText.movementMethod = LinkMovementMethod.getInstance()
        // Starts the slider loop only after pagerAdapter is assigned, which the runnable's !!
        // relies on.
        scheduleSlide()
    }



}

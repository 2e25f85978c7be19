/*
 * Lets a user search by text for people or for events, and then open a result. The results appear
 * in one RecyclerView whose adapter is swapped between userAdapter and eventAdapter to match the
 * selected tab. Typing enables the search button. The button or the keyboard's Done action
 * searches on the selected tab through SearchViewModel. Switching tabs searches again only after a
 * search was started and while the text is non-empty. Tapping a result copies it into userDetails
 * or eventId. navigateTo then starts the detail screen, or LoginActivity with the same extras when
 * not logged in.
 */
package com.bravalia.hindicalender.search

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.bravalia.hindicalender.Utilis.PreferenceUtills
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.account.login.LoginActivity
import com.bravalia.hindicalender.account.profile.ProfileViewActivity
import com.bravalia.hindicalender.account.rest.user.UserBeeen
import com.bravalia.hindicalender.search.data.Events
import com.bravalia.hindicalender.search.data.UserResponse
import com.bravalia.hindicalender.socialEvent.EventDetailActivity
import com.marathi.freecalender.R
import databinding.ActivitySearchBinding
import searchdata.SearchViewModel
import userdata.UserViewModel

/**
 * Implements both adapter listener interfaces and passes itself as the listener, so taps on rows
 * in either adapter come back to onUserSelected or onEventSelected.
 */
class SearchActivity : AppCompatActivity() , UserAdapter.UserClickListener,EventAdapter.EventClickListener {
    private lateinit var binding: ActivitySearchBinding
    lateinit var userAdapter: UserAdapter
    lateinit var eventAdapter: EventAdapter
    private lateinit var searchViewModel: SearchViewModel
    lateinit var name: String
    /**
     * True means the People tab, which setupTabs adds first. onSearchClicked reads this flag to
     * choose which search to run.
     */
    private var userTabSelected = true
    private var users = ArrayList<UserResponse>()
    private var events = ArrayList<Events>()
    private  var userDetails = UserBeeen()
    private var pendingUser = UserBeeen()
    private var progressDialog: ProgressDialog? = null
    lateinit var eventId: String
    /**
     * Set to true by onSearchClicked and to false by the clear button or by emptying the text.
     * Before any search, switching tabs only flips userTabSelected and fetches nothing.
     */
    private var searchActive = false
    private lateinit var userViewModel: UserViewModel

    private fun setupTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.people)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.events)))

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Example: the user searched "ram" on People, then taps Events. The adapter becomes
            // eventAdapter and searchEvents("ram") runs. When offline, only the flag changes, so
            // the old list and adapter stay on screen.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        if (Utils.isOnline(this@SearchActivity)){
                            name = binding.searchEditText.text.toString()
                            if (searchActive && name.isNotEmpty()){
                                binding.recyclerView.adapter = userAdapter
                                searchUsers(name)
                            }
                        }
                        userTabSelected = true
                    }
                    1 -> {
                        if (Utils.isOnline(this@SearchActivity)){
                            name = binding.searchEditText.text.toString()
                            if (searchActive && name.isNotEmpty()){
                                binding.recyclerView.adapter = eventAdapter
                                searchEvents(name)
                            }
                        }
                        userTabSelected = false
                    }
                }
            }
        })
    }

    private fun searchEvents(s: String) {
        // The result comes back through the returned observable, bound to this activity's
        // lifecycle, and is handed to showEvents.
        searchViewModel.searchEvents(s).observe(this) { eventData ->
            showEvents(eventData)
        }
    }

    private fun showEvents(eventData: ArrayList<Events>) {
        // An empty result hides the list and shows the empty view without replacing events. The
        // old rows stay in the adapter until the next non-empty result.
        if (eventData.size >0){
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            events = eventData
            eventAdapter.updateEvents(events)
            eventAdapter.notifyDataSetChanged()
        }else{
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    private fun searchUsers(s: String) {
        searchViewModel.searchUsers(this,s).observe(this) { users ->
            showUsers(users)
        }
    }

    private fun showUsers(userPost: ArrayList<UserResponse>) {
        if (userPost.size >0){
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            // The field now refers to the returned list, the same one handed to the adapter. As
            // with events, an empty result leaves the previous list in place.
            users = userPost
            userAdapter.updateUsers(users)
            userAdapter.notifyDataSetChanged()
        }else{
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    private fun setupEditorAction(){
        binding.searchEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.searchEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Done searches as the search button does, on the selected tab. Returning true
                // consumes the action; any other action id falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSearchClicked(binding.searchButton)
                    hideKeyboard()
                    return true
                }
                return false
            }
        })
    }
    private fun setupClickListeners() {
        binding.backButton.setOnClickListener(this::onBackClicked)
        binding.searchButton.setOnClickListener(this::onSearchClicked)
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Emptying the field disables the button, fades it and clears searchActive. A
                // non-empty change only re-enables the button. searchActive becomes true only once
                // a search is run.
                if (s.toString().isEmpty()){
                    searchActive = false
                    binding.searchButton.isClickable = false
                    binding.searchButton.background = ContextCompat.getDrawable(this@SearchActivity, R.drawable.search_fade_out)
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                }else{
                    binding.searchButton.isClickable = true
                    binding.searchButton.background = ContextCompat.getDrawable(this@SearchActivity, R.drawable.kundali_button_states_remidies)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.clearButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Clearing the text also fires onTextChanged above, which disables and fades the
                // search button.
                searchActive = false
                binding.searchEditText.text.clear()
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }
        })
    }
    private fun onBackClicked(view: View){
        // Same effect as the system back action.
        super.onBackPressed()
    }

    private fun onSearchClicked(view: View){
        // Set before the online and empty checks, so it stays true even when this attempt shows a
        // toast. A later tab switch with text present can then search.
        searchActive = true
        if (Utils.isOnline(this)){
            name = binding.searchEditText.text.toString()
            if (name.isNotEmpty()){
                // The adapter is swapped before the search starts, so the results fill the adapter
                // that is actually shown.
                if (userTabSelected){
                    binding.recyclerView.adapter = userAdapter
                    searchUsers(name)
                }else{
                    binding.recyclerView.adapter = eventAdapter
                    searchEvents(name)
                }
                hideKeyboard()
            }
            else
                Toast.makeText(this@SearchActivity, "Enter data to search", Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(this@SearchActivity, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
        }

    }


    private fun createProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setMessage("please wait")
    }

    private fun setupRecyclerViews() {
        val layoutManager = LinearLayoutManager(this@SearchActivity)
        binding.recyclerView.layoutManager = layoutManager
        // Each adapter gets the list instance held in its field at this moment. userAdapter is
        // attached first because the People tab starts selected. eventAdapter is attached only
        // when events are searched.
        userAdapter = UserAdapter(this@SearchActivity, users, this)
        binding.recyclerView.adapter = userAdapter
        eventAdapter = EventAdapter(this@SearchActivity, events, this)
        binding.recyclerView.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun onUserSelected(user: UserResponse) {
        if (Utils.isOnline(this)) {
            // Fills the single shared userDetails, which is reused across selections. Fields that
            // are not copied here keep values from an earlier selection.
            userDetails.setUserEmail(user.getUserEmail())
            userDetails.setUserMob(user.getUserMob())
            userDetails.setLanguage(user.getLanguage())
            userDetails.setLoginType(
                if (user.getLoginType()!=null)user.getLoginType()?.toInt() else null
            )

            userDetails.setUserMob(user.getUserMob())
            userDetails.setUserName(user.getUserName())
            userDetails.setFirstName(user.getFirstName())
            userDetails.setLastName(user.getLastName())
            userDetails.setCity(user.getCity())
            userDetails.setCountry(user.getCountry())

            userDetails.setFacebookId(user.getFacebookId())
            userDetails.setImageURL(user.getImageURL())
            userDetails.setIsBanned(user.isBanned())
            userDetails.setIsVerified(user.isVerified())
            userDetails.setIsPrivateProfile(user.isPrivateProfile())

            userDetails.setDeviceId(user.getDeviceId())
            userDetails.setAndroidVersion(user.getAndroidVersion())
            userDetails.setJoinDate(user.getJoinDate().toString())
            userDetails.setIOSVersion(user.getIOSVersion())
            userDetails.setAppVersion(user.getAppVersion())

            userDetails.setPushNotificationId(user.getPushNotificationId())
            // Code 6 tells navigateTo to put this filled userDetails into the intent under
            // "userBeen".
            userDetails.setUserId(user.get_id())

            navigateTo(ProfileViewActivity::class.java, 6)
        } else {
            Toast.makeText(
                this@SearchActivity, getString(R.string.no_net_des),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

     fun isSearchActive(): Boolean {
        return searchActive
    }

    override fun onEventSelected(event: Events) {
        if (Utils.isOnline(this)){
            // Kept in a field because navigateTo reads it for code 7 and sends it as the "eventId"
            // extra.
            eventId = event.get_id().toString()
            navigateTo(EventDetailActivity::class.java,7)
        }else{
            Toast.makeText(this@SearchActivity, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
        }
    }

    fun hideKeyboard() {

        val focusedView = getCurrentFocus()

        // Hides the keyboard only when some view holds focus, since the call needs that view's
        // window token.
        if (focusedView != null) {
            val imm = ContextCompat.getSystemService(
                this,
                InputMethodManager::class.java
            )
            imm!!.hideSoftInputFromWindow(focusedView.getWindowToken(), 0)
        }
    }

    // clazz 6 passes the selected user, 7 the selected event id
    fun navigateTo(activityClass: Class<*>?, clazz: Int) {
        // When logged in, code 5 does nothing. Any other code starts activityClass with the extra
        // for code 6 or 7, if a class was given. When not logged in, LoginActivity gets only the
        // numeric code under "class" plus the same extra, not activityClass.
        if (PreferenceUtills.getInstance(this).isLogin) {
            when(clazz){
                5 -> {
                }
                else -> {
                    if (activityClass != null) {
                        val intent = Intent(this, activityClass)
                        if (clazz == 6){
                            intent.putExtra("userBeen",userDetails)
                        }
                        if (clazz == 7){
                            intent.putExtra("eventId",eventId)
                        }
                        startActivity(intent)
                    }
                }
            }
        } else {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("class", clazz)
            if (clazz == 6){
                intent.putExtra("userBeen",userDetails)
            }
            if (clazz == 7){
                intent.putExtra("eventId",eventId)
            }
            startActivity(intent)
        }
    }
       override fun onBackPressed() {
           super.onBackPressed()
       }

    /**
     * binding must be set before any setup helper, since all of them touch its views. Adapters are
     * built before tabs and listeners are wired. setupTabs adds the tabs before it registers its
     * listener, so the first tab's initial selection starts no search.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
           super.onCreate(savedInstanceState)
           binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
           searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
           userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
           createProgressDialog()
           setupRecyclerViews()
           setupTabs()
           setupClickListeners()
           setupEditorAction()
           // Starts unclickable because the field starts empty. onTextChanged re-enables it once
           // text is typed.
           binding.searchButton.isClickable = false
       }

}

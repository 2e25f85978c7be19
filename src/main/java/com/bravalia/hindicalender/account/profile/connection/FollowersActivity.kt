/*
 * Shows a list of follow entries passed in the launching intent under a title that also comes from
 * the intent, or an empty-state view when there are none. setupViews creates the adapter with no
 * items and the FOLLOWERS list type, and onCreate then fills it from the "datalist" extra. That
 * order is required, because followersAdapter is lateinit and setItems would fail before
 * setupViews has run. The back control only finishes the activity.
 */
package com.bravalia.hindicalender.account.profile.connection

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.account.rest.user.ResponseFollow
import com.marathi.freecalender.R
import databinding.ActivityFollowersBinding

class FollowersActivity : AppCompatActivity() {
    lateinit var binding: ActivityFollowersBinding
    lateinit var followersAdapter: FollowersAdapter
    private fun setupViews(){
        followersAdapter= FollowersAdapter(null,FollowersListType.FOLLOWERS)
        binding.rvFollowers.layoutManager= LinearLayoutManager(this)
        binding.rvFollowers.adapter=followersAdapter
        binding.back.setOnClickListener(::onBackClicked)
    }

    private fun onBackClicked(view: View){
        finish()
    }

    /**
     * Passes the base context through LocaleHelper before anything is inflated, so strings resolve
     * in the language chosen in the app.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this, R.layout.activity_followers)
        setupViews()
        // A missing extra or an empty list leads to the empty state. The cast is unchecked, so
        // elements are assumed to be ResponseFollow.
        val datalist=intent.getSerializableExtra("datalist") as List<ResponseFollow>?
        binding.title.text=intent.getStringExtra("title")
        // Both branches hide progressBar and panelEmpty, and only the empty view differs. For
        // example, a list of three entries hides it and fills the adapter, while no entries show
        // it.
        if(!datalist.isNullOrEmpty()){
            Log.e("ollowersActivity","in ${datalist.size}")
            datalist.get(0).userName?.let { Log.e("ollowersActivity", it) }
            binding.progressBar.visibility= View.GONE
            binding.panelEmpty.visibility= View.GONE
            binding.empty.visibility= View.GONE
            followersAdapter.setItems(datalist)
        }else{
            binding.progressBar.visibility= View.GONE
            binding.panelEmpty.visibility= View.GONE
            binding.empty.visibility= View.VISIBLE
        }
    }
}

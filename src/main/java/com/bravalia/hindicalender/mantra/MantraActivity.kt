/*
 * Plays the mantras for one GodModel, which is passed as the serializable "god" extra, using two
 * fragments: a song list and a playback controller. The activity relays events between them,
 * sending song selections to the list and position updates to the controller. The model must be
 * read before either fragment is built, because both depend on it. Back presses ask for
 * confirmation while the list still reports active downloads, and a yes answer cancels those
 * downloads and closes the screen.
 */
package com.bravalia.hindicalender.mantra

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.Utilis.PermissionUtility
import com.bravalia.hindicalender.Utilis.Utils
import com.marathi.freecalender.R
import com.lanmevo.mantra.data.entity.GodModel
import com.lanmevo.mantra.musicplayer.MediaPlayerBaseActivity
import databinding.ActivityMantraBinding

class MantraActivity : MediaPlayerBaseActivity(), View.OnClickListener,
    MantraFragment.SongSelectionListener, MusicControllerFragment.PlaybackListener,
    Utils.ConfirmationDialogListner {
    /**
     * Created along with the activity, so onSongSelected and onBackPressed can reach it even
     * before it is attached.
     */
    private val mantraFragment = MantraFragment()
    lateinit var mantraControllerFragment: MusicControllerFragment
    lateinit var binding: ActivityMantraBinding
    lateinit var godModel: GodModel
    private var confirmationDialog: AlertDialog? = null
    private var permissionsGranted = false

    private fun initGodModel() {
        val serializableExtra = intent.getSerializableExtra("god")
        godModel = if (serializableExtra is GodModel) {
            serializableExtra
        } else {
            // When the extra is missing or is not a GodModel, this throws a NullPointerException,
            // so the activity cannot start without the extra.
            null!!
        }
        mantraControllerFragment = MusicControllerFragment(godModel)
    }

    private fun initControllerFragment() {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.replace(R.id.frame_layout_music_controller, mantraControllerFragment)
        ft.commit()
    }

    private fun initMantraFragment() {
        val mantraArgs = Bundle()
        // The list fragment gets the model through its arguments under the same "god" key, whereas
        // the controller receives it through its constructor.
        mantraArgs.putSerializable("god", godModel)

        // Get a reference to the FragmentManager
        val fragmentManager: FragmentManager = supportFragmentManager

        // Get a reference to the FragmentTransaction
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()

        // Set the arguments needed by the fragment
        mantraFragment.arguments = mantraArgs

        // Add the Fragment to the transaction
        fragmentTransaction.replace(R.id.frame_layout, mantraFragment)

        // Commit the transaction to apply the changes
        fragmentTransaction.commit()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onPlaybackPositionChanged(position: Int) {
        mantraControllerFragment.updatePosition(position)
    }

    override fun onSongSelected(somgId: String) {
        mantraFragment.selectSong(somgId)
    }

    override fun onBackPressed() {
        // ask before leaving while downloads are still running
        if (mantraFragment.getActiveDownloads().size > 0) {
            // Passes this activity as the ConfirmationDialogListner, so the user's answer comes
            // back through onclickYes or onclickNo.
            Utils.takeConfirmation(
                confirmationDialog,
                getString(R.string.download_cancel_confirm),
                this
            )
        } else {
            finish()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_close -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mantra)


        // Created before anything else, so onBackPressed and both answer callbacks always have a
        // dialog to pass or dismiss.
        confirmationDialog = AlertDialog.Builder(this).create()
        initGodModel()
        initMantraFragment()
        initControllerFragment()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Whether permissions are granted is decided by PermissionUtility from the requested
        // permission names; requestCode and grantResults are not read.
        permissionsGranted = PermissionUtility.hasPermissions(permissions)
        if (!permissionsGranted) {
            PermissionUtility.showToast(this, resources.getString(R.string.enable_permission))
        }
    }

    override fun onclickNo() {
        confirmationDialog?.dismiss()
    }

    override fun onclickYes() {
        // Downloads are cancelled before the dialog closes and the activity finishes, so none of
        // them is left running after the user has agreed to leave.
        mantraFragment.cancelDownloads()
        confirmationDialog?.dismiss()
        finish()
    }


}

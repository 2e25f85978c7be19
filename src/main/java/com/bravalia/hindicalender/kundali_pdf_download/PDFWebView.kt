/*
 * Shows a remote PDF inside a WebView through the Google Drive embedded viewer and lets the user
 * download the same file with the system DownloadManager. onCreate fixes the call order: the
 * progress dialog is created and shown, the intent extras are read, and then the WebView is
 * configured and loaded. The loading dialog is dismissed either once the page finishes at full
 * progress or at once when no URL was given, in which case the activity also finishes. The back
 * and download buttons share the activity's url and userName fields with the loader.
 */
package com.bravalia.hindicalender.kundali_pdf_download

import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bravalia.hindicalender.Utilis.Analytics
import com.bravalia.hindicalender.Utilis.Utils
import com.marathi.freecalender.R
import databinding.ActivityPdfwebViewBinding

class PDFWebView : AppCompatActivity() {

    /**
     * Both fields stay null unless the matching intent extra is present; the loader and the
     * download button each check for null before using them.
     */
    private var url: String? = null
    private var userName: String? = null
    private lateinit var binding: ActivityPdfwebViewBinding
    private var progressDialog: ProgressDialog? = null
    /**
     * Set on the first retry and never cleared, so an empty-title page is reloaded at most once
     * for the life of the activity.
     */
    private var reloaded = false


    /*
     * receive pdf url and user name from intent extras
     * */
    private fun readIntentExtras() {
        if (intent.extras != null && intent.getStringExtra("url") != null) {
            url = intent.getStringExtra("url")
        }

        if (intent.extras != null && intent.getStringExtra("user_name") != null) {
            userName = intent.getStringExtra("user_name")
        }
    }


    /*
 * init progress dialog
 * */
    private fun initProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage(getString(R.string.loading))
        progressDialog?.setCancelable(false)
    }


    /*
    * setup web view client
    * */
    private fun setupWebViewClient(){
        // Runs first, so the client assigned just below replaces the one configureWebSettings
        // installs; the page load it starts is then reported to that later client.
        configureWebSettings()
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // the embedded viewer sometimes finishes with an empty title; retry once then
                if (view?.title.equals("") && !reloaded) {
                    reloaded = true
                    view?.reload()
                } else
                    if (view?.progress!! == 100) {
                        dismissProgressDialog()
                    }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // This method will be triggered when there is an error in webpage loading
                Toast.makeText(this@PDFWebView, error.toString(), Toast.LENGTH_SHORT).show()

                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // tel: and whatsapp: links are handed to another app as an ACTION_VIEW intent, and
                // returning true keeps the WebView from loading them; any other URL returns false
                // and loads inside the WebView.
                if (url != null && (url.startsWith("tel:") || url.startsWith("whatsapp:"))) {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    startActivity(i)
                    return true
                }
                return false
            }
        }
    }


    /*
* setup click listener
* */
    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { handleBackClick(this) }
        binding.downloadButton.setOnClickListener { handleDownloadClick(this) }
    }


    /*
      * back button listener
      * */
    private fun handleBackClick(activity: PDFWebView) {

        activity.goBack()
    }

    /*
    * download button listener
    * */
    private fun handleDownloadClick(activity: PDFWebView) {
        // Downloading needs both extras; if either is missing, the tap does nothing.
        if (activity.userName != null && activity.url != null) {
            activity.downloadPdf(activity.url!!, activity.userName!!)
        }

    }

    /*
    * configure web view settings so the pdf loads full screen,
    * then load the pdf
    * */
    private fun configureWebSettings() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        val webSettings: WebSettings = binding.webView.getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.loadsImagesAutomatically = true
        webSettings.domStorageEnabled = true // ENABLE DOM STORAGE
        webSettings.javaScriptCanOpenWindowsAutomatically = true // allow javascript to open windows

        binding.webView.isVerticalScrollBarEnabled = true; // enable vertical scrollbar
        // Overview mode together with a wide viewport zooms out so the whole page width fits the
        // screen.
        binding.webView.getSettings()
            .setLoadWithOverviewMode(true); // PDF will load full screen
        binding.webView.getSettings().setUseWideViewPort(true); // PDF will be in full width

        binding.webView.setBackgroundColor(Color.TRANSPARENT); // transparent background


        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Uri.encode escapes the PDF address so that characters such as ?, & and = inside it stay
        // part of the single url parameter of the viewer query instead of splitting it.
        if (url != null) {
            binding.webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url!!))
        } else {
            // With no URL there is nothing to show, so the dialog is closed and the activity ends.
            dismissProgressDialog()
            finish()
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("tel:") || url.startsWith("whatsapp:")) {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    startActivity(i)
                    return true
                }
                return false
            }
        }
    }


    /*
    * show progress dialog
    * */
    fun showProgressDialog() {
        if (progressDialog != null) {
            if (!progressDialog?.isShowing!!) {
                progressDialog?.show()
            }
        }
    }

    /*
    * dismiss progress dialog
    * */
    private fun dismissProgressDialog() {
        // Calls isShowing on the dialog with !!, so initProgressDialog must already have run.
        if (progressDialog?.isShowing!!) {
            progressDialog?.dismiss()
        }
    }

    override fun onBackPressed() {
        // Check if the WebView can go back
        if (binding.webView.canGoBack()) {
            binding.webView.goBack() // Navigate back in WebView history
        } else {
            super.onBackPressed() // Allow default back behavior
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfweb_view)

        // The binding has to exist before the listeners and the WebView setup below use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdfweb_view)
        setupClickListeners()
        initProgressDialog()
        // The dialog is shown before loading starts and is not cancelable, so it stays up until
        // onPageFinished or the missing-URL branch dismisses it.
        showProgressDialog()
        // Must run before setupWebViewClient, since configureWebSettings reads url to decide
        // between loading and finishing.
        readIntentExtras()
        setupWebViewClient()

        Analytics.getInstance()
            .logClick(R.id.ly_pro, "fa_bhakti_shop_launch", "pdf_webview_activity")
    }

    fun goBack() {
        // Steps back through the WebView history first; otherwise onBackPressed checks again and
        // falls through to the default behaviour.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            onBackPressed()
        }
    }


    fun downloadPdf(pdf: String, name: String) {
        if (Utils.isOnline(this)) {
            val request = DownloadManager.Request(Uri.parse(pdf))
            request.setTitle(name)
            request.setMimeType("application/pdf")
            request.setAllowedOverMetered(true)
            // The notification stays visible while the file downloads and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // For example, a name of "report.pdf" is saved as Downloads/Bharath_PDF/report.pdf,
            // with the same name used as the notification title.
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, "Bharath_PDF/" + name
            )

            val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            // The returned download id is not kept, so this activity does not track the download
            // once it is queued.
            downloadManager.enqueue(request)
        } else {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
        }
    }
}

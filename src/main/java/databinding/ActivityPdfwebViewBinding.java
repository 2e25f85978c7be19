/*
 * Hand-written binding for the PDF screen: the WebView that shows the document and its back and
 * download buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import androidx.databinding.ViewDataBinding;
import com.marathi.freecalender.R;

/** Binding of layout activity_pdfweb_view. */
public class ActivityPdfwebViewBinding extends ViewDataBinding {

    public final WebView webView;
    public final View backButton;
    public final View downloadButton;

    public ActivityPdfwebViewBinding(View root) {
        super(root);
        webView = root.findViewById(R.id.web_view);
        backButton = root.findViewById(R.id.back_button);
        downloadButton = root.findViewById(R.id.download_button);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    public static ActivityPdfwebViewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_pdfweb_view, null, false));
    }

    public static ActivityPdfwebViewBinding bind(View view) {
        return new ActivityPdfwebViewBinding(view);
    }
}

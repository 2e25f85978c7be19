/*
 * Binds the music god list layout: a wrapper view and the RecyclerView of gods. inflate builds the
 * layout and wraps it, while bind wraps a view already inflated. Both run the constructor's
 * lookups exactly once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class MusicGodListLayoutMainBinding extends ViewDataBinding {

    public final View godListLayout;
    public final RecyclerView godRecycler;

    private View.OnClickListener clickHandler;

    public MusicGodListLayoutMainBinding(View root) {
        super(root);
        godListLayout = root.findViewById(R.id.god_list_layout);
        godRecycler = root.findViewById(R.id.god_recycler);
    }

    public static MusicGodListLayoutMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so inflation can take its layout params. With attachToParent
        // true the view is then added by hand, so a non-null parent is required in that case.
        View root = inflater.inflate(R.layout.music_god_list_layout_main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static MusicGodListLayoutMainBinding bind(View root) {
        return new MusicGodListLayoutMainBinding(root);
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }
}

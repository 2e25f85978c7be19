/*
 * Holds the views of the bakthi list section: its container, a label, a view-all control and a
 * RecyclerView, each found once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class BakthiListLayoutMainBinding extends ViewDataBinding {

    public final View bakthiLayout;
    public final View amazonLabel;
    public final View viewAll;
    public final RecyclerView bakthiRecycler;

    public BakthiListLayoutMainBinding(View root) {
        super(root);
        bakthiLayout = root.findViewById(R.id.bakthi_layout);
        amazonLabel = root.findViewById(R.id.amazon_label);
        viewAll = root.findViewById(R.id.view_all);
        bakthiRecycler = root.findViewById(R.id.bakthi_recycler);
    }

    public static BakthiListLayoutMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params, and the inflater never attaches the tree. The
        // root is added by hand when attachToParent is true, which needs a non-null parent. The
        // binding always wraps the inflated root, not the parent.
        View root = inflater.inflate(R.layout.bakthi_list_layout_main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BakthiListLayoutMainBinding bind(View root) {
        return new BakthiListLayoutMainBinding(root);
    }
}

/*
 * Wraps the categories section, a container and its RecyclerView, both looked up once in the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class CategoriesBinding extends ViewDataBinding {

    public final View categoriesLayout;
    public final RecyclerView categoriesRecycler;

    public CategoriesBinding(View root) {
        super(root);
        categoriesLayout = root.findViewById(R.id.categories_layout);
        categoriesRecycler = root.findViewById(R.id.categories_recycler);
    }

    public static CategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tree is inflated against parent only to get layout params. It is attached only by
        // the addView below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.categories, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CategoriesBinding bind(View root) {
        return new CategoriesBinding(root);
    }
}

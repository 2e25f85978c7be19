/*
 * Holds the two views of the city dialog, a search field and the city RecyclerView, each resolved
 * once in the constructor. inflate builds the tree with no parent, so the caller attaches it, and
 * bind only constructs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.marathi.freecalender.R;

/** Binding of layout dialog_select_city. */
public class DialogSelectCityBinding extends ViewDataBinding {

    public final RecyclerView rvCities;
    public final EditText searchCity;

    public DialogSelectCityBinding(View root) {
        super(root);
        rvCities = root.findViewById(R.id.rvCities);
        searchCity = root.findViewById(R.id.searchCity);
    }

    public static DialogSelectCityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_select_city, null, false));
    }

    public static DialogSelectCityBinding bind(View view) {
        return new DialogSelectCityBinding(view);
    }
}

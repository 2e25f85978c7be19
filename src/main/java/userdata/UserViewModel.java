package userdata;

import androidx.lifecycle.ViewModel;

/** The search screen's user view model; the screen creates it and calls nothing on it. */
public class UserViewModel extends ViewModel {
}

/*
 * Binds the home screen's content layout in one pass: the constructor finds each plain view by id
 * under root and wraps each card's sub-view in that card's own binding. Callers then reach nested
 * views through chains such as panchangCard.panchangDate. findViewById returns null for an id
 * absent from the tree. A missing plain view therefore leaves its field null, while a missing card
 * view is handed as null to the nested binding's constructor.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

import views.UpdateBannerView;

public class MainContentLayoutBinding extends ViewDataBinding {

    public final ScrollView scrollView;
    /**
     * The generic findViewById result is cast on assignment, so a view with this id that is not an
     * UpdateBannerView throws ClassCastException here.
     */
    public final UpdateBannerView updateBanner;
    public final View shopButton;
    public final ViewGroup bannerContainer;
    public final ViewGroup singleWeekContainer;
    public final ViewGroup socialEventsContainer;
    public final ViewGroup musicContainer;
    public final ViewGroup affiliateContainer;
    public final ViewGroup categoriesContainer;
    public final MainFaturesLayoutBinding featuresLayout;
    public final ItemHomeENCHBinding shortcuts;
    public final PanchangLayoutMainBinding panchangCard;
    public final HoroscopeLayoutMainBinding horoscopeCard;
    public final ChogadiyaLayoutMainBinding chogadiyaCard;
    public final ItemHomeSocialEventCreateBinding socialEventCard;
    public final NewlyAddedArticlesMainBinding articlesCard;
    public final ItemNeedHelpMenuBinding helpCard;

    public MainContentLayoutBinding(View root) {
        super(root);
        scrollView = root.findViewById(R.id.scroll_view);
        updateBanner = root.findViewById(R.id.update_banner);
        shopButton = root.findViewById(R.id.shop_button);
        bannerContainer = root.findViewById(R.id.banner_container);
        singleWeekContainer = root.findViewById(R.id.single_week_container);
        socialEventsContainer = root.findViewById(R.id.social_events_container);
        musicContainer = root.findViewById(R.id.music_container);
        affiliateContainer = root.findViewById(R.id.affiliate_container);
        categoriesContainer = root.findViewById(R.id.categories_container);
        featuresLayout = new MainFaturesLayoutBinding(root.findViewById(R.id.features_layout));
        shortcuts = new ItemHomeENCHBinding(root.findViewById(R.id.shortcuts));
        // PanchangLayoutMainBinding casts the view it receives to CardView, so panchang_card must
        // exist and be a CardView or this line throws.
        panchangCard = new PanchangLayoutMainBinding(root.findViewById(R.id.panchang_card));
        horoscopeCard = new HoroscopeLayoutMainBinding(root.findViewById(R.id.horoscope_card));
        chogadiyaCard = new ChogadiyaLayoutMainBinding(root.findViewById(R.id.chogadiya_card));
        socialEventCard = new ItemHomeSocialEventCreateBinding(root.findViewById(R.id.social_event_card));
        articlesCard = new NewlyAddedArticlesMainBinding(root.findViewById(R.id.articles_card));
        helpCard = new ItemNeedHelpMenuBinding(root.findViewById(R.id.help_card));
    }

    public static MainContentLayoutBinding bind(View root) {
        return new MainContentLayoutBinding(root);
    }
}

/*
 * Maps this app's layout resources to their generated data binding classes and back. A static
 * table gives each R.layout id an internal id from 1 to 250. getDataBinder looks that id up,
 * requires a non-null root tag, picks one of five helpers by blocks of 50, and the helper checks
 * that the tag names the same layout before it builds the binding or throws. getLayoutId goes the
 * other way, from a root tag string through reflection and the same table to an R.layout id.
 * collectDependencies returns the mappers of other modules, and convertBrIdToString names only
 * variable id 0.
 */
package com.bravalia.hindicalender;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityAboutProfileBinding;
import databinding.ActivityAboutRashiBinding;
import databinding.ActivityAboutYouPreBuyBinding;
import databinding.ActivityAddProfileBinding;
import databinding.ActivityAddProfileKnowAboutBinding;
import databinding.ActivityBharathCalendarShopBinding;
import databinding.ActivityBharathShopBinding;
import databinding.ActivityCitySelectionBinding;
import databinding.ActivityContactsListBinding;
import databinding.ActivityCreateCheckListBinding;
import databinding.ActivityCreateEventBinding;
import databinding.ActivityCreateHolidayBinding;
import databinding.ActivityCreateNotesBinding;
import databinding.ActivityCreateSocialEventBinding;
import databinding.ActivityDownloadedPdfactivityBinding;
import databinding.ActivityEditProfileBinding;
import databinding.ActivityEventDetailBinding;
import databinding.ActivityFollowersBinding;
import databinding.ActivityHoroscopeDoshaBinding;
import databinding.ActivityHoroscopeTabBinding;
import databinding.ActivityInvitePeopleBinding;
import databinding.ActivityKundaliBinding;
import databinding.ActivityKundaliPdfpreBuyBinding;
import databinding.ActivityKundaliPdfsampleBinding;
import databinding.ActivityLoginBinding;
import databinding.ActivityMantraBinding;
import databinding.ActivityMatchProfileBinding;
import databinding.ActivityNumerologyBinding;
import databinding.ActivityNumerologyDetailBinding;
import databinding.ActivityPanchangShareBinding;
import databinding.ActivityParticipantsListBinding;
import databinding.ActivityPdfwebViewBinding;
import databinding.ActivityPersonalDataBinding;
import databinding.ActivityPhoneBookBinding;
import databinding.ActivityPhoneLoginBinding;
import databinding.ActivityPlaceSearchBinding;
import databinding.ActivityProBinding;
import databinding.ActivityProfileListingBinding;
import databinding.ActivityProfileViewBinding;
import databinding.ActivityQuestionaireBinding;
import databinding.ActivitySearchBinding;
import databinding.ActivitySelectCityBinding;
import databinding.ActivitySelfEventsListingBinding;
import databinding.ActivitySettingsBinding;
import databinding.ActivityShopBinding;
import databinding.ActivitySocialCategoryListBinding;
import databinding.ActivitySocialCategoryListingBinding;
import databinding.ActivitySubsriptionBinding;
import databinding.ActivitySuggestedAccountsBinding;
import databinding.ActivitySuggestionBinding;
import databinding.ActivityTranslationHelpBinding;
import databinding.ActivityWeatherBinding;
import databinding.ActivityYoutubePlayerBinding;
import databinding.AdLayoutBinding;
import databinding.AffiliateArticleLayoutBinding;
import databinding.AffiliateLatestItemsBinding;
import databinding.AffiliateNativeLayoutBinding;
import databinding.ArticleCategoriesBinding;
import databinding.BakthiListItemBinding;
import databinding.BakthiListLayoutMainBinding;
import databinding.BakthiListTopDealsBinding;
import databinding.BottomNavMusicControllerBinding;
import databinding.CalendarFastingLayoutBinding;
import databinding.CalendarHolidayLayoutBinding;
import databinding.CalendarPageTabLayoutBinding;
import databinding.CalendarTabFestLayoutBinding;
import databinding.CalendarTabHolidaysLayoutBinding;
import databinding.CalendarToolBarBinding;
import databinding.CalenderGridItemBlankBinding;
import databinding.CalenderGridItemLayoutBinding;
import databinding.CategoriesBinding;
import databinding.CategoryArticlesBinding;
import databinding.CategoryHeadBinding;
import databinding.ChogadiyaItemBinding;
import databinding.ChogadiyaLayoutMainBinding;
import databinding.ChogadiyaMainItemBinding;
import databinding.ChogadiyaTabBinding;
import databinding.CityDialogBinding;
import databinding.CompletedContestItemBinding;
import databinding.ContactBinding;
import databinding.ContentHoroscopeTabBinding;
import databinding.DiscountDialogBinding;
import databinding.EmojiLayoutBinding;
import databinding.EventPrivacyDailogLayoutBinding;
import databinding.ExitBottomFeaturesPramoteBinding;
import databinding.ExitBottomFeaturesPramoteMatrimonyBinding;
import databinding.FestivalDailystatusGridlayoutBinding;
import databinding.FestivalMusiclistLayoutBinding;
import databinding.FestivalUpcomingfestivalLayoutBinding;
import databinding.FestivalsLayoutBinding;
import databinding.FragmentArticleBinding;
import databinding.FragmentArticleCategoryListBinding;
import databinding.FragmentArticleDetailFragementBinding;
import databinding.FragmentAscendentReportBinding;
import databinding.FragmentAshtaKootBinding;
import databinding.FragmentBakthiStoreBinding;
import databinding.FragmentBasicGemSuggestionBinding;
import databinding.FragmentBirthDetailsBinding;
import databinding.FragmentCalendarBinding;
import databinding.FragmentChecklistsBinding;
import databinding.FragmentChogadiyaBinding;
import databinding.FragmentChooseProfilesBinding;
import databinding.FragmentContastsBinding;
import databinding.FragmentContestWinnerBinding;
import databinding.FragmentDateZoomBinding2;
import databinding.FragmentEventsBinding;
import databinding.FragmentExploreSocialEventsBinding;
import databinding.FragmentFestivalDetailBinding;
import databinding.FragmentFestivalMusicListFragementBinding;
import databinding.FragmentFestivalsBinding;
import databinding.FragmentGodListBinding;
import databinding.FragmentHolidayBinding;
import databinding.FragmentHolidaysBinding;
import databinding.FragmentHoroscopeBinding;
import databinding.FragmentKalaSarpaDoshaBinding;
import databinding.FragmentKundaliDashBoardBinding;
import databinding.FragmentKundaliPdfDownloadBinding;
import databinding.FragmentMainBinding;
import databinding.FragmentMangalikaBinding;
import databinding.FragmentMantraBinding;
import databinding.FragmentMatchAstroDetailsBinding;
import databinding.FragmentMatchDashKootBinding;
import databinding.FragmentMatchDetailsBinding;
import databinding.FragmentMatchMakingBinding;
import databinding.FragmentMatchMangalikBinding;
import databinding.FragmentMatchPercentageBinding;
import databinding.FragmentMatchProfileBinding;
import databinding.FragmentMatchReportBinding;
import databinding.FragmentMonthViewBinding;
import databinding.FragmentMusicListBhajanBinding;
import databinding.FragmentNotesBinding;
import databinding.FragmentNumericTableBinding;
import databinding.FragmentObstructionsBinding;
import databinding.FragmentPanchangSubBinding;
import databinding.FragmentPanchangamBinding;
import databinding.FragmentPapaSamayamBinding;
import databinding.FragmentParticipantsBinding;
import databinding.FragmentPartnerReportBinding;
import databinding.FragmentPitraDoshaBinding;
import databinding.FragmentPlayerControllerBinding;
import databinding.FragmentPlaylistItemBinding;
import databinding.FragmentPoojaSuggestionBinding;
import databinding.FragmentProfileBinding;
import databinding.FragmentProfileSelectionBinding;
import databinding.FragmentRudrakshaSuggestionBinding;
import databinding.FragmentSadhesatiCurrentStatusBinding;
import databinding.FragmentSadhesatiLifeDetailsBinding;
import databinding.FragmentSadhesatiRemedisBinding;
import databinding.FragmentShubMuhurothBinding;
import databinding.FragmentSimpleReportBinding;
import databinding.FragmentSingleWeekViewBinding;
import databinding.FragmentVideoPlayerBinding;
import databinding.FragmentWeekViewBinding;
import databinding.FragmentYoutubePlaylistBinding;
import databinding.GodListGridItemBinding;
import databinding.GridNativeAdLayoutBinding;
import databinding.HelpDialogBinding;
import databinding.HolidayCardLayoutBinding;
import databinding.HomeActivityBinding;
import databinding.HoroscopeLayoutMainBinding;
import databinding.HoroscopeRadiobuttonLayoutBinding;
import databinding.ItemAttachBinding;
import databinding.ItemCheckListBinding;
import databinding.ItemChecklistHomeBinding;
import databinding.ItemChecklistItemBinding;
import databinding.ItemCitySelectionBinding;
import databinding.ItemEntityGridPopupBinding;
import databinding.ItemEventHomeBinding;
import databinding.ItemExploreEventsBinding;
import databinding.ItemExploreEventsFilterBinding;
import databinding.ItemExploreFeaturedEventMainBinding;
import databinding.ItemExploreSocialEventPostBinding;
import databinding.ItemExploreTopBinding;
import databinding.ItemExploreUpcomingEventBinding;
import databinding.ItemFeaturedEventListingBinding;
import databinding.ItemFeaturedEventsBinding;
import databinding.ItemFollowProfileBinding;
import databinding.ItemHolidayHomeBinding;
import databinding.ItemHomeENCHBinding;
import databinding.ItemHomeSocialEventCreateBinding;
import databinding.ItemHomeSocialEventExploreBinding;
import databinding.ItemNeedHelpMenuBinding;
import databinding.ItemNewlyAddedArticlesBinding;
import databinding.ItemNotesHomeBinding;
import databinding.ItemParticipantsBinding;
import databinding.ItemPdfDownloadBinding;
import databinding.ItemProfileSocialEventListingBinding;
import databinding.ItemProfileSuggestedAccountsBinding;
import databinding.ItemProfileSuggestedPeopleBinding;
import databinding.ItemProfileviewEventsBinding;
import databinding.ItemProfileviewProfileDataBinding;
import databinding.ItemSearchUserBinding;
import databinding.ItemSocialEventListingBinding;
import databinding.KundaliHeadBinding;
import databinding.KundaliPdfMainBinding;
import databinding.LayoutBannerSliderBinding;
import databinding.LayoutDateZoomBinding;
import databinding.LayoutExploreFeaturedEventsBinding;
import databinding.LayoutExploreUpcomingEventsBinding;
import databinding.LayoutProgressBarBinding;
import databinding.LayoutToolbarBinding;
import databinding.LyItemSocialEventBasicBinding;
import databinding.LySocialEventDetailItemBinding;
import databinding.MainContentLayoutBinding;
import databinding.MainFeaturesLayoutBinding;
import databinding.MainHeadBinding;
import databinding.MantraItemLayoutBinding;
import databinding.MantraListItemBinding;
import databinding.MusicGodListLayoutMainBinding;
import databinding.NavHeaderMainBinding;
import databinding.NewlyAddedArticlesMainBinding;
import databinding.NumerologyColorLayoutBinding;
import databinding.PanchangKalaLayoutMainBinding;
import databinding.PanchangLayoutMainBinding;
import databinding.PanchangShareBottomSheetBinding;
import databinding.PanchangSliderItem2Binding;
import databinding.PanchangSliderItem3Binding;
import databinding.PanchangSliderItemBinding;
import databinding.PanchangSubRecycleItemBinding;
import databinding.PanchangSubRecycleItemSubBinding;
import databinding.PapasyamBinding;
import databinding.ParticipantItemBinding;
import databinding.PlaceSearchItemBinding;
import databinding.PlaylistCardBinding;
import databinding.PlaylistItemCardBinding;
import databinding.PlaylistTopCardBinding;
import databinding.PoojaSuggestionBinding;
import databinding.PrivacyDailogLayoutBinding;
import databinding.ProfileLayoutEventsBinding;
import databinding.ProfileLayoutUserInfoBinding;
import databinding.ProfileSearchItem2Binding;
import databinding.ProfileSearchItem3Binding;
import databinding.ProfileSearchItemBinding;
import databinding.Rate5LayoutBinding;
import databinding.RelatedArticleLayoutBinding;
import databinding.RemoveEmojiLayoutBinding;
import databinding.RunningContestItemBinding;
import databinding.RvRatingFeedbackBinding;
import databinding.ShareGridItemBinding;
import databinding.ShubItemLayoutBinding;
import databinding.ShubTabListLayoutBinding;
import databinding.SocailCategoryItemBinding;
import databinding.TestAddProfileBinding;
import databinding.TestKundaliDashboardBinding;
import databinding.TestKundaliPdfBinding;
import databinding.TestShopBinding;
import databinding.UpcomingContestItemBinding;
import databinding.WeatherHourItemBinding;
import databinding.WeekGridItemLayoutBinding;
import databinding.WinnerItemBinding;

/**
 * Its only state is the static lookup table. The table is filled once when the class initializes
 * and is only read after that, so no method here uses instance fields and any instance behaves the
 * same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are internal ids 1 to 250. SparseIntArray.get
   * returns 0 for a missing key, which is why numbering starts at 1: a result of 0 means this
   * mapper does not handle the layout, and both getDataBinder and getLayoutId test for a value
   * greater than 0. Keys are kept sorted and looked up by binary search, so the order of the puts
   * below does not change any result.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(250);

  static {
    // Internal ids follow the plain character order of the layout names, starting at 1. Each id
    // must also appear as a case label in the helper whose block of 50 contains it. If a layout
    // has a put but no matching case, getDataBinder returns null for it. If a case has no put,
    // that case is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_profile, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_rashi, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_you_pre_buy, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_profile, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_profile_know_about, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bharath_calendar_shop, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bharath_shop, 7);
    // Do not confuse this with activity_select_city (42), item_city_selection (166) or city_dialog
    // (78). Each is a separate R.layout key, so the lookup keeps them apart even though the names
    // overlap.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_selection, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts_list, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_check_list, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_event, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_holiday, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_notes, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_social_event, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_downloaded_pdfactivity, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_detail, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_followers, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_horoscope_dosha, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_horoscope_tab, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_people, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kundali, 22);
    // activity_kundali (22) is a prefix of this name and of activity_kundali_pdfsample (24). A
    // shorter name sorts before its extensions, and 'p' sorts before 's', which gives 22, 23, 24.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kundali_pdfpre_buy, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kundali_pdfsample, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mantra, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_profile, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_numerology, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_numerology_detail, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_panchang_share, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_participants_list, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdfweb_view, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_data, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_book, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_search, 36);
    // activity_pro sorts ahead of activity_profile_listing and activity_profile_view (38, 39)
    // because it is their prefix. The three remain separate keys, each with its own tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_listing, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_view, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questionaire, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_city, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_self_events_listing, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop, 45);
    // activity_social_category_list (46) and activity_social_category_listing (47) differ only in
    // their ending. The lookup keys on the R.layout value, not on the name, so a prefix never
    // matches the longer name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_category_list, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_category_listing, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subsription, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggested_accounts, 49);
    // activity_suggestion takes 50, the last id of the first block: (50 - 1) / 50 = 0 sends it to
    // createBindingForIds1To50. activity_suggested_accounts sorts just before it at 49 because 'e'
    // comes before 'i'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggestion, 50);
    // 51 opens the second block: (51 - 1) / 50 = 1 selects createBindingForIds51To100. The
    // activity_ names end at 53, and the remaining layouts continue in the same character order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translation_help, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_youtube_player, 53);
    // ad_layout is the first name that does not start with activity_. It sorts after
    // activity_youtube_player because 'd' follows 'c' in the second character.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_layout, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.affiliate_article_layout, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.affiliate_latest_items, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.affiliate_native_layout, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_categories, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bakthi_list_item, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bakthi_list_layout_main, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bakthi_list_top_deals, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_nav_music_controller, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_fasting_layout, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_holiday_layout, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_page_tab_layout, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_tab_fest_layout, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_tab_holidays_layout, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_tool_bar, 68);
    // The calender_ names (spelled with e) sit at 69 and 70, after every calendar_ name, because
    // 'a' sorts before 'e'. Both spellings are separate R.layout entries with separate binding
    // classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calender_grid_item_blank, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calender_grid_item_layout, 70);
    // categories (71) comes before category_articles (72) because the eighth character is 'i' in
    // one and 'y' in the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categories, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_articles, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_head, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chogadiya_item, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chogadiya_layout_main, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chogadiya_main_item, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chogadiya_tab, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_dialog, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.completed_contest_item, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_horoscope_tab, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discount_dialog, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_layout, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_privacy_dailog_layout, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exit_bottom_features_pramote, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exit_bottom_features_pramote_matrimony, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.festival_dailystatus_gridlayout, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.festival_musiclist_layout, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.festival_upcomingfestival_layout, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.festivals_layout, 90);
    // fragment__festivals sorts before fragment_article (92) because '_' comes before lowercase
    // letters in character order. Its binding class drops the doubled underscore and is
    // FragmentFestivalsBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment__festivals, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_category_list, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_detail_fragement, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ascendent_report, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ashta_koot, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bakthi_store, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_gem_suggestion, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_birth_details, 99);
    // fragment_calendar is 100, the last id of the second block, since (100 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, 100);
    // 101 starts the third block: (101 - 1) / 50 = 2 selects createBindingForIds101To150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checklists, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chogadiya, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_profiles, 103);
    // fragment_contasts (104) and fragment_contest_winner (105) differ in spelling after "cont".
    // Since 'a' sorts before 'e', this one comes first. Each name appears unchanged in its own tag
    // string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contasts, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest_winner, 105);
    // fragment_date_zoom (106) is a different key from layout_date_zoom (197). This one is built
    // as FragmentDateZoomBinding2 and the other as LayoutDateZoomBinding, so searching by binding
    // class name alone can mislead.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_zoom, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_social_events, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_festival_detail, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_festival_music_list_fragement, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_god_list, 111);
    // fragment_holiday (112) and fragment_holidays (113) are separate keys. The shorter name sorts
    // first because it is a prefix of the longer one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_holiday, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_holidays, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_horoscope, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kala_sarpa_dosha, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kundali_dash_board, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kundali_pdf_download, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mangalika, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mantra, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_astro_details, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_dash_koot, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_details, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_making, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_mangalik, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_percentage, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_profile, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_report, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_month_view, 129);
    // fragment_music_list__bhajan keeps its doubled underscore here and in the tag checked at case
    // 130. Its binding class is FragmentMusicListBhajanBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_list__bhajan, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notes, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_numeric_table, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obstructions, 133);
    // fragment_panchang_sub (134) sorts before fragment_panchangam (135) because '_' comes before
    // 'a'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_panchang_sub, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_panchangam, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_papa_samayam, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_participants, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partner_report, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pitra_dosha, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_controller, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_item, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pooja_suggestion, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_selection, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rudraksha_suggestion, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sadhesati_current_status, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sadhesati_life_details, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sadhesati_remedis, 148);
    // The layout name fragment_shub_muhuruth is spelled differently from its binding class
    // FragmentShubMuhurothBinding. A search for either spelling finds only part of the wiring.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shub_muhuruth, 149);
    // fragment_simple_report closes the third block at 150, since (150 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_report, 150);
    // 151 starts the fourth block: (151 - 1) / 50 = 3 selects createBindingForIds151To200.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_week_view, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_view, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_youtube_playlist, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.god_list_grid_item, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_native_ad_layout, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_dialog, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holiday_card_layout, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horoscope_layout_main, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horoscope_radiobutton_layout, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attach, 162);
    // item_check_list (163) comes before item_checklist_home (164) and item_checklist_item (165)
    // because '_' sorts before 'l' right after "check".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_list, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklist_home, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklist_item, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_selection, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_entity_grid_popup, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_home, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_events, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_events_filter, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_featured_event_main, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_social_event_post, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_top, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_upcoming_event, 174);
    // item_featured_event_listing (175) comes before item_featured_events (176) because '_' sorts
    // before 's' right after "event".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_featured_event_listing, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_featured_events, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_profile, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_holiday_home, 178);
    // The layout name item_home_e_n_c_h has single letters joined by underscores, and its binding
    // class collapses them to ItemHomeENCHBinding. Case 179 checks the underscored form.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_e_n_c_h, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_social_event_create, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_social_event_explore, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_need_help_menu, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newly_added_articles, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notes_home, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_participants, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf_download, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_social_event_listing, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_suggested_accounts, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_suggested_people, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profileview_events, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profileview_profile_data, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_user, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_social_event_listing, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kundali_head, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kundali_pdf_main, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_slider, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_zoom, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_explore_featured_events, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_explore_upcoming_events, 199);
    // layout_progress_bar closes the fourth block at 200, since (200 - 1) / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_bar, 200);
    // 201 starts the last block: (201 - 1) / 50 = 4 selects createBindingForIds201To250.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_item_social_event_basic, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_social_event_detail_item, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_content_layout, 204);
    // The resource name main_fatures_layout differs in spelling from its binding class
    // MainFeaturesLayoutBinding. Case 205 checks the resource spelling,
    // "layout/main_fatures_layout_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fatures_layout, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_head, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mantra_item_layout, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mantra_list_item, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_god_list_layout_main, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newly_added_articles_main, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.numerology_color_layout, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panchang_kala_layout_main, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panchang_layout_main, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panchang_share_bottom_sheet, 215);
    // panchang_slider_item, panchang_slider_item2 and panchang_slider_item3 take 216, 217 and 218.
    // The unsuffixed name is a prefix of the others, so it sorts first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panchang_slider_item, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panchang_slider_item2, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panchang_slider_item3, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panchang_sub_recycle_item, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panchang_sub_recycle_item_sub, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.papasyam, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participant_item, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.place_search_item, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_card, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_item_card, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_top_card, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pooja_suggestion, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_dailog_layout, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_layout_events, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_layout_user_info, 230);
    // profile_search_item, profile_search_item2 and profile_search_item3 (231 to 233) are three
    // independent keys. Each builds its own binding class and accepts only its own tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_search_item, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_search_item2, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_search_item3, 233);
    // rate_5_layout has a digit segment that becomes Rate5LayoutBinding. It sorts before
    // related_article_layout because 'a' comes before 'e'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_5_layout, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.related_article_layout, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remove_emoji_layout, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.running_contest_item, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_rating_feedback, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_grid_item, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shub_item_layout, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shub_tab_list_layout, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.socail_category_item, 242);
    // The test_ layouts (243 to 246) are registered and checked exactly like the others. Nothing
    // in the lookup or the helpers treats them differently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_add_profile, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_kundali_dashboard, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_kundali_pdf, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_shop, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upcoming_contest_item, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_hour_item, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.week_grid_item_layout, 249);
    // winner_item takes 250, the last id: (250 - 1) / 50 = 4. The 250 entries exactly fill the
    // initial capacity given to the SparseIntArray.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.winner_item, 250);
  }

  /**
   * Each call builds a new list holding new mapper instances, so two calls never return the same
   * objects. No state of this class feeds into the result.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 matches the 13 add calls below, so the backing array never has to grow.
    // If the count and the calls drift apart, the list still works and only the sizing stops
    // matching.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    // The data binding library's own base adapters mapper comes first. The other twelve module
    // mappers follow in the order written.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.androidsx.libraryrateme.DataBinderMapperImpl());
    result.add(new com.app.contest.DataBinderMapperImpl());
    result.add(new com.bharath.utils.DataBinderMapperImpl());
    result.add(new com.cesar.materialcomponents.DataBinderMapperImpl());
    result.add(new com.dana.socialevent.DataBinderMapperImpl());
    result.add(new com.example.youtube.DataBinderMapperImpl());
    result.add(new com.hindicalendar.banner_lib.DataBinderMapperImpl());
    result.add(new com.hindicalender.horoscope_lib.DataBinderMapperImpl());
    result.add(new com.promotion_lib.DataBinderMapperImpl());
    result.add(new com.lanmevo.mantra.DataBinderMapperImpl());
    result.add(new com.lanmevo.walkthrough.DataBinderMapperImpl());
    result.add(new com.wafflecopter.multicontactpicker.DataBinderMapperImpl());
    // The caller gets a mutable ArrayList, and changing it affects only that caller's copy,
    // because the next call builds a new one.
    return result;
  }

  /**
   * Overload for a layout given as several root views. It consults the table and checks the first
   * view's tag, but it calls no helper, so every input that does not throw gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below within
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, where 0 means the layout is absent. An unlisted
    // layout skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Views after index 0 are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A listed layout whose first root has no tag raises a plain RuntimeException with the
        // same message as the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both unlisted layouts and listed layouts whose first view has a tag end here.
    return null;
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts exactly one tag string,
   * "layout/<name>_0" for its own layout, and otherwise throws IllegalArgumentException naming the
   * layout and the tag it received. getDataBinder has already rejected a null tag, so tag is
   * non-null here whenever it is called from there.
   */
  private final ViewDataBinding createBindingForIds1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch has no default. An id outside 1 to 50 skips every case and reaches the final
    // return null.
    switch(localizedLayoutId) {
          // Id 1 comes from the activity_about_profile put, the first entry in the table.
          case  1: {
            // Calling equals on the literal makes any non-matching tag compare false and go on to
            // the throw. That covers a String naming another layout and a tag that is not a String
            // at all.
            if ("layout/activity_about_profile_0".equals(tag)) {
              // The binding is built from the caller's component and the tagged root view, and
              // nothing else in this class changes.
              return new ActivityAboutProfileBinding(component, view);
            }
            // String concatenation puts the tag's toString into the message, so a non-String tag
            // still shows up. Every case either returns or throws, so control never reaches the
            // next case, even though there are no break statements.
            throw new IllegalArgumentException("The tag for activity_about_profile is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/activity_about_rashi_0".equals(tag)) {
              return new ActivityAboutRashiBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_about_rashi is invalid. Received: " + tag);
          }
          case  3: {
            if ("layout/activity_about_you_pre_buy_0".equals(tag)) {
              return new ActivityAboutYouPreBuyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_about_you_pre_buy is invalid. Received: " + tag);
          }
          case  4: {
            if ("layout/activity_add_profile_0".equals(tag)) {
              return new ActivityAddProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_profile is invalid. Received: " + tag);
          }
          case  5: {
            // A root tagged "layout/activity_add_profile_know_about_0" fails case 4 even though it
            // begins with "activity_add_profile", because equals compares whole strings. It only
            // succeeds here, under id 5.
            if ("layout/activity_add_profile_know_about_0".equals(tag)) {
              return new ActivityAddProfileKnowAboutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_profile_know_about is invalid. Received: " + tag);
          }
          // activity_bharath_calendar_shop (6), activity_bharath_shop (7), activity_shop (45) and
          // test_shop (246) are four separate layouts. The lookup routes each to its own case by
          // R.layout value.
          case  6: {
            if ("layout/activity_bharath_calendar_shop_0".equals(tag)) {
              return new ActivityBharathCalendarShopBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_bharath_calendar_shop is invalid. Received: " + tag);
          }
          case  7: {
            if ("layout/activity_bharath_shop_0".equals(tag)) {
              return new ActivityBharathShopBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_bharath_shop is invalid. Received: " + tag);
          }
          // Only "layout/activity_city_selection_0" passes here. A root from activity_select_city
          // comes in with id 42, not 8, so it is tested at case 42.
          case  8: {
            if ("layout/activity_city_selection_0".equals(tag)) {
              return new ActivityCitySelectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_city_selection is invalid. Received: " + tag);
          }
          case  9: {
            if ("layout/activity_contacts_list_0".equals(tag)) {
              return new ActivityContactsListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_contacts_list is invalid. Received: " + tag);
          }
          case  10: {
            if ("layout/activity_create_check_list_0".equals(tag)) {
              return new ActivityCreateCheckListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_check_list is invalid. Received: " + tag);
          }
          case  11: {
            if ("layout/activity_create_event_0".equals(tag)) {
              return new ActivityCreateEventBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_event is invalid. Received: " + tag);
          }
          case  12: {
            if ("layout/activity_create_holiday_0".equals(tag)) {
              return new ActivityCreateHolidayBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_holiday is invalid. Received: " + tag);
          }
          case  13: {
            if ("layout/activity_create_notes_0".equals(tag)) {
              return new ActivityCreateNotesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_notes is invalid. Received: " + tag);
          }
          case  14: {
            if ("layout/activity_create_social_event_0".equals(tag)) {
              return new ActivityCreateSocialEventBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_social_event is invalid. Received: " + tag);
          }
          case  15: {
            if ("layout/activity_downloaded_pdfactivity_0".equals(tag)) {
              return new ActivityDownloadedPdfactivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_downloaded_pdfactivity is invalid. Received: " + tag);
          }
          case  16: {
            if ("layout/activity_edit_profile_0".equals(tag)) {
              return new ActivityEditProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
          }
          case  17: {
            if ("layout/activity_event_detail_0".equals(tag)) {
              return new ActivityEventDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
          }
          case  18: {
            if ("layout/activity_followers_0".equals(tag)) {
              return new ActivityFollowersBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_followers is invalid. Received: " + tag);
          }
          // activity_horoscope_dosha (19) and activity_horoscope_tab (20) share a prefix but get
          // distinct ids and distinct binding classes.
          case  19: {
            if ("layout/activity_horoscope_dosha_0".equals(tag)) {
              return new ActivityHoroscopeDoshaBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_horoscope_dosha is invalid. Received: " + tag);
          }
          case  20: {
            if ("layout/activity_horoscope_tab_0".equals(tag)) {
              return new ActivityHoroscopeTabBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_horoscope_tab is invalid. Received: " + tag);
          }
          case  21: {
            if ("layout/activity_invite_people_0".equals(tag)) {
              return new ActivityInvitePeopleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_invite_people is invalid. Received: " + tag);
          }
          // Only the exact activity_kundali tag passes. Roots from activity_kundali_pdfpre_buy or
          // activity_kundali_pdfsample arrive with ids 23 and 24 and are tested there.
          case  22: {
            if ("layout/activity_kundali_0".equals(tag)) {
              return new ActivityKundaliBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_kundali is invalid. Received: " + tag);
          }
          case  23: {
            if ("layout/activity_kundali_pdfpre_buy_0".equals(tag)) {
              return new ActivityKundaliPdfpreBuyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_kundali_pdfpre_buy is invalid. Received: " + tag);
          }
          case  24: {
            if ("layout/activity_kundali_pdfsample_0".equals(tag)) {
              return new ActivityKundaliPdfsampleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_kundali_pdfsample is invalid. Received: " + tag);
          }
          case  25: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  26: {
            if ("layout/activity_mantra_0".equals(tag)) {
              return new ActivityMantraBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_mantra is invalid. Received: " + tag);
          }
          case  27: {
            if ("layout/activity_match_profile_0".equals(tag)) {
              return new ActivityMatchProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_match_profile is invalid. Received: " + tag);
          }
          case  28: {
            if ("layout/activity_numerology_0".equals(tag)) {
              return new ActivityNumerologyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_numerology is invalid. Received: " + tag);
          }
          case  29: {
            if ("layout/activity_numerology_detail_0".equals(tag)) {
              return new ActivityNumerologyDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_numerology_detail is invalid. Received: " + tag);
          }
          case  30: {
            if ("layout/activity_panchang_share_0".equals(tag)) {
              return new ActivityPanchangShareBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_panchang_share is invalid. Received: " + tag);
          }
          case  31: {
            if ("layout/activity_participants_list_0".equals(tag)) {
              return new ActivityParticipantsListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_participants_list is invalid. Received: " + tag);
          }
          case  32: {
            if ("layout/activity_pdfweb_view_0".equals(tag)) {
              return new ActivityPdfwebViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_pdfweb_view is invalid. Received: " + tag);
          }
          case  33: {
            if ("layout/activity_personal_data_0".equals(tag)) {
              return new ActivityPersonalDataBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
          }
          case  34: {
            if ("layout/activity_phone_book_0".equals(tag)) {
              return new ActivityPhoneBookBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_phone_book is invalid. Received: " + tag);
          }
          case  35: {
            if ("layout/activity_phone_login_0".equals(tag)) {
              return new ActivityPhoneLoginBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
          }
          case  36: {
            if ("layout/activity_place_search_0".equals(tag)) {
              return new ActivityPlaceSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_place_search is invalid. Received: " + tag);
          }
          // "layout/activity_profile_view_0" fails this check even though activity_pro is a prefix
          // of it, because equals compares whole strings. That root is routed to case 39 in any
          // case.
          case  37: {
            if ("layout/activity_pro_0".equals(tag)) {
              return new ActivityProBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_pro is invalid. Received: " + tag);
          }
          case  38: {
            if ("layout/activity_profile_listing_0".equals(tag)) {
              return new ActivityProfileListingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_profile_listing is invalid. Received: " + tag);
          }
          case  39: {
            if ("layout/activity_profile_view_0".equals(tag)) {
              return new ActivityProfileViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_profile_view is invalid. Received: " + tag);
          }
          case  40: {
            if ("layout/activity_questionaire_0".equals(tag)) {
              return new ActivityQuestionaireBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_questionaire is invalid. Received: " + tag);
          }
          case  41: {
            if ("layout/activity_search_0".equals(tag)) {
              return new ActivitySearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
          }
          case  42: {
            if ("layout/activity_select_city_0".equals(tag)) {
              return new ActivitySelectCityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
          }
          case  43: {
            if ("layout/activity_self_events_listing_0".equals(tag)) {
              return new ActivitySelfEventsListingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_self_events_listing is invalid. Received: " + tag);
          }
          case  44: {
            if ("layout/activity_settings_0".equals(tag)) {
              return new ActivitySettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
          }
          case  45: {
            if ("layout/activity_shop_0".equals(tag)) {
              return new ActivityShopBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
          }
          // activity_social_category_list and activity_social_category_listing (46, 47) each
          // accept only their own full tag.
          case  46: {
            if ("layout/activity_social_category_list_0".equals(tag)) {
              return new ActivitySocialCategoryListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_social_category_list is invalid. Received: " + tag);
          }
          case  47: {
            if ("layout/activity_social_category_listing_0".equals(tag)) {
              return new ActivitySocialCategoryListingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_social_category_listing is invalid. Received: " + tag);
          }
          case  48: {
            if ("layout/activity_subsription_0".equals(tag)) {
              return new ActivitySubsriptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_subsription is invalid. Received: " + tag);
          }
          case  49: {
            if ("layout/activity_suggested_accounts_0".equals(tag)) {
              return new ActivitySuggestedAccountsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_suggested_accounts is invalid. Received: " + tag);
          }
          // Case 50 is the highest id this helper handles. Id 51 would go to
          // createBindingForIds51To100.
          case  50: {
            if ("layout/activity_suggestion_0".equals(tag)) {
              return new ActivitySuggestionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
          }
    }
    // Reached only for ids outside 1 to 50. getDataBinder never passes such an id here, because
    // (id - 1) / 50 = 0 only for 1 to 50.
    return null;
  }

  /**
   * Same pattern, a tag check and then construction or a throw, for ids 51 to 100. getDataBinder
   * calls this when (id - 1) / 50 equals 1.
   */
  private final ViewDataBinding createBindingForIds51To100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // 51 is the first id of this block. It comes from activity_translation_help, the put
          // right after the first block ends.
          case  51: {
            if ("layout/activity_translation_help_0".equals(tag)) {
              return new ActivityTranslationHelpBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_translation_help is invalid. Received: " + tag);
          }
          case  52: {
            if ("layout/activity_weather_0".equals(tag)) {
              return new ActivityWeatherBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
          }
          case  53: {
            if ("layout/activity_youtube_player_0".equals(tag)) {
              return new ActivityYoutubePlayerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_youtube_player is invalid. Received: " + tag);
          }
          // ad_layout's binding class is AdLayoutBinding. The layout name is the tag body:
          // "layout/" + "ad_layout" + "_0".
          case  54: {
            if ("layout/ad_layout_0".equals(tag)) {
              return new AdLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for ad_layout is invalid. Received: " + tag);
          }
          case  55: {
            if ("layout/affiliate_article_layout_0".equals(tag)) {
              return new AffiliateArticleLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for affiliate_article_layout is invalid. Received: " + tag);
          }
          case  56: {
            if ("layout/affiliate_latest_items_0".equals(tag)) {
              return new AffiliateLatestItemsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for affiliate_latest_items is invalid. Received: " + tag);
          }
          case  57: {
            if ("layout/affiliate_native_layout_0".equals(tag)) {
              return new AffiliateNativeLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for affiliate_native_layout is invalid. Received: " + tag);
          }
          case  58: {
            if ("layout/article_categories_0".equals(tag)) {
              return new ArticleCategoriesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for article_categories is invalid. Received: " + tag);
          }
          case  59: {
            if ("layout/bakthi_list_item_0".equals(tag)) {
              return new BakthiListItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for bakthi_list_item is invalid. Received: " + tag);
          }
          case  60: {
            if ("layout/bakthi_list_layout_main_0".equals(tag)) {
              return new BakthiListLayoutMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for bakthi_list_layout_main is invalid. Received: " + tag);
          }
          case  61: {
            if ("layout/bakthi_list_top_deals_0".equals(tag)) {
              return new BakthiListTopDealsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for bakthi_list_top_deals is invalid. Received: " + tag);
          }
          case  62: {
            if ("layout/bottom_nav_music_controller_0".equals(tag)) {
              return new BottomNavMusicControllerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_nav_music_controller is invalid. Received: " + tag);
          }
          case  63: {
            if ("layout/calendar_fasting_layout_0".equals(tag)) {
              return new CalendarFastingLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for calendar_fasting_layout is invalid. Received: " + tag);
          }
          case  64: {
            if ("layout/calendar_holiday_layout_0".equals(tag)) {
              return new CalendarHolidayLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for calendar_holiday_layout is invalid. Received: " + tag);
          }
          case  65: {
            if ("layout/calendar_page_tab_layout_0".equals(tag)) {
              return new CalendarPageTabLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for calendar_page_tab_layout is invalid. Received: " + tag);
          }
          case  66: {
            if ("layout/calendar_tab_fest_layout_0".equals(tag)) {
              return new CalendarTabFestLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for calendar_tab_fest_layout is invalid. Received: " + tag);
          }
          case  67: {
            if ("layout/calendar_tab_holidays_layout_0".equals(tag)) {
              return new CalendarTabHolidaysLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for calendar_tab_holidays_layout is invalid. Received: " + tag);
          }
          case  68: {
            if ("layout/calendar_tool_bar_0".equals(tag)) {
              return new CalendarToolBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for calendar_tool_bar is invalid. Received: " + tag);
          }
          // The calender_ spelling (with e) is what the tag must contain. A root carrying a
          // calendar_ tag (with a) under this id throws.
          case  69: {
            if ("layout/calender_grid_item_blank_0".equals(tag)) {
              return new CalenderGridItemBlankBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for calender_grid_item_blank is invalid. Received: " + tag);
          }
          case  70: {
            if ("layout/calender_grid_item_layout_0".equals(tag)) {
              return new CalenderGridItemLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for calender_grid_item_layout is invalid. Received: " + tag);
          }
          // categories (71) and category_articles (72) build different classes. Each tag must
          // match its own layout name exactly.
          case  71: {
            if ("layout/categories_0".equals(tag)) {
              return new CategoriesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for categories is invalid. Received: " + tag);
          }
          case  72: {
            if ("layout/category_articles_0".equals(tag)) {
              return new CategoryArticlesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for category_articles is invalid. Received: " + tag);
          }
          case  73: {
            if ("layout/category_head_0".equals(tag)) {
              return new CategoryHeadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for category_head is invalid. Received: " + tag);
          }
          // Cases 74 to 77 cover the four chogadiya_ layouts. Each compares against its own full
          // tag, so one layout's root cannot pass another's check.
          case  74: {
            if ("layout/chogadiya_item_0".equals(tag)) {
              return new ChogadiyaItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for chogadiya_item is invalid. Received: " + tag);
          }
          case  75: {
            if ("layout/chogadiya_layout_main_0".equals(tag)) {
              return new ChogadiyaLayoutMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for chogadiya_layout_main is invalid. Received: " + tag);
          }
          case  76: {
            if ("layout/chogadiya_main_item_0".equals(tag)) {
              return new ChogadiyaMainItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for chogadiya_main_item is invalid. Received: " + tag);
          }
          case  77: {
            if ("layout/chogadiya_tab_0".equals(tag)) {
              return new ChogadiyaTabBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for chogadiya_tab is invalid. Received: " + tag);
          }
          case  78: {
            if ("layout/city_dialog_0".equals(tag)) {
              return new CityDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for city_dialog is invalid. Received: " + tag);
          }
          case  79: {
            if ("layout/completed_contest_item_0".equals(tag)) {
              return new CompletedContestItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for completed_contest_item is invalid. Received: " + tag);
          }
          case  80: {
            if ("layout/contact_0".equals(tag)) {
              return new ContactBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for contact is invalid. Received: " + tag);
          }
          case  81: {
            if ("layout/content_horoscope_tab_0".equals(tag)) {
              return new ContentHoroscopeTabBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for content_horoscope_tab is invalid. Received: " + tag);
          }
          case  82: {
            if ("layout/discount_dialog_0".equals(tag)) {
              return new DiscountDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for discount_dialog is invalid. Received: " + tag);
          }
          case  83: {
            if ("layout/emoji_layout_0".equals(tag)) {
              return new EmojiLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for emoji_layout is invalid. Received: " + tag);
          }
          case  84: {
            if ("layout/event_privacy_dailog_layout_0".equals(tag)) {
              return new EventPrivacyDailogLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for event_privacy_dailog_layout is invalid. Received: " + tag);
          }
          // exit_bottom_features_pramote (85) is a prefix of
          // exit_bottom_features_pramote_matrimony (86). Whole-string equality keeps the longer
          // tag from matching here.
          case  85: {
            if ("layout/exit_bottom_features_pramote_0".equals(tag)) {
              return new ExitBottomFeaturesPramoteBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for exit_bottom_features_pramote is invalid. Received: " + tag);
          }
          case  86: {
            if ("layout/exit_bottom_features_pramote_matrimony_0".equals(tag)) {
              return new ExitBottomFeaturesPramoteMatrimonyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for exit_bottom_features_pramote_matrimony is invalid. Received: " + tag);
          }
          case  87: {
            if ("layout/festival_dailystatus_gridlayout_0".equals(tag)) {
              return new FestivalDailystatusGridlayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for festival_dailystatus_gridlayout is invalid. Received: " + tag);
          }
          case  88: {
            if ("layout/festival_musiclist_layout_0".equals(tag)) {
              return new FestivalMusiclistLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for festival_musiclist_layout is invalid. Received: " + tag);
          }
          case  89: {
            if ("layout/festival_upcomingfestival_layout_0".equals(tag)) {
              return new FestivalUpcomingfestivalLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for festival_upcomingfestival_layout is invalid. Received: " + tag);
          }
          case  90: {
            if ("layout/festivals_layout_0".equals(tag)) {
              return new FestivalsLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for festivals_layout is invalid. Received: " + tag);
          }
          // The tag keeps the doubled underscore of fragment__festivals even though the class is
          // FragmentFestivalsBinding. A tag written with one underscore throws.
          case  91: {
            if ("layout/fragment__festivals_0".equals(tag)) {
              return new FragmentFestivalsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment__festivals is invalid. Received: " + tag);
          }
          case  92: {
            if ("layout/fragment_article_0".equals(tag)) {
              return new FragmentArticleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
          }
          case  93: {
            if ("layout/fragment_article_category_list_0".equals(tag)) {
              return new FragmentArticleCategoryListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_article_category_list is invalid. Received: " + tag);
          }
          case  94: {
            if ("layout/fragment_article_detail_fragement_0".equals(tag)) {
              return new FragmentArticleDetailFragementBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_article_detail_fragement is invalid. Received: " + tag);
          }
          case  95: {
            if ("layout/fragment_ascendent_report_0".equals(tag)) {
              return new FragmentAscendentReportBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ascendent_report is invalid. Received: " + tag);
          }
          case  96: {
            if ("layout/fragment_ashta_koot_0".equals(tag)) {
              return new FragmentAshtaKootBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ashta_koot is invalid. Received: " + tag);
          }
          case  97: {
            if ("layout/fragment_bakthi_store_0".equals(tag)) {
              return new FragmentBakthiStoreBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bakthi_store is invalid. Received: " + tag);
          }
          case  98: {
            if ("layout/fragment_basic_gem_suggestion_0".equals(tag)) {
              return new FragmentBasicGemSuggestionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_basic_gem_suggestion is invalid. Received: " + tag);
          }
          case  99: {
            if ("layout/fragment_birth_details_0".equals(tag)) {
              return new FragmentBirthDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_birth_details is invalid. Received: " + tag);
          }
          // 100 ends this block, since (100 - 1) / 50 = 1. fragment_checklists at 101 belongs to
          // the next helper.
          case  100: {
            if ("layout/fragment_calendar_0".equals(tag)) {
              return new FragmentCalendarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
          }
    }
    // Reached only for ids outside 51 to 100, which getDataBinder never sends here.
    return null;
  }

  /**
   * Handles ids 101 to 150, selected when (id - 1) / 50 equals 2. The pattern is the same: an
   * exact tag match builds the binding, and anything else throws.
   */
  private final ViewDataBinding createBindingForIds101To150(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // 101 is the first id of this block and comes from fragment_checklists.
          case  101: {
            if ("layout/fragment_checklists_0".equals(tag)) {
              return new FragmentChecklistsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_checklists is invalid. Received: " + tag);
          }
          case  102: {
            if ("layout/fragment_chogadiya_0".equals(tag)) {
              return new FragmentChogadiyaBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_chogadiya is invalid. Received: " + tag);
          }
          case  103: {
            if ("layout/fragment_choose_profiles_0".equals(tag)) {
              return new FragmentChooseProfilesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_choose_profiles is invalid. Received: " + tag);
          }
          case  104: {
            if ("layout/fragment_contasts_0".equals(tag)) {
              return new FragmentContastsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_contasts is invalid. Received: " + tag);
          }
          case  105: {
            if ("layout/fragment_contest_winner_0".equals(tag)) {
              return new FragmentContestWinnerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_contest_winner is invalid. Received: " + tag);
          }
          // The binding class here carries a trailing 2, FragmentDateZoomBinding2, while
          // layout_date_zoom at 197 uses LayoutDateZoomBinding. The tag names the layout, not the
          // class.
          case  106: {
            if ("layout/fragment_date_zoom_0".equals(tag)) {
              return new FragmentDateZoomBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_date_zoom is invalid. Received: " + tag);
          }
          case  107: {
            if ("layout/fragment_events_0".equals(tag)) {
              return new FragmentEventsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
          }
          case  108: {
            if ("layout/fragment_explore_social_events_0".equals(tag)) {
              return new FragmentExploreSocialEventsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_explore_social_events is invalid. Received: " + tag);
          }
          case  109: {
            if ("layout/fragment_festival_detail_0".equals(tag)) {
              return new FragmentFestivalDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_festival_detail is invalid. Received: " + tag);
          }
          case  110: {
            if ("layout/fragment_festival_music_list_fragement_0".equals(tag)) {
              return new FragmentFestivalMusicListFragementBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_festival_music_list_fragement is invalid. Received: " + tag);
          }
          case  111: {
            if ("layout/fragment_god_list_0".equals(tag)) {
              return new FragmentGodListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_god_list is invalid. Received: " + tag);
          }
          // fragment_holiday (112) requires "layout/fragment_holiday_0". A fragment_holidays root
          // is looked up as 113 and checked there.
          case  112: {
            if ("layout/fragment_holiday_0".equals(tag)) {
              return new FragmentHolidayBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_holiday is invalid. Received: " + tag);
          }
          // fragment_holidays' tag ends in "s_0". Without that "s" the check fails and this case
          // throws.
          case  113: {
            if ("layout/fragment_holidays_0".equals(tag)) {
              return new FragmentHolidaysBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_holidays is invalid. Received: " + tag);
          }
          case  114: {
            if ("layout/fragment_horoscope_0".equals(tag)) {
              return new FragmentHoroscopeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_horoscope is invalid. Received: " + tag);
          }
          case  115: {
            if ("layout/fragment_kala_sarpa_dosha_0".equals(tag)) {
              return new FragmentKalaSarpaDoshaBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_kala_sarpa_dosha is invalid. Received: " + tag);
          }
          case  116: {
            if ("layout/fragment_kundali_dash_board_0".equals(tag)) {
              return new FragmentKundaliDashBoardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_kundali_dash_board is invalid. Received: " + tag);
          }
          case  117: {
            if ("layout/fragment_kundali_pdf_download_0".equals(tag)) {
              return new FragmentKundaliPdfDownloadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_kundali_pdf_download is invalid. Received: " + tag);
          }
          case  118: {
            if ("layout/fragment_main_0".equals(tag)) {
              return new FragmentMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
          }
          case  119: {
            if ("layout/fragment_mangalika_0".equals(tag)) {
              return new FragmentMangalikaBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mangalika is invalid. Received: " + tag);
          }
          case  120: {
            if ("layout/fragment_mantra_0".equals(tag)) {
              return new FragmentMantraBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mantra is invalid. Received: " + tag);
          }
          // Cases 121 to 128 cover the fragment_match_ layouts. Each is a distinct key with its
          // own binding class, and a tag from one of them fails every other case's check.
          case  121: {
            if ("layout/fragment_match_astro_details_0".equals(tag)) {
              return new FragmentMatchAstroDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_match_astro_details is invalid. Received: " + tag);
          }
          case  122: {
            if ("layout/fragment_match_dash_koot_0".equals(tag)) {
              return new FragmentMatchDashKootBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_match_dash_koot is invalid. Received: " + tag);
          }
          case  123: {
            if ("layout/fragment_match_details_0".equals(tag)) {
              return new FragmentMatchDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_match_details is invalid. Received: " + tag);
          }
          case  124: {
            if ("layout/fragment_match_making_0".equals(tag)) {
              return new FragmentMatchMakingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_match_making is invalid. Received: " + tag);
          }
          case  125: {
            if ("layout/fragment_match_mangalik_0".equals(tag)) {
              return new FragmentMatchMangalikBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_match_mangalik is invalid. Received: " + tag);
          }
          case  126: {
            if ("layout/fragment_match_percentage_0".equals(tag)) {
              return new FragmentMatchPercentageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_match_percentage is invalid. Received: " + tag);
          }
          case  127: {
            if ("layout/fragment_match_profile_0".equals(tag)) {
              return new FragmentMatchProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_match_profile is invalid. Received: " + tag);
          }
          case  128: {
            if ("layout/fragment_match_report_0".equals(tag)) {
              return new FragmentMatchReportBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_match_report is invalid. Received: " + tag);
          }
          case  129: {
            if ("layout/fragment_month_view_0".equals(tag)) {
              return new FragmentMonthViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_month_view is invalid. Received: " + tag);
          }
          // The expected tag keeps the doubled underscore of fragment_music_list__bhajan.
          case  130: {
            if ("layout/fragment_music_list__bhajan_0".equals(tag)) {
              return new FragmentMusicListBhajanBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_music_list__bhajan is invalid. Received: " + tag);
          }
          case  131: {
            if ("layout/fragment_notes_0".equals(tag)) {
              return new FragmentNotesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notes is invalid. Received: " + tag);
          }
          case  132: {
            if ("layout/fragment_numeric_table_0".equals(tag)) {
              return new FragmentNumericTableBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_numeric_table is invalid. Received: " + tag);
          }
          case  133: {
            if ("layout/fragment_obstructions_0".equals(tag)) {
              return new FragmentObstructionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_obstructions is invalid. Received: " + tag);
          }
          // fragment_panchang_sub (134) and fragment_panchangam (135) are separate cases. '_'
          // sorts before 'a', which gives the sub layout the lower id.
          case  134: {
            if ("layout/fragment_panchang_sub_0".equals(tag)) {
              return new FragmentPanchangSubBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_panchang_sub is invalid. Received: " + tag);
          }
          case  135: {
            if ("layout/fragment_panchangam_0".equals(tag)) {
              return new FragmentPanchangamBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_panchangam is invalid. Received: " + tag);
          }
          case  136: {
            if ("layout/fragment_papa_samayam_0".equals(tag)) {
              return new FragmentPapaSamayamBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_papa_samayam is invalid. Received: " + tag);
          }
          case  137: {
            if ("layout/fragment_participants_0".equals(tag)) {
              return new FragmentParticipantsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_participants is invalid. Received: " + tag);
          }
          case  138: {
            if ("layout/fragment_partner_report_0".equals(tag)) {
              return new FragmentPartnerReportBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_partner_report is invalid. Received: " + tag);
          }
          case  139: {
            if ("layout/fragment_pitra_dosha_0".equals(tag)) {
              return new FragmentPitraDoshaBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pitra_dosha is invalid. Received: " + tag);
          }
          case  140: {
            if ("layout/fragment_player_controller_0".equals(tag)) {
              return new FragmentPlayerControllerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_player_controller is invalid. Received: " + tag);
          }
          case  141: {
            if ("layout/fragment_playlist_item_0".equals(tag)) {
              return new FragmentPlaylistItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_playlist_item is invalid. Received: " + tag);
          }
          case  142: {
            if ("layout/fragment_pooja_suggestion_0".equals(tag)) {
              return new FragmentPoojaSuggestionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pooja_suggestion is invalid. Received: " + tag);
          }
          case  143: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new FragmentProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
          }
          case  144: {
            if ("layout/fragment_profile_selection_0".equals(tag)) {
              return new FragmentProfileSelectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_selection is invalid. Received: " + tag);
          }
          case  145: {
            if ("layout/fragment_rudraksha_suggestion_0".equals(tag)) {
              return new FragmentRudrakshaSuggestionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_rudraksha_suggestion is invalid. Received: " + tag);
          }
          // Cases 146 to 148 cover the three fragment_sadhesati_ layouts, each accepting only its
          // own full tag.
          case  146: {
            if ("layout/fragment_sadhesati_current_status_0".equals(tag)) {
              return new FragmentSadhesatiCurrentStatusBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sadhesati_current_status is invalid. Received: " + tag);
          }
          case  147: {
            if ("layout/fragment_sadhesati_life_details_0".equals(tag)) {
              return new FragmentSadhesatiLifeDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sadhesati_life_details is invalid. Received: " + tag);
          }
          case  148: {
            if ("layout/fragment_sadhesati_remedis_0".equals(tag)) {
              return new FragmentSadhesatiRemedisBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sadhesati_remedis is invalid. Received: " + tag);
          }
          // The tag uses the resource spelling fragment_shub_muhuruth, while the class constructed
          // is FragmentShubMuhurothBinding.
          case  149: {
            if ("layout/fragment_shub_muhuruth_0".equals(tag)) {
              return new FragmentShubMuhurothBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_shub_muhuruth is invalid. Received: " + tag);
          }
          // 150 ends this block, since (150 - 1) / 50 = 2.
          case  150: {
            if ("layout/fragment_simple_report_0".equals(tag)) {
              return new FragmentSimpleReportBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_simple_report is invalid. Received: " + tag);
          }
    }
    // Reached only for ids outside 101 to 150, which getDataBinder never sends here.
    return null;
  }

  /**
   * Handles ids 151 to 200, selected when (id - 1) / 50 equals 3.
   */
  private final ViewDataBinding createBindingForIds151To200(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // fragment_single_week_view (151) and fragment_week_view (153) are distinct layouts.
          // Neither tag matches the other's check.
          case  151: {
            if ("layout/fragment_single_week_view_0".equals(tag)) {
              return new FragmentSingleWeekViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_single_week_view is invalid. Received: " + tag);
          }
          case  152: {
            if ("layout/fragment_video_player_0".equals(tag)) {
              return new FragmentVideoPlayerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
          }
          // Only "layout/fragment_week_view_0" passes here. The single-week layout is checked at
          // 151.
          case  153: {
            if ("layout/fragment_week_view_0".equals(tag)) {
              return new FragmentWeekViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_week_view is invalid. Received: " + tag);
          }
          case  154: {
            if ("layout/fragment_youtube_playlist_0".equals(tag)) {
              return new FragmentYoutubePlaylistBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_youtube_playlist is invalid. Received: " + tag);
          }
          case  155: {
            if ("layout/god_list_grid_item_0".equals(tag)) {
              return new GodListGridItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for god_list_grid_item is invalid. Received: " + tag);
          }
          case  156: {
            if ("layout/grid_native_ad_layout_0".equals(tag)) {
              return new GridNativeAdLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_native_ad_layout is invalid. Received: " + tag);
          }
          case  157: {
            if ("layout/help_dialog_0".equals(tag)) {
              return new HelpDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for help_dialog is invalid. Received: " + tag);
          }
          case  158: {
            if ("layout/holiday_card_layout_0".equals(tag)) {
              return new HolidayCardLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for holiday_card_layout is invalid. Received: " + tag);
          }
          case  159: {
            if ("layout/home_activity_0".equals(tag)) {
              return new HomeActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
          }
          case  160: {
            if ("layout/horoscope_layout_main_0".equals(tag)) {
              return new HoroscopeLayoutMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for horoscope_layout_main is invalid. Received: " + tag);
          }
          case  161: {
            if ("layout/horoscope_radiobutton_layout_0".equals(tag)) {
              return new HoroscopeRadiobuttonLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for horoscope_radiobutton_layout is invalid. Received: " + tag);
          }
          case  162: {
            if ("layout/item_attach_0".equals(tag)) {
              return new ItemAttachBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_attach is invalid. Received: " + tag);
          }
          // item_check_list (163), item_checklist_home (164) and item_checklist_item (165) differ
          // only by an underscore or a suffix. The exact string comparison separates them.
          case  163: {
            if ("layout/item_check_list_0".equals(tag)) {
              return new ItemCheckListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_check_list is invalid. Received: " + tag);
          }
          case  164: {
            if ("layout/item_checklist_home_0".equals(tag)) {
              return new ItemChecklistHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_checklist_home is invalid. Received: " + tag);
          }
          case  165: {
            if ("layout/item_checklist_item_0".equals(tag)) {
              return new ItemChecklistItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_checklist_item is invalid. Received: " + tag);
          }
          case  166: {
            if ("layout/item_city_selection_0".equals(tag)) {
              return new ItemCitySelectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_city_selection is invalid. Received: " + tag);
          }
          case  167: {
            if ("layout/item_entity_grid_popup_0".equals(tag)) {
              return new ItemEntityGridPopupBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_entity_grid_popup is invalid. Received: " + tag);
          }
          case  168: {
            if ("layout/item_event_home_0".equals(tag)) {
              return new ItemEventHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_event_home is invalid. Received: " + tag);
          }
          case  169: {
            if ("layout/item_explore_events_0".equals(tag)) {
              return new ItemExploreEventsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_explore_events is invalid. Received: " + tag);
          }
          case  170: {
            if ("layout/item_explore_events_filter_0".equals(tag)) {
              return new ItemExploreEventsFilterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_explore_events_filter is invalid. Received: " + tag);
          }
          case  171: {
            if ("layout/item_explore_featured_event_main_0".equals(tag)) {
              return new ItemExploreFeaturedEventMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_explore_featured_event_main is invalid. Received: " + tag);
          }
          case  172: {
            if ("layout/item_explore_social_event_post_0".equals(tag)) {
              return new ItemExploreSocialEventPostBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_explore_social_event_post is invalid. Received: " + tag);
          }
          case  173: {
            if ("layout/item_explore_top_0".equals(tag)) {
              return new ItemExploreTopBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_explore_top is invalid. Received: " + tag);
          }
          case  174: {
            if ("layout/item_explore_upcoming_event_0".equals(tag)) {
              return new ItemExploreUpcomingEventBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_explore_upcoming_event is invalid. Received: " + tag);
          }
          // item_featured_event_listing (175) and item_featured_events (176) share most of their
          // name but build different classes and accept only their own tags.
          case  175: {
            if ("layout/item_featured_event_listing_0".equals(tag)) {
              return new ItemFeaturedEventListingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_featured_event_listing is invalid. Received: " + tag);
          }
          case  176: {
            if ("layout/item_featured_events_0".equals(tag)) {
              return new ItemFeaturedEventsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_featured_events is invalid. Received: " + tag);
          }
          case  177: {
            if ("layout/item_follow_profile_0".equals(tag)) {
              return new ItemFollowProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_follow_profile is invalid. Received: " + tag);
          }
          case  178: {
            if ("layout/item_holiday_home_0".equals(tag)) {
              return new ItemHolidayHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_holiday_home is invalid. Received: " + tag);
          }
          // The tag must keep the single-letter segments, "item_home_e_n_c_h", even though the
          // class name is ItemHomeENCHBinding.
          case  179: {
            if ("layout/item_home_e_n_c_h_0".equals(tag)) {
              return new ItemHomeENCHBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_e_n_c_h is invalid. Received: " + tag);
          }
          case  180: {
            if ("layout/item_home_social_event_create_0".equals(tag)) {
              return new ItemHomeSocialEventCreateBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_social_event_create is invalid. Received: " + tag);
          }
          case  181: {
            if ("layout/item_home_social_event_explore_0".equals(tag)) {
              return new ItemHomeSocialEventExploreBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_social_event_explore is invalid. Received: " + tag);
          }
          case  182: {
            if ("layout/item_need_help_menu_0".equals(tag)) {
              return new ItemNeedHelpMenuBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_need_help_menu is invalid. Received: " + tag);
          }
          case  183: {
            if ("layout/item_newly_added_articles_0".equals(tag)) {
              return new ItemNewlyAddedArticlesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_newly_added_articles is invalid. Received: " + tag);
          }
          case  184: {
            if ("layout/item_notes_home_0".equals(tag)) {
              return new ItemNotesHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_notes_home is invalid. Received: " + tag);
          }
          case  185: {
            if ("layout/item_participants_0".equals(tag)) {
              return new ItemParticipantsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_participants is invalid. Received: " + tag);
          }
          case  186: {
            if ("layout/item_pdf_download_0".equals(tag)) {
              return new ItemPdfDownloadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_pdf_download is invalid. Received: " + tag);
          }
          case  187: {
            if ("layout/item_profile_social_event_listing_0".equals(tag)) {
              return new ItemProfileSocialEventListingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_social_event_listing is invalid. Received: " + tag);
          }
          case  188: {
            if ("layout/item_profile_suggested_accounts_0".equals(tag)) {
              return new ItemProfileSuggestedAccountsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_suggested_accounts is invalid. Received: " + tag);
          }
          case  189: {
            if ("layout/item_profile_suggested_people_0".equals(tag)) {
              return new ItemProfileSuggestedPeopleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_suggested_people is invalid. Received: " + tag);
          }
          case  190: {
            if ("layout/item_profileview_events_0".equals(tag)) {
              return new ItemProfileviewEventsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profileview_events is invalid. Received: " + tag);
          }
          case  191: {
            if ("layout/item_profileview_profile_data_0".equals(tag)) {
              return new ItemProfileviewProfileDataBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profileview_profile_data is invalid. Received: " + tag);
          }
          case  192: {
            if ("layout/item_search_user_0".equals(tag)) {
              return new ItemSearchUserBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
          }
          case  193: {
            if ("layout/item_social_event_listing_0".equals(tag)) {
              return new ItemSocialEventListingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_social_event_listing is invalid. Received: " + tag);
          }
          case  194: {
            if ("layout/kundali_head_0".equals(tag)) {
              return new KundaliHeadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for kundali_head is invalid. Received: " + tag);
          }
          case  195: {
            if ("layout/kundali_pdf_main_0".equals(tag)) {
              return new KundaliPdfMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for kundali_pdf_main is invalid. Received: " + tag);
          }
          case  196: {
            if ("layout/layout_banner_slider_0".equals(tag)) {
              return new LayoutBannerSliderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_banner_slider is invalid. Received: " + tag);
          }
          // layout_date_zoom builds LayoutDateZoomBinding, which is separate from the
          // fragment_date_zoom binding at 106.
          case  197: {
            if ("layout/layout_date_zoom_0".equals(tag)) {
              return new LayoutDateZoomBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_date_zoom is invalid. Received: " + tag);
          }
          case  198: {
            if ("layout/layout_explore_featured_events_0".equals(tag)) {
              return new LayoutExploreFeaturedEventsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_explore_featured_events is invalid. Received: " + tag);
          }
          case  199: {
            if ("layout/layout_explore_upcoming_events_0".equals(tag)) {
              return new LayoutExploreUpcomingEventsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_explore_upcoming_events is invalid. Received: " + tag);
          }
          // 200 ends this block, since (200 - 1) / 50 = 3.
          case  200: {
            if ("layout/layout_progress_bar_0".equals(tag)) {
              return new LayoutProgressBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_progress_bar is invalid. Received: " + tag);
          }
    }
    // Reached only for ids outside 151 to 200, which getDataBinder never sends here.
    return null;
  }

  /**
   * Handles ids 201 to 250, the last block, selected when (id - 1) / 50 equals 4.
   */
  private final ViewDataBinding createBindingForIds201To250(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // 201 is the first id of this block and comes from layout_toolbar.
          case  201: {
            if ("layout/layout_toolbar_0".equals(tag)) {
              return new LayoutToolbarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
          }
          case  202: {
            if ("layout/ly_item_social_event_basic_0".equals(tag)) {
              return new LyItemSocialEventBasicBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for ly_item_social_event_basic is invalid. Received: " + tag);
          }
          case  203: {
            if ("layout/ly_social_event_detail_item_0".equals(tag)) {
              return new LySocialEventDetailItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for ly_social_event_detail_item is invalid. Received: " + tag);
          }
          case  204: {
            if ("layout/main_content_layout_0".equals(tag)) {
              return new MainContentLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for main_content_layout is invalid. Received: " + tag);
          }
          // The accepted tag is "layout/main_fatures_layout_0", spelled as the resource, while the
          // class is MainFeaturesLayoutBinding.
          case  205: {
            if ("layout/main_fatures_layout_0".equals(tag)) {
              return new MainFeaturesLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for main_fatures_layout is invalid. Received: " + tag);
          }
          case  206: {
            if ("layout/main_head_0".equals(tag)) {
              return new MainHeadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for main_head is invalid. Received: " + tag);
          }
          case  207: {
            if ("layout/mantra_item_layout_0".equals(tag)) {
              return new MantraItemLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for mantra_item_layout is invalid. Received: " + tag);
          }
          case  208: {
            if ("layout/mantra_list_item_0".equals(tag)) {
              return new MantraListItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for mantra_list_item is invalid. Received: " + tag);
          }
          case  209: {
            if ("layout/music_god_list_layout_main_0".equals(tag)) {
              return new MusicGodListLayoutMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for music_god_list_layout_main is invalid. Received: " + tag);
          }
          case  210: {
            if ("layout/nav_header_main_0".equals(tag)) {
              return new NavHeaderMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
          }
          case  211: {
            if ("layout/newly_added_articles_main_0".equals(tag)) {
              return new NewlyAddedArticlesMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for newly_added_articles_main is invalid. Received: " + tag);
          }
          case  212: {
            if ("layout/numerology_color_layout_0".equals(tag)) {
              return new NumerologyColorLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for numerology_color_layout is invalid. Received: " + tag);
          }
          case  213: {
            if ("layout/panchang_kala_layout_main_0".equals(tag)) {
              return new PanchangKalaLayoutMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for panchang_kala_layout_main is invalid. Received: " + tag);
          }
          case  214: {
            if ("layout/panchang_layout_main_0".equals(tag)) {
              return new PanchangLayoutMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for panchang_layout_main is invalid. Received: " + tag);
          }
          case  215: {
            if ("layout/panchang_share_bottom_sheet_0".equals(tag)) {
              return new PanchangShareBottomSheetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for panchang_share_bottom_sheet is invalid. Received: " + tag);
          }
          // Cases 216 to 218 separate panchang_slider_item from its 2 and 3 variants, and each
          // accepts only its own complete tag.
          case  216: {
            if ("layout/panchang_slider_item_0".equals(tag)) {
              return new PanchangSliderItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for panchang_slider_item is invalid. Received: " + tag);
          }
          case  217: {
            if ("layout/panchang_slider_item2_0".equals(tag)) {
              return new PanchangSliderItem2Binding(component, view);
            }
            throw new IllegalArgumentException("The tag for panchang_slider_item2 is invalid. Received: " + tag);
          }
          case  218: {
            if ("layout/panchang_slider_item3_0".equals(tag)) {
              return new PanchangSliderItem3Binding(component, view);
            }
            throw new IllegalArgumentException("The tag for panchang_slider_item3 is invalid. Received: " + tag);
          }
          // panchang_sub_recycle_item (219) is a prefix of panchang_sub_recycle_item_sub (220).
          // Equality on the full tag keeps the longer one out of this case.
          case  219: {
            if ("layout/panchang_sub_recycle_item_0".equals(tag)) {
              return new PanchangSubRecycleItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for panchang_sub_recycle_item is invalid. Received: " + tag);
          }
          case  220: {
            if ("layout/panchang_sub_recycle_item_sub_0".equals(tag)) {
              return new PanchangSubRecycleItemSubBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for panchang_sub_recycle_item_sub is invalid. Received: " + tag);
          }
          case  221: {
            if ("layout/papasyam_0".equals(tag)) {
              return new PapasyamBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for papasyam is invalid. Received: " + tag);
          }
          case  222: {
            if ("layout/participant_item_0".equals(tag)) {
              return new ParticipantItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for participant_item is invalid. Received: " + tag);
          }
          case  223: {
            if ("layout/place_search_item_0".equals(tag)) {
              return new PlaceSearchItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for place_search_item is invalid. Received: " + tag);
          }
          case  224: {
            if ("layout/playlist_card_0".equals(tag)) {
              return new PlaylistCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for playlist_card is invalid. Received: " + tag);
          }
          case  225: {
            if ("layout/playlist_item_card_0".equals(tag)) {
              return new PlaylistItemCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for playlist_item_card is invalid. Received: " + tag);
          }
          case  226: {
            if ("layout/playlist_top_card_0".equals(tag)) {
              return new PlaylistTopCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for playlist_top_card is invalid. Received: " + tag);
          }
          case  227: {
            if ("layout/pooja_suggestion_0".equals(tag)) {
              return new PoojaSuggestionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for pooja_suggestion is invalid. Received: " + tag);
          }
          case  228: {
            if ("layout/privacy_dailog_layout_0".equals(tag)) {
              return new PrivacyDailogLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for privacy_dailog_layout is invalid. Received: " + tag);
          }
          case  229: {
            if ("layout/profile_layout_events_0".equals(tag)) {
              return new ProfileLayoutEventsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_layout_events is invalid. Received: " + tag);
          }
          case  230: {
            if ("layout/profile_layout_user_info_0".equals(tag)) {
              return new ProfileLayoutUserInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_layout_user_info is invalid. Received: " + tag);
          }
          // profile_search_item and its 2 and 3 variants (231 to 233) each build their own class.
          // "layout/profile_search_item2_0" fails this check and passes only at 232.
          case  231: {
            if ("layout/profile_search_item_0".equals(tag)) {
              return new ProfileSearchItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_search_item is invalid. Received: " + tag);
          }
          case  232: {
            if ("layout/profile_search_item2_0".equals(tag)) {
              return new ProfileSearchItem2Binding(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_search_item2 is invalid. Received: " + tag);
          }
          case  233: {
            if ("layout/profile_search_item3_0".equals(tag)) {
              return new ProfileSearchItem3Binding(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_search_item3 is invalid. Received: " + tag);
          }
          // The tag keeps the digit segment, "rate_5_layout", and the class is Rate5LayoutBinding.
          case  234: {
            if ("layout/rate_5_layout_0".equals(tag)) {
              return new Rate5LayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for rate_5_layout is invalid. Received: " + tag);
          }
          case  235: {
            if ("layout/related_article_layout_0".equals(tag)) {
              return new RelatedArticleLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for related_article_layout is invalid. Received: " + tag);
          }
          case  236: {
            if ("layout/remove_emoji_layout_0".equals(tag)) {
              return new RemoveEmojiLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for remove_emoji_layout is invalid. Received: " + tag);
          }
          case  237: {
            if ("layout/running_contest_item_0".equals(tag)) {
              return new RunningContestItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for running_contest_item is invalid. Received: " + tag);
          }
          case  238: {
            if ("layout/rv_rating_feedback_0".equals(tag)) {
              return new RvRatingFeedbackBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for rv_rating_feedback is invalid. Received: " + tag);
          }
          case  239: {
            if ("layout/share_grid_item_0".equals(tag)) {
              return new ShareGridItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for share_grid_item is invalid. Received: " + tag);
          }
          case  240: {
            if ("layout/shub_item_layout_0".equals(tag)) {
              return new ShubItemLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for shub_item_layout is invalid. Received: " + tag);
          }
          case  241: {
            if ("layout/shub_tab_list_layout_0".equals(tag)) {
              return new ShubTabListLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for shub_tab_list_layout is invalid. Received: " + tag);
          }
          case  242: {
            if ("layout/socail_category_item_0".equals(tag)) {
              return new SocailCategoryItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for socail_category_item is invalid. Received: " + tag);
          }
          // Cases 243 to 246 handle the test_ layouts with the same exact-tag rule as every other
          // case.
          case  243: {
            if ("layout/test_add_profile_0".equals(tag)) {
              return new TestAddProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for test_add_profile is invalid. Received: " + tag);
          }
          case  244: {
            if ("layout/test_kundali_dashboard_0".equals(tag)) {
              return new TestKundaliDashboardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for test_kundali_dashboard is invalid. Received: " + tag);
          }
          case  245: {
            if ("layout/test_kundali_pdf_0".equals(tag)) {
              return new TestKundaliPdfBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for test_kundali_pdf is invalid. Received: " + tag);
          }
          case  246: {
            if ("layout/test_shop_0".equals(tag)) {
              return new TestShopBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for test_shop is invalid. Received: " + tag);
          }
          case  247: {
            if ("layout/upcoming_contest_item_0".equals(tag)) {
              return new UpcomingContestItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for upcoming_contest_item is invalid. Received: " + tag);
          }
          case  248: {
            if ("layout/weather_hour_item_0".equals(tag)) {
              return new WeatherHourItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for weather_hour_item is invalid. Received: " + tag);
          }
          case  249: {
            if ("layout/week_grid_item_layout_0".equals(tag)) {
              return new WeekGridItemLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for week_grid_item_layout is invalid. Received: " + tag);
          }
          // 250 is the highest id in the table, since (250 - 1) / 50 = 4. A 251st layout would
          // need a new block and a new case in getDataBinder.
          case  250: {
            if ("layout/winner_item_0".equals(tag)) {
              return new WinnerItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for winner_item is invalid. Received: " + tag);
          }
    }
    // Reached only for ids outside 201 to 250, which getDataBinder never sends here.
    return null;
  }

  /**
   * Entry point for a single root view. Worked trace: R.layout.activity_login looks up to 25, and
   * its tag must be non-null. (25 - 1) / 50 = 0 selects createBindingForIds1To50, whose case 25
   * returns ActivityLoginBinding for "layout/activity_login_0" and throws IllegalArgumentException
   * for any other tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout is not in the table. In that case the view is never touched,
    // so a view without a tag still just gives null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The null check comes before the split because each helper reports only a wrong non-null
      // tag. A missing tag gets its own RuntimeException here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Subtracting 1 before dividing keeps each multiple of 50 with the ids below it. 50 gives
        // 49 / 50 = 0 and stays in the first helper, while 51 gives 1. Without the subtraction, 50
        // would go to createBindingForIds51To100 and fall through to its null return.
        case 0: {
          return createBindingForIds1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingForIds51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingForIds101To150(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBindingForIds151To200(component, view, localizedLayoutId, tag);
        }
        // 201 to 250 give 4. The table holds nothing above 250, so no value above 4 arises and the
        // switch needs no default.
        case 4: {
          return createBindingForIds201To250(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for unlisted layouts. For a listed one the block is always 0 to 4, and every
    // helper either returns a binding or throws.
    return null;
  }

  /**
   * Gives the layout id for a root tag "layout/<name>_0" of a layout listed here, and 0 for any
   * other tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag, or a string without the "layout/" prefix or the "_0" suffix, returns 0 without
    // reflection. For example, "layout/winner_item_1" fails here. Because "layout/" ends in '/',
    // the prefix and suffix cannot overlap, so any passing string has at least 9 characters and
    // the substring bounds below are valid.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // substring(7, length - 2) removes the 7-character prefix and the 2-character suffix.
      // "layout/activity_login_0" has 23 characters, so this keeps indexes 7 to 20,
      // "activity_login". That name is read as a static int field of the imported R.layout class,
      // and getInt(null) works because the field is static.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field that exists but has no table entry still returns 0. So any nonzero result is a key
      // that getDataBinder will find.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // A name with no matching field raises NoSuchFieldException, which is a
      // ReflectiveOperationException, and it ends as 0 like any other unknown tag.
      return 0;
    }
  }

  /**
   * Gives the name of a binding variable id. Only BR._all (0) is named here; other ids give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No table is consulted, and this comparison is the whole mapping. For example, ids 1 and -1
    // both give null.
    return localId == 0 ? "_all" : null;
  }
}

/*
 * Fills app-promotion slots in an exit dialog and in a content view from a list of MoreAppInfo
 * entries, and opens a store listing when a slot is tapped. loadExitPopUpAds reads entries 0 to 3
 * and loadMoreAppAds reads entries 4 and 5, so the list needs at least four or six items, or the
 * whole ad block is hidden. An entry whose id is 0 counts as empty: its card is hidden, and a
 * group whose entries are all empty is hidden as a whole. Each shown card gets its name text, an
 * image loaded by Picasso with a fallback drawable, and a click listener that passes the entry's
 * link to moreApp.
 */
package com.bravalia.hindicalender.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravalia.hindicalender.R;
import com.bravalia.hindicalender.model.MoreAppInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdUtils {
    /**
     * Remote JSON locations for the ad rules and the app list; the methods here do not fetch them
     * and only take an already built list.
     */
    public static final String CONFIG_RULES="http://content.example/calendar/2019_marathi_ads.json";
    public static final String MORE_APPS="http://content.example/calendar/2019_marathi.json";
    private static int buttonClickCount=0;

    /**
     * The dialog must contain the exit_popup_ads container with four app cards laid out in two
     * rows. context starts the store intent and activity is Picasso's context. Entries 0 and 1
     * fill the first row and entries 2 and 3 fill the second. For example, ids 5, 0, 0, 0 show
     * only the first card, hide the second card and hide the whole second row.
     */
    public static void loadExitPopUpAds(final Context context, final Activity activity, List<MoreAppInfo> appsModelArrayList, final Dialog dialog){
        // The exit popup shows the first four entries of the list
        if(appsModelArrayList!=null && !appsModelArrayList.isEmpty() && appsModelArrayList.size()>=4) {
            // Entries are read by fixed index, so the order of the list decides which slot each
            // app gets.
            final MoreAppInfo firstAppInfo = appsModelArrayList.get(0);
            final MoreAppInfo secondAppInfo = appsModelArrayList.get(1);
            final MoreAppInfo thirdAppInfo = appsModelArrayList.get(2);
            final MoreAppInfo fourthAppInfo = appsModelArrayList.get(3);

            // When all four entries are empty, the whole container is hidden instead of an empty
            // frame. The return stops any card lookups from running.
            if(firstAppInfo.getId()==0&&secondAppInfo.getId()==0&&thirdAppInfo.getId()==0&&fourthAppInfo.getId()==0){
                LinearLayout exitDailog= dialog.findViewById(R.id.exit_popup_ads);
                exitDailog.setVisibility(View.GONE);
                return;
            }
            CardView firstApp=dialog.findViewById(R.id.first_app);
            if(firstAppInfo.getId()==0){
                firstApp.setVisibility(View.GONE);
            }else {
                ImageView firstAdImg=dialog.findViewById(R.id.first_ad_img);
                TextView firstAdTxt=dialog.findViewById(R.id.first_ad_text);
                String image=firstAppInfo.getUrl();
                // An empty url skips the load and keeps whatever image the layout already shows. A
                // url that fails to load shows more_app_na instead.
                if(!image.isEmpty()){
                    Picasso.with(activity).load(image).error(R.drawable.more_app_na).into(firstAdImg);
                }
                firstAdTxt.setText(firstAppInfo.getAppName());
                // The final entry is captured here and read at click time, so each listener opens
                // the link of its own entry.
                firstApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        moreApp(context, firstAppInfo.getLink());
                    }
                });
            }
            CardView secApp=dialog.findViewById(R.id.sec_app);
            if(secondAppInfo.getId()==0){
                secApp.setVisibility(View.GONE);
            }else {
                ImageView secAdImg=dialog.findViewById(R.id.sec_ad_img);
                TextView secAdTxt=dialog.findViewById(R.id.sec_ad_text);
                String image=secondAppInfo.getUrl();
                if(!image.isEmpty()){
                    Picasso.with(activity).load(image).error(R.drawable.more_app_na).into(secAdImg);
                }
                secAdTxt.setText(secondAppInfo.getAppName());
                secApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        moreApp(context, secondAppInfo.getLink());
                    }
                });
            }
            // When both second-row entries are empty, the row is hidden as one unit so no blank
            // row is left. Otherwise each card is handled the same way as the first row.
            if(thirdAppInfo.getId()==0&&fourthAppInfo.getId()==0){
                LinearLayout secLinear=dialog.findViewById(R.id.more_ads_sec_row);
                secLinear.setVisibility(View.GONE);
            }else {
                CardView thirdApp=dialog.findViewById(R.id.third_app);
                if(thirdAppInfo.getId()==0){
                    thirdApp.setVisibility(View.GONE);
                }else {
                    ImageView thirdAdImg=dialog.findViewById(R.id.third_ad_img);
                    TextView thirdAdTxt=dialog.findViewById(R.id.third_ad_text);
                    String image=thirdAppInfo.getUrl();
                    if(!image.isEmpty()){
                        Picasso.with(activity).load(image).error(R.drawable.more_app_na).into(thirdAdImg);
                    }
                    thirdAdTxt.setText(thirdAppInfo.getAppName());
                    thirdApp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            moreApp(context, thirdAppInfo.getLink());
                        }
                    });
                }
                CardView fourthApp=dialog.findViewById(R.id.fourth_app);
                if(fourthAppInfo.getId()==0){
                    fourthApp.setVisibility(View.GONE);
                }else {
                    ImageView fourthAdImg=dialog.findViewById(R.id.fourth_ad_img);
                    TextView fourthAdTxt=dialog.findViewById(R.id.fourth_ad_text);
                    String image=fourthAppInfo.getUrl();
                    if(!image.isEmpty()){
                        Picasso.with(activity).load(image).error(R.drawable.more_app_na).into(fourthAdImg);
                    }
                    fourthAdTxt.setText(fourthAppInfo.getAppName());
                    fourthApp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            moreApp(context, fourthAppInfo.getLink());
                        }
                    });
                }
            }
        }else {
            // A null list or one with fewer than four entries hides the whole exit-ad container.
            LinearLayout exitDailog= dialog.findViewById(R.id.exit_popup_ads);
            exitDailog.setVisibility(View.GONE);
        }
    }

    /**
     * Uses entries 4 and 5, the two after those shown in the exit popup, so the list needs at
     * least six items. With fewer, the layout whose id is passed as moreAppsView is hidden. Each
     * non-empty entry fills its card with a name, an image and a click that opens its link through
     * moreApp, with activity as the context.
     */
    public static void loadMoreAppAds(List<MoreAppInfo> appsModelArrayList, View view, final Activity activity, int moreAppsView){
        if(appsModelArrayList!=null && !appsModelArrayList.isEmpty() && appsModelArrayList.size()>=6) {
            final MoreAppInfo firstAd=appsModelArrayList.get(4);
            final MoreAppInfo secondAd=appsModelArrayList.get(5);
            // When both entries are empty, the offer_more_ads container is hidden. There is no
            // early return here, so the two cards below are still hidden one by one.
            if(firstAd.getId()==0&&secondAd.getId()==0){
                LinearLayout linearLayout=view.findViewById(R.id.offer_more_ads);
                linearLayout.setVisibility(View.GONE);
            }
            CardView firstAdView=view.findViewById(R.id.first_ad_view);
            if(firstAd.getId()==0){
                firstAdView.setVisibility(View.GONE);
            }else {
                TextView firstAdText = view.findViewById(R.id.first_ad_text);
                ImageView firstAdImage = view.findViewById(R.id.first_ad);
                firstAdText.setText(firstAd.getAppName());
                String image=firstAd.getUrl();
                if(!image.isEmpty()){
                    Picasso.with(activity).load(image).error(R.drawable.more_app_na).into(firstAdImage);
                }
                firstAdView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        moreApp(activity, firstAd.getLink());
                    }
                });
            }
            CardView secondAdView=view.findViewById(R.id.sec_ad_view);
            if(secondAd.getId()==0){
                secondAdView.setVisibility(View.GONE);
            }else {
                TextView secondAdText = view.findViewById(R.id.sec_ad_text);
                ImageView secondAdImage = view.findViewById(R.id.sec_ad);
                secondAdText.setText(secondAd.getAppName());
                String image=secondAd.getUrl();
                if(!image.isEmpty()){
                    Picasso.with(activity).load(image).error(R.drawable.more_app_na).into(secondAdImage);
                }
                secondAdView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        moreApp(activity, secondAd.getLink());
                    }
                });
            }
        }else {
            // The caller picks which container disappears by passing its id, so one method can
            // serve several layouts.
            LinearLayout linearLayout=view.findViewById(moreAppsView);
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * url is a package id that is appended after the id= parameter of a store details address. The
     * method first tries the store app's market scheme. If no activity handles that intent, it
     * retries with the web address so a browser can open the listing.
     */
    public static void moreApp(Context activity, String url) {
        Intent intent;
        try {
            intent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // No store app installed: open the store page in a browser
            intent=new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+ url));
            activity.startActivity(intent);
        }
    }
}

/*
 * Builds ad-network targeting objects from the shared PrineRel age and gender values and from the
 * location tracker. Each builder starts from a fresh object. It adds latitude and longitude only
 * when location tracking has started and a fix was found, adds age only when it is above zero, and
 * maps gender codes 0 and 1 while leaving any other code unset. The two Google request builders
 * also get an approximate birthday and, through setContentUrl, an optional content URL read from
 * the launching Activity's intent.
 */
package prinerel.sdk;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.base.PrineRelLog;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.smaato.soma.internal.requests.settings.UserSettings;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Maps the stored age, gender and location onto each ad network's request object. Every builder
 * reads the same PrineRel singleton.
 */
public class PrineRelSDKSettings {

    /**
     * Age and gender are checked independently, so with age 0 and a gender code other than 0 or 1
     * the returned UserSettings carries at most the location.
     */
    public static UserSettings getSmaatoUserSettings() {
        UserSettings userSettings = new UserSettings();
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            userSettings.setLatitude(PrineRelLocation.getInstance().location().getLatitude());
            userSettings.setLongitude(PrineRelLocation.getInstance().location().getLongitude());
        }
        if (PrineRel.getInstance().getAge() > 0)
            userSettings.setAge(PrineRel.getInstance().getAge());
        // 0 = male, 1 = female
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                userSettings.setUserGender(UserSettings.Gender.MALE);
                break;
            case 1:
                userSettings.setUserGender(UserSettings.Gender.FEMALE);
                break;
        }
        return userSettings;
    }

    /**
     * Returns the builder without calling build(), so callers can add more before building. A null
     * Activity skips only the content URL step.
     */
    public static PublisherAdRequest.Builder getPublisherAdRequest(Activity act) {
        PublisherAdRequest.Builder publisherAdRequest = new PublisherAdRequest.Builder();
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            publisherAdRequest.setLocation(PrineRelLocation.getInstance().location());
        }
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                publisherAdRequest.setGender(PublisherAdRequest.GENDER_MALE);
                break;
            case 1:
                publisherAdRequest.setGender(PublisherAdRequest.GENDER_FEMALE);
                break;
        }
        if (PrineRel.getInstance().getAge() > 0) {
            // This is year arithmetic only. With an age of 30 the birthday falls 30 calendar years
            // before the current year, whatever the current month is.
            int year = Calendar.getInstance().get(Calendar.YEAR) - PrineRel.getInstance().getAge();
            // The birthday is 1 February of that year.
            GregorianCalendar calendar = new GregorianCalendar(year, Calendar.FEBRUARY, 1);
            Date date = calendar.getTime();
            publisherAdRequest.setBirthday(date);
        }
        setContentUrl(act, publisherAdRequest);
        return publisherAdRequest;
    }

    /**
     * Follows the same steps as getPublisherAdRequest, but on the plain AdRequest builder. Keep
     * the two in step when changing the targeting rules.
     */
    public static AdRequest.Builder getAdRequestBuilder(Activity act) {
        AdRequest.Builder adRequest = new AdRequest.Builder();
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            adRequest.setLocation(PrineRelLocation.getInstance().location());
        }
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                adRequest.setGender(AdRequest.GENDER_MALE);
                break;
            case 1:
                adRequest.setGender(AdRequest.GENDER_FEMALE);
                break;
        }
        if (PrineRel.getInstance().getAge() > 0) {
            int year = Calendar.getInstance().get(Calendar.YEAR) - PrineRel.getInstance().getAge();
            GregorianCalendar calendar = new GregorianCalendar(year, Calendar.FEBRUARY, 1);
            Date date = calendar.getTime();
            adRequest.setBirthday(date);
        }
        setContentUrl(act, adRequest);
        return adRequest;
    }

    /**
     * Builds a comma-separated keyword string. With age 25 and gender 1 the result is
     * "m_age:25,m_gender:f". With no age, the gender part starts with a comma that the return line
     * strips, giving "m_gender:f". With neither value the result is empty.
     */
    public static String getMopubKeywords() {
        String keywords = "";
        if (PrineRel.getInstance().getAge() > 0) {
            keywords = "m_age:" + PrineRel.getInstance().getAge();
        }

        switch (PrineRel.getInstance().getGender()) {
            case 0:
                keywords += ",m_gender:m";
                break;
            case 1:
                keywords += ",m_gender:f";
                break;
        }

        return keywords.startsWith(",") ? keywords.substring(1) : keywords;
    }

    /**
     * Takes Object so that one helper serves both Google builder types, and a builder of any other
     * type is left unchanged. A missing PRINEREL_CONTENT_URL extra does nothing. A value that
     * starts with neither "http" nor "site" is only logged and never set.
     */
    private static void setContentUrl(Activity activity, Object builder) {
        if (activity == null)
            return;
        String contentUrl = activity.getIntent().getStringExtra("PRINEREL_CONTENT_URL");
        if (contentUrl != null) {
            if (contentUrl.startsWith("http") || contentUrl.startsWith("site")) {
                PrineRelLog.log("PRINEREL_CONTENT_URL " + contentUrl);
                if (PublisherAdRequest.Builder.class.isInstance(builder)) {
                    ((PublisherAdRequest.Builder) builder).setContentUrl(contentUrl);
                } else if (AdRequest.Builder.class.isInstance(builder)) {
                    ((AdRequest.Builder) builder).setContentUrl(contentUrl);
                }
            } else {
                PrineRelLog.log("Content URL must be start with 'http' or 'site' (https://support.google.com/admob/answer/6270563)");
            }
        }
    }

}

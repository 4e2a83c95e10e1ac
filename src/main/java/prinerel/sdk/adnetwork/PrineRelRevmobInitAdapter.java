/*
 * Starts the Rm ad library with the first ad unit id and maps the shared PrineRel gender, age and
 * interests onto its targeting setters. setAsInitialized runs before Rm.init, so the adapter
 * counts as initialized even if that call throws.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;
import android.os.Build;

import java.util.ArrayList;

import rm.com.android.sdk.Rm;

public class PrineRelRevmobInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelRevmobInitAdapter() {
        super(true, 1, Build.VERSION_CODES.ICE_CREAM_SANDWICH);
    }

    @Override
    public void initialize(Activity activity, String[] adUnitIds, PrineRelInitializationListener prineRelInitializationListener) {
        // Automatically initialized
        setAsInitialized();
        // adUnitIds must hold at least one element.
        Rm.init(activity, adUnitIds[0]);

        // 0 = male, 1 = female
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                Rm.setUserGender(Rm.RMUserGender.MALE);
                break;
            case 1:
                Rm.setUserGender(Rm.RMUserGender.FEMALE);
                break;
            default:
                // Codes other than 0 and 1 leave the gender unset.
                break;
        }

        // Age is bucketed into fixed ranges of 13–17, 18–25, 26–35 and 36–45, and anything above
        // 45 is reported as 46–55. For example, an age of 30 fails the first two tests and sets
        // 26–35. Ages of 12 or below, including 0, set no range at all.
        if(PrineRel.getInstance().getAge() > 12 && PrineRel.getInstance().getAge() < 18){
            Rm.setUserAgeRangeMin(13);
            Rm.setUserAgeRangeMax(17);
        }
        else if(PrineRel.getInstance().getAge() > 17 && PrineRel.getInstance().getAge() < 26){
            Rm.setUserAgeRangeMin(18);
            Rm.setUserAgeRangeMax(25);
        }
        else if(PrineRel.getInstance().getAge() > 25 && PrineRel.getInstance().getAge() < 36){
            Rm.setUserAgeRangeMin(26);
            Rm.setUserAgeRangeMax(35);
        }
        else if(PrineRel.getInstance().getAge() > 35 && PrineRel.getInstance().getAge() < 46){
            Rm.setUserAgeRangeMin(36);
            Rm.setUserAgeRangeMax(45);
        }
        else if(PrineRel.getInstance().getAge() > 45){
            Rm.setUserAgeRangeMin(46);
            Rm.setUserAgeRangeMax(55);
        }

        if (PrineRel.getInstance().getInterests() != null) {
            // The whole interests string becomes a single list element and is not split.
            ArrayList<String> userInterests = new ArrayList<String>();
            userInterests.add(PrineRel.getInstance().getInterests());
            Rm.setUserInterests(userInterests);
        }

    }
}

/*
 * Configures the InMobi SDK from PrineRel's global user data, then starts it with an account id
 * taken from params. Interests, location, gender and age are set on the static InMobiSdk before
 * init. The adapter marks itself initialized before any of these calls run. getVersion reports the
 * SDK's own version string.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;
import android.os.Build;

import com.inmobi.sdk.InMobiSdk;

public class PrineRelInmobiInitAdapter extends PrineRelAdNetworkInitInterface {
    public PrineRelInmobiInitAdapter() {
        super(true, 1, Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1);
    }

    @Override
    public void initialize(final Activity activity, String[] params, final PrineRelInitializationListener listener) {
        setAsInitialized();

        InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
        InMobiSdk.setInterests(PrineRel.getInstance().getInterests());
        // Location is passed only when location tracking has started and a fix has been found.
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            InMobiSdk.setLocation(PrineRelLocation.getInstance().location());
        }
        // Gender code 0 maps to male and 1 to female; any other value leaves gender unset.
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                InMobiSdk.setGender(InMobiSdk.Gender.MALE);
                break;
            case 1:
                InMobiSdk.setGender(InMobiSdk.Gender.FEMALE);
                break;
        }
        // Age is sent only when positive, so 0 or a negative age is never passed to the SDK.
        if (PrineRel.getInstance().getAge() > 0) {
            InMobiSdk.setAge(PrineRel.getInstance().getAge());
        }

        // params must hold at least one element. An empty array throws
        // ArrayIndexOutOfBoundsException after all targeting has been applied.
        InMobiSdk.init(activity, params[0]);

    }

    @Override
    public String getVersion() {
        return InMobiSdk.getVersion();
    }

}

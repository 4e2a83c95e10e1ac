/*
 * Sets up the MMSDK ad library once per process and passes it the shared PrineRel user profile and
 * a site id taken from the first ad unit id. The early isInitialized check turns repeat calls into
 * no-ops. Any exception during setup is printed and swallowed, which leaves the adapter not marked
 * initialized.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.listener.PrineRelInitializationListener;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.millennialmedia.AppInfo;
import com.millennialmedia.MMLog;
import com.millennialmedia.MMSDK;
import com.millennialmedia.UserData;

public class PrineRelNexageInitAdapter extends PrineRelAdNetworkInitInterface {


    public PrineRelNexageInitAdapter() {
        super(true, 0, Build.VERSION_CODES.JELLY_BEAN);
    }

    @Override
    public void initialize(Activity activity, String[] adUnitIds, PrineRelInitializationListener listener) {
        // A second call returns here without sending user data or app info again.
        if (MMSDK.isInitialized())
            return;

        try {
            MMLog.setLogLevel(Log.VERBOSE);
            MMSDK.initialize(activity.getApplication());
            UserData userData = new UserData();
            // Age is forwarded only when positive, so 0 or a negative value means unknown and
            // leaves the age unset.
            if (PrineRel.getInstance().getAge() > 0) {
                userData.setAge(PrineRel.getInstance().getAge());
            }

            // 0 = male, 1 = female
            switch (PrineRel.getInstance().getGender()) {
                case 0:
                    userData.setGender(UserData.Gender.MALE);
                    break;
                case 1:
                    userData.setGender(UserData.Gender.FEMALE);
                    break;
                // Any gender code other than 0 or 1 leaves the gender unset.
                default:
                    break;
            }

            if (PrineRel.getInstance().getInterests() != null) {
                userData.setKeywords(PrineRel.getInstance().getInterests());
            }

            MMSDK.setUserData(userData);
            // The site id is set and the adapter marked initialized only when
            // hasInitIds("NEXTAGE") is true. Otherwise MMSDK stays initialized with user data, but
            // setAsInitialized is never called. adUnitIds must hold at least one element here.
            if (PrineRelUtil.hasInitIds("NEXTAGE")) {
                AppInfo appInfo = new AppInfo();
                appInfo.setSiteId(adUnitIds[0]);
                MMSDK.setAppInfo(appInfo);
                setAsInitialized();
            }

        }
        catch (Exception e) {
            // A failure anywhere above is only logged, and setAsInitialized is not reached.
            e.printStackTrace();
        }
    }
}

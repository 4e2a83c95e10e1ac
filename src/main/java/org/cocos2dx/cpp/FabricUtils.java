/*
 * Turns the game's analytics calls, each a category, an action and a label, into Crashlytics
 * Answers events. "game_event" becomes a level start or level end, "store" becomes a purchase
 * event priced from the item id, and any other category becomes a custom event. Category and
 * action are matched ignoring case, while item ids are matched exactly.
 */
package org.cocos2dx.cpp;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LevelEndEvent;
import com.crashlytics.android.answers.LevelStartEvent;
import com.crashlytics.android.answers.PurchaseEvent;

import java.math.BigDecimal;
import java.util.Currency;

public class FabricUtils {

    public static void logEvent(String event_cat, String action_type, String str) {
        // An unmatched action under this category logs nothing, and "GAME_EVENT" with "Game
        // Success" still reaches the level-end branch.
        if(event_cat.compareToIgnoreCase("game_event")==0){
            if(action_type.compareToIgnoreCase("game success")==0){
                Answers.getInstance().logLevelEnd(new LevelEndEvent()
                        .putLevelName(str)
                        .putSuccess(true));
            }else if(action_type.compareToIgnoreCase("game fail")==0){
                Answers.getInstance().logLevelEnd(new LevelEndEvent()
                        .putLevelName(str)
                        .putSuccess(false));
            }else if(action_type.compareToIgnoreCase("game begin")==0){
                Answers.getInstance().logLevelStart(new LevelStartEvent().putLevelName(str));
            }
        }  else if(event_cat.compareToIgnoreCase("store")==0){
            BigDecimal price;

            // Exact match: any other id falls through to 84.99, so "COINS_1" or an unknown id is
            // priced at 84.99 rather than 1.49.
            if(str.compareTo("coins_1")==0)
                price = BigDecimal.valueOf(1.49);
            else if(str.compareTo("coins_2")==0)
                price = BigDecimal.valueOf(2.99);
            else if(str.compareTo("coins_3")==0)
                price = BigDecimal.valueOf(16.99);
            else
                price = BigDecimal.valueOf(84.99);

            // "fail" and "cancel" log the same unsuccessful purchase event. Any other action logs
            // nothing even though a price was picked.
            if(action_type.compareToIgnoreCase("fail")==0){
                Answers.getInstance().logPurchase(new PurchaseEvent()
                .putSuccess(false)
                .putItemId(str)
                .putItemPrice(price)
                .putCurrency(Currency.getInstance("USD"))
                .putItemType("coin"));
            }else if(action_type.compareToIgnoreCase("cancel")==0){
                Answers.getInstance().logPurchase(new PurchaseEvent()
                        .putSuccess(false)
                        .putItemId(str)
                        .putItemPrice(price)
                        .putCurrency(Currency.getInstance("USD"))
                        .putItemType("coin"));
            }else if(action_type.compareToIgnoreCase("purchase")==0){
                Answers.getInstance().logPurchase(new PurchaseEvent()
                        .putSuccess(true)
                        .putItemId(str)
                        .putItemPrice(price)
                        .putCurrency(Currency.getInstance("USD"))
                        .putItemType("coin"));
            }
        } else{
            // The category becomes the event name. An empty label is sent as "none". Every branch
            // dereferences its arguments, so none may be null.
            Answers.getInstance().logCustom(new CustomEvent(event_cat)
                .putCustomAttribute("event", action_type)
                .putCustomAttribute("label", str.length() == 0 ? "none" : str));

        }
    }
}

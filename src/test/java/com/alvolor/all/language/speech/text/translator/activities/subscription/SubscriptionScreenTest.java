/*
 * Robolectric tests of the subscription screen and the premium state, run with no store
 * connection. One test shows that choosing a plan without billing only shows a toast, leaves
 * premium off, and that back does not finish the screen. Another feeds plan details to
 * SkuDetailsListener, as the billing library would, and checks the prices shown. A third hands an
 * acknowledged purchase to SplashActivity and MainActivity through onPurchasesUpdated, then opens
 * other screens to check that their premium buttons and ad areas are gone. Teardown clears the
 * database and preferences singletons, so the premium flag does not leak into other tests.
 */
package com.alvolor.all.language.speech.text.translator.activities.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;
import com.alvolor.all.language.speech.text.translator.activities.SettingsActivity;
import com.alvolor.all.language.speech.text.translator.activities.SplashActivity;
import com.alvolor.all.language.speech.text.translator.activities.bookmark.BookmarkActivity;
import com.alvolor.all.language.speech.text.translator.activities.history.HistoryActivity;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;
import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.utils.LanguageUtils;
import app.utils.PrefsHelper;
import unnamed.SkuDetailsListener;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clearing these static instances makes each test start with fresh databases and
        // preferences, which matters because the premium flag lives in preferences.
        AppDataBase.instance = null;
        ConversationDataBase.instance = null;
        PrefsHelper.instance = null;
    }

    /**
     * The "style" extra picks the layout variant: "dark" shows subscription_dark, and "light" is
     * used for the price test.
     */
    private SubscriptionScreen open(String style) {
        Intent intent = new Intent(app, SubscriptionScreen.class).putExtra("style", style);
        return Robolectric.buildActivity(SubscriptionScreen.class, intent).setup().get();
    }

    @Test
    public void withNoStoreChoosingAPlanSaysBillingIsNotInitializedAndPremiumStaysOff() {
        SubscriptionScreen screen = open("dark");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.subscription_dark).getVisibility());

        // No billing client is connected, so the click ends in the billing-not-initialized toast
        // instead of a purchase flow.
        screen.findViewById(R.id.btn_start_free_trial_dark).performClick();

        assertEquals(app.getString(R.string.message_billing_not_initialized), ShadowToast.getTextOfLatestToast());
        assertFalse(LanguageUtils.isPremium(app));
        // A back press leaves the screen open.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.tv_terms_services).performClick();
        // The terms link starts a view intent for the privacy page.
        assertEquals("https://www.app.example/privacy", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void theStoresPlanDetailsShowTheirPrices() throws Exception {
        SubscriptionScreen screen = open("light");
        // Plan details are built from the same JSON form the billing library parses, with only
        // product id, type and price set.
        List<SkuDetails> details = Arrays.asList(
                new SkuDetails("{\"productId\":\"premium_month\",\"type\":\"subs\",\"price\":\"€2.49\"}"),
                new SkuDetails("{\"productId\":\"premium_year\",\"type\":\"subs\",\"price\":\"€19.99\"}"));

        // The store's answer to the subscription query, as the billing library hands it over
        new SkuDetailsListener(1, screen.billingManager).onSkuDetailsResponse(
                BillingResult.newBuilder().setResponseCode(0).build(), details);
        // This idles the main looper so that UI updates posted by the listener run before the
        // labels are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The two products are sorted into the monthly and yearly plans by their sku.
        assertEquals("premium_month", screen.getMonthlyPlan().getSku());
        assertEquals("premium_year", screen.getYearlyPlan().getSku());
        assertTrue(text(screen, R.id.tvLeftPrice).contains("€2.49"));
        // The yearly label starts with the price, followed by a '/' and a period.
        assertTrue(text(screen, R.id.tvRightSide_yearly).startsWith("€19.99/"));
        // Loading prices alone does not grant premium.
        assertFalse(LanguageUtils.isPremium(app));
    }

    @Test
    public void aPurchasedAcknowledgedSubscriptionMakesThePremiumButtonsGo() throws Exception {
        // purchaseState 0 with acknowledged true is the purchase form that both activities are
        // expected to accept.
        List<Purchase> purchases = Collections.singletonList(new Purchase(
                "{\"productId\":\"premium_year\",\"purchaseToken\":\"token\",\"purchaseState\":0,\"acknowledged\":true}",
                "signature"));
        // Not a first launch: the splash makes no location lookup
        PrefsHelper.getInstance(app).putBoolean("is_First_Launch", false);

        // The splash is only created, and its purchase callback is invoked directly instead of
        // through a billing client.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        splash.onPurchasesUpdated(purchases);
        assertTrue(LanguageUtils.isPremium(app));

        // The flag is turned off again so that MainActivity opens in the free state with its
        // premium button visible, and the purchase has to set the flag once more.
        PrefsHelper.getInstance(app).putBoolean("is_premium", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_ripplepulse_toolbar).getVisibility());
        main.onPurchasesUpdated(purchases);
        assertTrue(LanguageUtils.isPremium(app));
        assertEquals(View.GONE, main.findViewById(R.id.layout_ripplepulse_toolbar).getVisibility());

        // The other screens hide their premium buttons and ad areas as well
        assertEquals(View.GONE, visibility(HistoryActivity.class, R.id.toolbar_ripple_history));
        // Each call opens a fresh activity while the premium flag is already on, so these checks
        // show how screens lay out for a premium user from the start.
        assertEquals(View.GONE, visibility(BookmarkActivity.class, R.id.layout_ripplepulse_bookmark));
        assertEquals(View.GONE, visibility(BookmarkActivity.class, R.id.ad_container_bookmark));
        assertEquals(View.GONE, visibility(SettingsActivity.class, R.id.layout_ripplepulse_settings));
        assertEquals(View.GONE, visibility(SettingsActivity.class, R.id.settings_remove_ad));
    }

    /**
     * This builds, sets up and reads a new instance of the given activity class, returning one
     * view's visibility; the activity is left undestroyed.
     */
    private static int visibility(Class<? extends Activity> screen, int id) {
        return Robolectric.buildActivity(screen).setup().get().findViewById(id).getVisibility();
    }

    /**
     * This returns the text of a TextView found by id, as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

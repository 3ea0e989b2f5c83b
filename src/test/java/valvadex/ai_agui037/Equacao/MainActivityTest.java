/*
 * Drives MainActivity through Robolectric as a user would. Each test launches it with a stored
 * usage counter and a network state, clicks views and idles the main looper. It then reads texts,
 * errors, visibilities, the stored counter, the latest toast or dialog and the next started
 * intent. Every helper uses the controller and activity fields that launch sets, so a test must
 * launch first, and a second launch replaces both. The exercise tests trace the worked lines of
 * the first and second degree solvers.
 */
package valvadex.ai_agui037.Equacao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The app's own store page; the rating Sim button and every share text point here.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=valvadex.ai_agui037.Equacao";
    /**
     * Inputs and result lines of each screen, in the order calculate fills and reads them.
     * Exercise 1 takes a, b and c of ax + b = c.
     */
    private static final int[] EX1_FIELDS = {R.id.ETEx11, R.id.ETEx12, R.id.ETEx13};
    private static final int[] EX1_LINES = {R.id.TVEx11, R.id.TVEx12, R.id.TVEx13, R.id.TVEx14};
    /**
     * Exercise 2 takes a, b, c and d of ax + b = cx + d: with 5, 2, 3 and 8 it shows 5x -3x = 8
     * -2.
     */
    private static final int[] EX2_FIELDS = {R.id.ETEx21, R.id.ETEx22, R.id.ETEx23, R.id.ETEx24};
    private static final int[] EX2_LINES = {R.id.TVEx21, R.id.TVEx22, R.id.TVEx23, R.id.TVEx24};
    /**
     * Coefficients a, b and c of ax² + bx + c = 0.
     */
    private static final int[] SEGUNDO_FIELDS = {R.id.ETA, R.id.ETB, R.id.ETC};
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Launches with the usage counter at {@code counter} (null: never stored) and a network or not. */
    private void launch(Float counter, boolean network) {
        if (counter != null) {
            // getPreferences names its file after the activity class, so this writes where
            // counter() reads. commit finishes the write before onCreate runs.
            RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
                    .edit().putFloat("Float", counter).commit();
        }
        if (!network) {
            ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network the activity treats itself as offline, which changes the
            // launch toast and keeps the rating dialog away.
            shadowOf(manager).setActiveNetworkInfo(null);
        }
        // setup runs create, start, postCreate, resume and visible, so the launch toast and
        // dialogs already exist when it returns. Stored preferences survive a later launch in the
        // same test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Launches past the consent dialog, as a user who accepted before. */
    private void launchAccepted() {
        // A counter of 2 is past 1, where the consent dialog appears, and below 9, where the
        // rating dialog starts.
        launch(2f, true);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted to the main looper before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only sets the text; nothing is computed until the next button click.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the values into the first fields, presses the button and reads the lines shown. */
    private String[] calculate(int button, int[] fields, int[] lines, String... values) {
        // Fills only as many fields as values are given, so the fields left over keep their text,
        // which the empty field tests rely on.
        for (int i = 0; i < values.length; i++) {
            type(fields[i], values[i]);
        }
        click(button);
        // An empty lines array makes this only type and click.
        String[] shown = new String[lines.length];
        for (int i = 0; i < lines.length; i++) {
            shown[i] = text(lines[i]);
        }
        return shown;
    }

    private CharSequence error(int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private float counter() {
        // The default of 1 matches the 1.00 a first launch shows when nothing is stored.
        return activity.getPreferences(0).getFloat("Float", 1);
    }

    private Dialog dialog() {
        // Returns the latest dialog shown anywhere in this test, not only by the current activity.
        // It is null only if no dialog has been shown since the test began.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks a button of the latest AlertDialog by its DialogInterface constant, then idles the
     * looper.
     */
    private void press(int button) {
        ((AlertDialog) dialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextUrl() {
        // Takes the intent off the queue, so each call sees the next one. With none queued, the
        // null fails at getAction.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void launchTellsTheNetworkAndShowsTheCounter() {
        launch(null, true);
        assertEquals("Propaganda mantem o APP Grátis", ShadowToast.getTextOfLatestToast());
        assertEquals("1.00", text(R.id.TVAcesso));
        assertTrue(activity.findViewById(R.id.IBtPrimeiro).isShown());
        assertTrue(activity.findViewById(R.id.IBtVideo).isShown());

        // A second launch, offline with 7 stored: the toast switches to the no-internet warning
        // and the counter reads 7.00.
        launch(7f, false);
        assertEquals("Sem internet, APP não funcionará corretamente.", ShadowToast.getTextOfLatestToast());
        assertEquals("7.00", text(R.id.TVAcesso));
    }

    @Test
    public void acceptingTheTermsAdvancesTheCounterAtEachStop() {
        launch(null, true);
        Dialog consent = dialog();
        assertTrue(consent.isShowing());
        // Accepting shows a toast, dismisses the dialog and leaves the activity running.
        consent.findViewById(R.id.BtAceite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Termos aceitos", ShadowToast.getTextOfLatestToast());
        assertFalse(consent.isShowing());

        // Each stop adds one to the stored counter: 1 becomes 2, and a second stop cycle makes it
        // 3.
        controller.pause().stop();
        assertEquals(2f, counter(), 0);
        controller.restart().resume().pause().stop();
        assertEquals(3f, counter(), 0);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void decliningTheTermsFinishes() {
        launch(1f, true);
        // No idle is needed here, because finishing is already visible right after the click.
        dialog().findViewById(R.id.BtSair).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogsAppearOnlyInTheirCounterRanges() {
        launchAccepted();
        assertNull(dialog());
        controller.pause().stop();
        assertFalse(activity.isFinishing());
        assertEquals(3f, counter(), 0);

        // These nulls hold only because no launch in this test showed a dialog. 8 is below and 101
        // above the rating range of 9 to 100, and 50 is inside it but offline.
        launch(8f, true);
        assertNull(dialog());
        launch(101f, true);
        assertNull(dialog());
        launch(50f, false);
        assertNull(dialog());
    }

    @Test
    public void ratingSimOpensTheStoreAndStops() {
        launch(9f, true);
        // At 9, the low edge, Sim opens the store and writes 110, which is past 100, so later
        // launches fall outside the range.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(STORE, nextUrl());
        assertEquals(110f, counter(), 0);
    }

    @Test
    public void ratingMaisTardePostpones() {
        launch(100f, true);
        // At 100, the high edge, Mais tarde writes 6, so three more stops bring the counter back
        // to 9.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(6f, counter(), 0);
    }

    @Test
    public void firstDegreeExercise1() {
        launchAccepted();
        click(R.id.IBtPrimeiro);
        click(R.id.BTEx1);
        assertEquals(View.VISIBLE, visibility(R.id.LLEx1));
        assertEquals(View.GONE, visibility(R.id.LLEx2));
        assertEquals(View.GONE, visibility(R.id.LLEContas));
        // With 2, 3 and 7: 7 - 3 = 4, then 4 / 2 = 2.00.
        assertArrayEquals(new String[] {"2x = 7-3", "2x = 4", "x = 4 / 2", "x = 2.00"},
                calculate(R.id.BTCalculoEx1, EX1_FIELDS, EX1_LINES, "2", "3", "7"));

        // Novo cálculo clears the inputs and goes back to the chooser panel LLEContas.
        click(R.id.BTNovocalculoEx1);
        assertEquals("", text(R.id.ETEx11));
        assertEquals("", text(R.id.ETEx13));
        assertEquals(View.GONE, visibility(R.id.LLEx1));
        assertEquals(View.VISIBLE, visibility(R.id.LLEContas));
    }

    @Test
    public void exercise1SignBranches() {
        launchAccepted();
        click(R.id.IBtPrimeiro);
        click(R.id.BTEx1);
        // A b of -3 crosses over as +3: 2x = 10, so x = 5.00.
        assertArrayEquals(new String[] {"2x = 7+3", "2x = 10", "x = 10 / 2", "x = 5.00"},
                calculate(R.id.BTCalculoEx1, EX1_FIELDS, EX1_LINES, "2", "-3", "7"));
        // A negative a with a negative right side multiplies both sides by -1, written .(-1), and
        // then divides 4 by 2.
        assertArrayEquals(new String[] {"-2x = -1-3", "-2x = -4.(-1)", "x = 4 / 2", "x = 2.00"},
                calculate(R.id.BTCalculoEx1, EX1_FIELDS, EX1_LINES, "-2", "3", "-1"));
        // A negative a with a positive right side keeps the sign in the divisor: 4 / -2 = -2.00.
        assertArrayEquals(new String[] {"-2x = 7-3", "-2x = 4", "x = 4 / -2", "x = -2.00"},
                calculate(R.id.BTCalculoEx1, EX1_FIELDS, EX1_LINES, "-2", "3", "7"));
    }

    @Test
    public void firstDegreeExercise2() {
        launchAccepted();
        click(R.id.IBtPrimeiro);
        click(R.id.BTEx2);
        assertEquals(View.VISIBLE, visibility(R.id.LLEx2));
        assertEquals(View.GONE, visibility(R.id.LLEx1));
        assertEquals(View.GONE, visibility(R.id.LLEContas));
        // 5x + 2 = 3x + 8 gives 2x = 6, so x = 3.00.
        assertArrayEquals(new String[] {"5x -3x = 8 -2", "2x = 6", "x = 6/2", "x = 3.00"},
                calculate(R.id.BTCalculoEx2, EX2_FIELDS, EX2_LINES, "5", "2", "3", "8"));

        click(R.id.BTNovocalculoEx2);
        assertEquals("", text(R.id.ETEx21));
        assertEquals("", text(R.id.ETEx24));
        assertEquals(View.GONE, visibility(R.id.LLEx2));
        assertEquals(View.VISIBLE, visibility(R.id.LLEContas));
    }

    @Test
    public void exercise2SignBranches() {
        launchAccepted();
        click(R.id.IBtPrimeiro);
        click(R.id.BTEx2);
        // With b = -2 and c = -3, both signs flip as the terms move: 4x = 8, so x = 2.00.
        assertArrayEquals(new String[] {"1x +3x = 6 +2", "4x = 8", "x = 8/4", "x = 2.00"},
                calculate(R.id.BTCalculoEx2, EX2_FIELDS, EX2_LINES, "1", "-2", "-3", "6"));
        // 1x + 2 = 3x - 8 gives -2x = -10, which is multiplied by -1, so x = 10/2 = 5.00.
        assertArrayEquals(new String[] {"1x -3x = -8 -2", "-2x = -10 .(-1)", "x = 10/2", "x = 5.00"},
                calculate(R.id.BTCalculoEx2, EX2_FIELDS, EX2_LINES, "1", "2", "3", "-8"));
    }

    @Test
    public void secondDegreeWithTwoRoots() {
        launchAccepted();
        click(R.id.IBtSegundo);
        // x² - 5x + 6 = 0: delta = 25 - 24 = 1, and the roots are (5 ± 1) / 2 = 3 and 2.
        calculate(R.id.BtCalculo2, SEGUNDO_FIELDS, new int[0], "1", "-5", "6");
        assertEquals("1x²-5x+6=0", text(R.id.TVEquacao));
        assertEquals("-5²-(4.1.6)", text(R.id.TVDelta1));
        assertEquals("25-24", text(R.id.TVDelta2));
        assertEquals("1", text(R.id.TVDelta3));
        assertEquals("X´ = 3.00", text(R.id.TVx15));
        assertEquals("X´´ = 2.00", text(R.id.TVx25));
        assertEquals("{3.00 , 2.00}", text(R.id.TVRespostaE2));
        assertEquals(View.VISIBLE, visibility(R.id.LLRespostaE2));
        // The inputs stay disabled while a result is shown, until Novo cálculo clears and enables
        // them.
        assertFalse(activity.findViewById(R.id.ETA).isEnabled());

        click(R.id.BtNovocalculo2);
        assertEquals("", text(R.id.ETA));
        assertEquals("", text(R.id.ETC));
        assertTrue(activity.findViewById(R.id.ETA).isEnabled());
        assertTrue(activity.findViewById(R.id.ETC).isEnabled());
        for (int panel : new int[] {R.id.LLEquacao, R.id.LLDelta, R.id.LLX1, R.id.LLX2, R.id.LLRespostaE2}) {
            assertEquals(View.GONE, visibility(panel));
        }
    }

    @Test
    public void secondDegreeBranches() {
        launchAccepted();
        click(R.id.IBtSegundo);
        // With 1, 2 and 5: delta = 4 - 20 = -16, so only the empty set panel shows.
        calculate(R.id.BtCalculo2, SEGUNDO_FIELDS, new int[0], "1", "2", "5");
        assertEquals("-16", text(R.id.TVDelta3));
        assertEquals(View.VISIBLE, visibility(R.id.LLRespostaED));
        assertEquals("{ Vazio } Delta negativo", text(R.id.TVRespostaED));
        assertEquals(View.GONE, visibility(R.id.LLX1));
        click(R.id.BtNovocalculo2);
        assertEquals(View.GONE, visibility(R.id.LLRespostaED));

        // A negative a and a negative 4ac.
        calculate(R.id.BtCalculo2, SEGUNDO_FIELDS, new int[0], "-1", "0", "4");
        // 4ac = -16 is shown as 0-(-16), so delta is 16. The denominator is 2.(-1) = -2, and the
        // roots are (0 ± 4) / -2 = -2 and 2.
        assertEquals("0-(-16)", text(R.id.TVDelta2));
        assertEquals("16", text(R.id.TVDelta3));
        assertEquals("2. (-1)", text(R.id.TVx12));
        assertEquals("-2", text(R.id.TVx14));
        assertEquals("{-2.00 , 2.00}", text(R.id.TVRespostaE2));
    }

    @Test
    public void emptyFieldsAreRequiredFirstOneOnly() {
        launchAccepted();
        click(R.id.IBtPrimeiro);
        click(R.id.BTEx1);
        // Only a is typed: the first empty field, b, gets the error, c gets none and no result
        // line is filled.
        calculate(R.id.BTCalculoEx1, EX1_FIELDS, new int[0], "2");
        assertEquals("Campo obrigatório", error(R.id.ETEx12).toString());
        assertNull(error(R.id.ETEx13));
        assertEquals("", text(R.id.TVEx14));

        click(R.id.BTNovocalculoEx1);
        click(R.id.BTEx2);
        click(R.id.BTCalculoEx2);
        assertEquals("Campo obrigatório", error(R.id.ETEx21).toString());
        assertNull(error(R.id.ETEx22));

        // A fresh activity: with c missing, a keeps no error and the roots panel stays hidden.
        launchAccepted();
        click(R.id.IBtSegundo);
        calculate(R.id.BtCalculo2, SEGUNDO_FIELDS, new int[0], "1", "2");
        assertEquals("Campo obrigatório", error(R.id.ETC).toString());
        assertNull(error(R.id.ETA));
        assertEquals(View.GONE, visibility(R.id.LLX1));
    }

    private void assertShared() {
        // Sharing goes through a chooser that wraps a plain-text send whose text ends with the
        // store link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
    }

    @Test
    public void shareFromButtonAndMenu() {
        launchAccepted();
        click(R.id.IBCompartilha);
        assertShared();
        // Each assertShared call takes its own chooser off the queue, so the menu is checked apart
        // from the button.
        shadowOf(activity).clickMenuItem(R.id.action_compartilhar);
        assertShared();
    }

    @Test
    public void apostilasSimOpensTheSiteAndCancelaCloses() {
        launchAccepted();
        click(R.id.IBtApostila);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://www.material-didatico.example/matematica/", nextUrl());

        click(R.id.IBtApostila);
        // Cancel only closes the dialog; nothing is queued, because nextUrl already took the Sim
        // intent.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachVideoOpensItsUrl() {
        launchAccepted();
        String[] urls = {"https://www.youtube.com/watch?v=vSvJSKIfOxQ", "https://m.youtube.com/watch?v=9rPqpcplGz8"};
        String[] titles = {"Trigonometria", "Radiciação"};
        for (int i = 0; i < urls.length; i++) {
            click(R.id.IBtVideo);
            // The loop checks the i-th title in the list and the URL its click opens.
            ListView list = ((AlertDialog) dialog()).getListView();
            assertEquals(2, list.getAdapter().getCount());
            assertEquals(titles[i], list.getAdapter().getItem(i));
            shadowOf(list).performItemClick(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(urls[i], nextUrl());
        }
    }

    @Test
    public void menuLinksAndTerms() {
        launchAccepted();
        int[] items = {R.id.action_appgift, R.id.action_youtube, R.id.action_playstore,
                R.id.action_sempropaganda, R.id.action_ajuda};
        String[] urls = {"http://www.edudigital.example", "http://www.youtube.com/channel/CHANNEL_ID",
                "http://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=pt_BR",
                "https://play.google.com/store/apps/details?id=valvadex.ai_agui037.EquacaoSP",
                "https://www.youtube.com/watch?v=7Ib3jyA3qKM"};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            assertEquals(urls[i], nextUrl());
        }

        shadowOf(activity).clickMenuItem(R.id.action_termos);
        Dialog terms = dialog();
        assertTrue(terms.isShowing());
        // Opened from the menu, the terms dialog hides accept, exit and textView21, leaving only
        // the link button.
        assertEquals(View.GONE, terms.findViewById(R.id.BtAceite).getVisibility());
        assertEquals(View.GONE, terms.findViewById(R.id.BtSair).getVisibility());
        assertEquals(View.INVISIBLE, terms.findViewById(R.id.textView21).getVisibility());
        terms.findViewById(R.id.BtTermos).performClick();
        assertEquals("http://www.edudigital.example/Equa%C3%A7%C3%A3o-de-1%C2%BA-e-2%C2%BA-Grau/", nextUrl());
    }

    @Test
    public void backFinishesOnMainAndRestartsFromASubScreen() {
        launchAccepted();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        launchAccepted();
        click(R.id.IBtSegundo);
        // From a sub-screen, back finishes and starts MainActivity again. InterstitialAd.show
        // clears isLoaded, so true here means another load came after any show.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue("the next interstitial is requested", activity.mInterstitialAd.isLoaded());

        launchAccepted();
        shadowOf(activity).clickMenuItem(R.id.action_termos);
        // The terms dialog counts as a sub-screen too: back restarts MainActivity.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyScreenRequestsItsBannerAndTheInterstitial() {
        launchAccepted();
        assertTrue(activity.mInterstitialAd.isLoaded());
        // AdView keeps the last request passed to loadAd, so non-null means the banner of the
        // current screen was loaded.
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).getRequest());
        click(R.id.IBtPrimeiro);
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).getRequest());
        launchAccepted();
        click(R.id.IBtSegundo);
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).getRequest());
    }
}

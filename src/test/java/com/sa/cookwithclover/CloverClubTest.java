package com.sa.cookwithclover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.sa.cookwithclover.activity.DetailedCompetitionActivity;
import com.sa.cookwithclover.activity.DetailedGalleryActivity;
import com.sa.cookwithclover.activity.DetailedNewsActivity;
import com.sa.cookwithclover.activity.HighlightsDetailedActivity;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.YoutubePlayerActivity;
import com.sa.cookwithclover.fragments.CloverClubGalleryTab_fragment;
import com.sa.cookwithclover.fragments.CloverClubHighlightsTab_fragment;
import com.sa.cookwithclover.fragments.CloverClubNewsTab_fragment;
import com.sa.cookwithclover.fragments.CloverClub_fragment;
import com.sa.cookwithclover.fragments.Home_fragment;
import com.sa.cookwithclover.server.CloverRequestManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Clover Club: the tabs, what a highlight opens, news, albums, competitions and the notification links.
 */
public class CloverClubTest extends AppTest {

    @Test
    public void clubShowsTheServersHighlightsGalleryAndNews() throws Exception {
        HomeScreen_Activity home = openClub();
        // rowTexts joins the visible texts of every row, one per line, so the expected string is
        // each highlight row's text in list order.
        assertEquals("New season of Cook with Clover\nWin a kitchen hamper\nSeason trailer\nOn set\n",
                rowTexts(home, tab(home, CloverClubHighlightsTab_fragment.class)));

        // click idles the looper first so the debounce left by the drawer tap has passed; settle
        // lets the pager reach the gallery tab before its list is read.
        click(home, R.id.clover_club_gallery_div);
        settle(home);
        assertEquals("On set\n3 Photos\nSeason trailer\n1 Photos\n",
                rowTexts(home, tab(home, CloverClubGalleryTab_fragment.class)));

        click(home, R.id.clover_club_news_div);
        settle(home);
        String news = rowTexts(home, tab(home, CloverClubNewsTab_fragment.class));
        // Only the first row is pinned exactly; the other news items are checked with contains so
        // their row layout and order past the first are not fixed.
        assertTrue(news, news.startsWith("New season of Cook with Clover\n15 Jul 2015\n"));
        assertTrue(news, news.contains("Dairy tips for winter") && news.contains("Meet the Clover chefs"));
        assertTrue(news, news.contains("\nThe new season starts in August with twelve new recipes.\n"));
    }

    @Test
    public void aNewsHighlightWithoutATitleShowsWithNone() throws Exception {
        JsonObject data = seedData();
        // The first highlight loses its title in the seed, and the server restarts so the club
        // loads the changed data; texts skips empty text views, so that row adds nothing and three
        // texts remain.
        data.getAsJsonArray("highlights").get(0).getAsJsonObject().remove("post_title");
        restartServer(data);

        HomeScreen_Activity home = openClub();
        assertEquals("Win a kitchen hamper\nSeason trailer\nOn set\n",
                rowTexts(home, tab(home, CloverClubHighlightsTab_fragment.class)));
    }

    @Test
    public void aLostConnectionEndsTheClubsSpinner() throws Exception {
        saveSession();
        final HomeScreen_Activity home = start(HomeScreen_Activity.class, new Intent());
        settle(home);
        // Stopped before the drawer tap so the club's request fails; waitFor passes only if the
        // failure path hides the spinner, and otherwise times out after 10 s.
        server.stop(); // the connection is lost
        clickDrawer(home, 5);
        waitFor(() -> home.findViewById(R.id.clover_club_progress_div).getVisibility() == View.GONE);
    }

    @Test
    public void leavingTheClubLeavesNoneOfItsTabsBehind() throws Exception {
        HomeScreen_Activity home = openClub();
        home.onBackPressed();
        settle(home);
        // The fragment list may hold null slots for removed fragments, so only null or the home
        // fragment is allowed once the club is left.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            assertTrue(String.valueOf(f), f == null || f instanceof Home_fragment);
    }

    /**
     * A change of configuration (font size, language) on the club makes the home screen anew: the club it
     * restores asks the server again but is left for home before the reply, whether the reply is data or an error.
     */
    @Test
    public void theReplyToAClubLeftByAConfigurationChangeIsDropped() throws Exception {
        saveSession();
        // Two rounds: the working base gives a data reply, and the base with "gone/" appended
        // gives an error reply, as the method's comment describes.
        for (String base : new String[] {server.getBaseUrl(), server.getBaseUrl() + "gone/"}) {
            ActivityController<HomeScreen_Activity> screen = Robolectric.buildActivity(HomeScreen_Activity.class,
                    new Intent()).setup();
            openClub(screen.get());
            // Set after the club is opened but before recreate, so it is the restored club's
            // request that goes to this base.
            CloverRequestManager.baseUrl = base;
            // recreate destroys the activity and builds a new one, so screen.get() below returns a
            // different instance from the one openClub used.
            screen.recreate();
            final HomeScreen_Activity home = screen.get();
            clickDrawer(home, 5);
            // Waits for either outcome: the pager has an adapter (data) or the spinner is gone
            // (error).
            waitFor(() -> ((ViewPager) home.findViewById(R.id.pager)).getAdapter() != null
                    || home.findViewById(R.id.clover_club_progress_div).getVisibility() == View.GONE);
            settle(home);
            // The late reply to the restored club must not replace or break the club opened
            // afterwards from the drawer.
            assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof CloverClub_fragment);
        }
    }

    @Test
    public void aHighlightOpensByItsContentType() throws Exception {
        HomeScreen_Activity home = openClub();
        ListView highlights = tab(home, CloverClubHighlightsTab_fragment.class);

        row(home, highlights, 0).performClick();
        // nextIntent reads the recorded intent without starting the activity; rows 0 and 1 carry
        // the ids 201 and 401 of a news item and a competition.
        assertEquals(201, nextIntent(home, DetailedNewsActivity.class).getIntExtra("id", 0));
        row(home, highlights, 1).performClick();
        assertEquals(401, nextIntent(home, DetailedCompetitionActivity.class).getIntExtra("id", 0));

        // On a video row only the play button launches; the player started here itself starts an
        // activity for the watch URL and then finishes.
        row(home, highlights, 2).findViewById(R.id.clover_club_list_item_youtube_video_play).performClick();
        YoutubePlayerActivity player = next(home, YoutubePlayerActivity.class);
        assertEquals("https://www.youtube.com/watch?v=Hq2nV6sLw9D",
                shadowOf(player).getNextStartedActivity().getDataString());
        assertTrue(player.isFinishing());
        // a video row that the list recycles from a news row opens nothing when its body is tapped
        ListAdapter rows = highlights.getAdapter();
        // getView(0) builds a news row, and passing it as the convertView for position 2 turns it
        // into a video row, so this is the recycled case the comment above describes.
        rows.getView(2, rows.getView(0, null, highlights), highlights).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        // the gallery highlight is the 4th highlight but the 1st album: the screen shows that album's pictures
        row(home, highlights, 3).performClick();
        DetailedGalleryActivity gallery = next(home, DetailedGalleryActivity.class);
        settle(gallery);
        // Three pager pages match the first album's "3 Photos" shown in the gallery tab.
        assertEquals(3, ((ViewPager) gallery.findViewById(R.id.gallery_detailed_viewPager)).getAdapter().getCount());
        assertEquals("/3", ((TextView) gallery.findViewById(R.id.totalPic)).getText().toString());

        // Started directly with only a position extra: index 1 is the competition highlight, whose
        // title is the one text shown.
        HighlightsDetailedActivity one = start(HighlightsDetailedActivity.class, new Intent().putExtra("position", 1));
        assertEquals("Win a kitchen hamper\n", texts(one.findViewById(R.id.highlights_detailed_main_content)));
    }

    @Test
    public void aNewsItemShowsItsDetail() throws Exception {
        HomeScreen_Activity home = openClub();
        click(home, R.id.clover_club_news_div);
        settle(home);
        // Row 1 of the news tab is the second news item; its detail screen makes its own request,
        // so the title is empty until waitFor sees it filled.
        row(home, tab(home, CloverClubNewsTab_fragment.class), 1).performClick();
        final DetailedNewsActivity news = next(home, DetailedNewsActivity.class);
        waitFor(() -> text(news, R.id.news_detailed_screen_title).length() > 0);

        assertEquals("Dairy tips for winter", text(news, R.id.news_detailed_screen_title));
        assertEquals("22 Jul 2015", text(news, R.id.news_detailed_screen_time));
        // Trimmed so only the words are compared, not any whitespace around the content.
        assertEquals("Warm milk drinks and hearty cheese dishes for cold evenings.",
                text(news, R.id.news_detailed_screen_content).trim());
    }

    @Test
    public void anAlbumPagesThroughItsPicturesAndAVideoAlbumPlays() throws Exception {
        HomeScreen_Activity home = openClub();
        click(home, R.id.clover_club_gallery_div);
        settle(home);
        ListView albums = tab(home, CloverClubGalleryTab_fragment.class);

        row(home, albums, 0).performClick();
        DetailedGalleryActivity gallery = next(home, DetailedGalleryActivity.class);
        settle(gallery);
        // The texts of the whole window: album title, current picture number and "/" with the
        // total.
        assertEquals("On set\n1\n/3\n", texts(gallery.findViewById(R.id.pager_title).getRootView()));
        click(gallery, R.id.arrow_right);
        settle(gallery);
        assertEquals("2", text(gallery, R.id.shownPic));
        click(gallery, R.id.arrow_left);
        // Two left taps from picture 2 go to 1 and then wrap to the last, 3; click idles between
        // them so the second tap is not debounced.
        click(gallery, R.id.arrow_left);
        settle(gallery);
        assertEquals("3", text(gallery, R.id.shownPic));
        // The pager index is zero-based, so picture 3 is item 2.
        assertEquals(2, ((ViewPager) gallery.findViewById(R.id.gallery_detailed_viewPager)).getCurrentItem());

        row(home, albums, 1).performClick();
        // The second album is a video album: a tap starts the player with the video id instead of
        // the picture screen.
        assertEquals("Hq2nV6sLw9D", nextIntent(home, YoutubePlayerActivity.class).getStringExtra("videoId"));
    }

    @Test
    public void aCompetitionAnswerIsSentAndTheCompetitionThenShowsAsAnswered() throws Exception {
        HomeScreen_Activity home = openClub();
        row(home, tab(home, CloverClubHighlightsTab_fragment.class), 1).performClick();
        DetailedCompetitionActivity competition = loaded(next(home, DetailedCompetitionActivity.class));
        assertEquals("Which cheese is used in the Cheese Omelette recipe?",
                text(competition, R.id.competition_detailed_screen_question));
        ListView choices = (ListView) competition.findViewById(R.id.competition_detailed_screen_listView);
        assertEquals("Cheddar\nGouda\nFeta\n", texts(choices));

        // Position 1 picks the second choice, Gouda.
        choose(competition, 1);
        sendAndConfirm(competition, R.id.competition_detailed_screen_submit,
                "Thanks for entering the competition. We will announce the results shortly");
        assertTrue(competition.isFinishing());
        // Asks the server directly for user 1's view of competition 401; get returns the raw JSON
        // text, so the check is a substring match.
        assertTrue(get("getcompetition?qid=401&user=1").contains("\"answered\":\"yes\""));

        DetailedCompetitionActivity again = loaded(start(DetailedCompetitionActivity.class,
                new Intent().putExtra("id", 401)));
        choose(again, 0);
        // Choosing on an answered competition already shows the toast; reset clears it so the next
        // assert proves the submit tap shows it again.
        assertEquals("You have already answered this question", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(again, R.id.competition_detailed_screen_submit);
        assertEquals("You have already answered this question", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCompetitionRefusesNoChoiceAnEmptyAnswerAndASecondAnswer() throws Exception {
        saveSession();
        DetailedCompetitionActivity choices = loaded(start(DetailedCompetitionActivity.class,
                new Intent().putExtra("id", 401)));
        // Nothing is chosen yet, so the submit is refused locally with a toast.
        click(choices, R.id.competition_detailed_screen_submit);
        assertEquals("Please select an option", ShadowToast.getTextOfLatestToast());

        // two screens of the free-text competition opened before either answers
        DetailedCompetitionActivity first = loaded(start(DetailedCompetitionActivity.class,
                new Intent().putExtra("id", 402)));
        DetailedCompetitionActivity second = loaded(start(DetailedCompetitionActivity.class,
                new Intent().putExtra("id", 402)));
        // Competition 402 takes free text, so the choices block is hidden and the text box's own
        // submit button is used.
        assertEquals(View.GONE, first.findViewById(R.id.competition_detailed_screen_choicesDiv).getVisibility());
        click(first, R.id.competition_detailed_screen_choice_submit);
        assertEquals("Input field can not be empty", ShadowToast.getTextOfLatestToast());

        ((EditText) first.findViewById(R.id.competition_detailed_screen_inputTextBox)).setText("Cheese Omelette");
        sendAndConfirm(first, R.id.competition_detailed_screen_choice_submit,
                "Thanks for entering the competition. We will announce the results shortly");
        ((EditText) second.findViewById(R.id.competition_detailed_screen_inputTextBox)).setText("Pancakes");
        // The second screen was loaded before the first answered, so only the server can refuse
        // it; the refusal leaves that screen open.
        sendAndConfirm(second, R.id.competition_detailed_screen_choice_submit,
                "You have already entered this competition");
        assertTrue(!second.isFinishing());
    }

    @Test
    public void notificationLinksOpenTheirItemsDetail() throws Exception {
        saveSession();
        // The notification extras make home start the matching detail screen at once; the id
        // arrives as a string.
        HomeScreen_Activity home = start(HomeScreen_Activity.class, new Intent()
                .putExtra("notificationType", "competitions").putExtra("notificationId", "402"));
        DetailedCompetitionActivity competition = loaded(next(home, DetailedCompetitionActivity.class));
        assertEquals("Tell us your favourite Clover recipe.", text(competition, R.id.competition_detailed_screen_question));

        home = start(HomeScreen_Activity.class, new Intent()
                .putExtra("notificationType", "news").putExtra("notificationId", "203"));
        final DetailedNewsActivity news = next(home, DetailedNewsActivity.class);
        waitFor(() -> text(news, R.id.news_detailed_screen_title).length() > 0);
        assertEquals("Meet the Clover chefs", text(news, R.id.news_detailed_screen_title));
    }

    @Test
    public void aNotificationLinkWithoutAUsableIdShowsTheServersMessageAndCloses() throws Exception {
        saveSession();
        // "latest" gives no usable id, so the detail intent has no id extra and the screen shows
        // the server's message, closing on ok.
        HomeScreen_Activity home = start(HomeScreen_Activity.class, new Intent()
                .putExtra("notificationType", "news").putExtra("notificationId", "latest"));
        Intent intent = nextIntent(home, DetailedNewsActivity.class);
        assertTrue(!intent.hasExtra("id"));
        DetailedNewsActivity news = start(DetailedNewsActivity.class, intent);
        waitFor(() -> "News not found".equals(dialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_error_dialog_ok).performClick();
        assertTrue(news.isFinishing());
    }

    /** Home with the seeded user's session, then Clover Club from the drawer, loaded. */
    private HomeScreen_Activity openClub() throws Exception {
        saveSession();
        return openClub(start(HomeScreen_Activity.class, new Intent()));
    }

    /** Clover Club from the drawer of the home screen, loaded. */
    private static HomeScreen_Activity openClub(final HomeScreen_Activity home) throws Exception {
        settle(home);
        ListView drawer = (ListView) home.findViewById(R.id.drawer);
        // A row view built by the adapter is passed instead of a laid-out child, so the tap works
        // even before the drawer has laid out its rows; position 5 is the club.
        drawer.performItemClick(drawer.getAdapter().getView(5, null, drawer), 5, 5);
        // The pager is null until the club fragment inflates, and its adapter is set only once the
        // server's reply is delivered.
        waitFor(() -> home.findViewById(R.id.pager) != null
                && ((ViewPager) home.findViewById(R.id.pager)).getAdapter() != null);
        settle(home);
        return home;
    }

    /** The list of the Clover Club tab shown by the given fragment class. */
    private static ListView tab(HomeScreen_Activity home, Class<? extends Fragment> type) {
        Fragment club = home.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // The tabs live in the club fragment's child fragment manager; a tab fragment not yet
        // created ends in the AssertionError below.
        for (Fragment f : club.getChildFragmentManager().getFragments())
            if (type.isInstance(f))
                return (ListView) f.getView().findViewById(R.id.clover_club_tab_listView);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The shown row of the list at the position, scrolled to. */
    private static View row(Activity activity, ListView list, int position) {
        // setSelection scrolls the row into view so it exists as a child; children are indexed
        // from the first visible row, so position 3 with first visible row 1 is child 2.
        list.setSelection(position);
        settle(activity);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The texts of every row of the list, scrolling to each. */
    private static String rowTexts(Activity activity, ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.append(texts(row(activity, list, i)));
        return out.toString();
    }

    private static Intent nextIntent(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the shown view once the last click's debounce (butterknife's, one main-looper turn) has passed. */
    private static void click(Activity activity, int id) {
        // Runs the main-looper post that re-enables ButterKnife's click debounce left off by the
        // previous tap.
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.findViewById(id);
        // Fails rather than tapping a hidden view, which a user could not do.
        assertTrue("not shown", view.isShown());
        view.performClick();
    }

    /** Waits for the competition's question to arrive and the screen to show. */
    private static DetailedCompetitionActivity loaded(final DetailedCompetitionActivity competition) throws Exception {
        waitFor(() -> text(competition, R.id.competition_detailed_screen_question).length() > 0);
        settle(competition);
        return competition;
    }

    private static void choose(Activity competition, int position) {
        ListView choices = (ListView) competition.findViewById(R.id.competition_detailed_screen_listView);
        // The row's child view is passed so the list's item-click listener sees the position
        // chosen.
        choices.performItemClick(choices.getChildAt(position), position, 0);
    }

    /** Clicks a submit button, waits for the dialog with the message and confirms it. */
    private static void sendAndConfirm(Activity competition, int submit, final String message) throws Exception {
        click(competition, submit);
        waitFor(() -> message.equals(dialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_error_dialog_ok).performClick();
    }

    /**
     * Null while no dialog exists or the latest one is dismissed, so waitFor keeps polling until
     * the expected message shows.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog == null || !dialog.isShowing() ? null
                : (TextView) dialog.findViewById(R.id.custom_error_dialog_title);
        return title == null ? null : title.getText().toString();
    }

    private String get(String action) throws Exception {
        try (InputStream in = new URL(server.getBaseUrl() + action).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // reply as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}

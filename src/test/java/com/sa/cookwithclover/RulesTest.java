package com.sa.cookwithclover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Filterable;

import com.sa.cookwithclover.adapter.CustomFilterableAdapter;
import com.sa.cookwithclover.adapter.ShopListCustomFilterableAdapter;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.modal.Consts;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rules of the infrastructure the jobs rest on: when a session counts as valid, and how the searchable
 * lists (the recipe filter's ingredients, the shopping list's recipes) filter and reset.
 */
public class RulesTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * A session counts only while a non-empty user id is saved. Clearing it, or saving a reply
     * whose id is empty, leaves it invalid.
     */
    @Test
    public void aSessionIsValidOnlyWhileAUserIdIsSaved() {
        assertFalse(SessionManager.isUserSessionValid(app));
        saveSession();
        assertTrue(SessionManager.isUserSessionValid(app));
        SessionManager.clearUserSession(app);
        assertFalse(SessionManager.isUserSessionValid(app));
        // a reply without a user id saves no valid session
        SessionManager.saveUserSession(app, "", EMAIL, "Clover Cook", EMAIL, PASSWORD, 0, "", "", "no", "no",
                Consts.LOGIN_TYPE_EMAIL);
        assertFalse(SessionManager.isUserSessionValid(app));
    }

    @Test
    public void searchableListsNarrowByPrefixAndWidenAgainAfterAReset() throws Exception {
        List<String> names = Arrays.asList("Butter", "Cheese", "Chicken", "Eggs");
        for (BaseAdapter adapter : new BaseAdapter[]{new CustomFilterableAdapter(names, app),
                new ShopListCustomFilterableAdapter(names, app)}) {
            String type = adapter.getClass().getSimpleName();
            assertEquals(type, Arrays.asList("Cheese", "Chicken"), filter(adapter, "ch"));
            // "CHI" matches only Chicken, so case is ignored when matching.
            assertEquals(type, Arrays.asList("Chicken"), filter(adapter, "CHI"));
            // deleting a character: the screens reset before filtering again
            if (adapter instanceof CustomFilterableAdapter)
                ((CustomFilterableAdapter) adapter).resetData();
            else
                ((ShopListCustomFilterableAdapter) adapter).resetData();
            assertEquals(type, Arrays.asList("Cheese", "Chicken"), filter(adapter, "ch"));
            // An empty filter must give back all four names in their original order.
            assertEquals(type, names, filter(adapter, ""));
        }
    }

    /** Filters as the screens' text watchers do and returns the rows then listed. */
    private static List<String> filter(BaseAdapter adapter, String text) throws Exception {
        // The flag is held in an array so the listener lambda can set it. Filtering runs off the
        // calling thread, so the rows are read only after the listener has fired.
        final boolean[] done = {false};
        ((Filterable) adapter).getFilter().filter(text, count -> done[0] = true);
        waitFor(() -> done[0]);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            rows.add((String) adapter.getItem(i));
        return rows;
    }
}

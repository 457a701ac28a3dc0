/*
 * Hosts a ShoppingList_fragment in the shopping_list_main_content container and asks that fragment
 * to send a new shopping-list request when a screen started with request code 2000 returns
 * RESULT_OK. The fragment is kept in a field so the result callback can reach the same instance
 * that was added.
 */
package com.sa.cookwithclover.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.ShoppingList_fragment;

public class ShoppingListActivity extends FragmentActivity {

    ShoppingList_fragment shoppingListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_list_activity);
        Bundle extras = getIntent().getExtras();
        Bundle bundle = new Bundle();

        shoppingListFragment = new ShoppingList_fragment();
        shoppingListFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.shopping_list_main_content, shoppingListFragment).commit();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a result for request code 2000 that ended with RESULT_OK reloads the list;
        // cancelled results or other codes leave it as it is.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {

            shoppingListFragment.placeGetShoppingListRequest();
        }


    }
}

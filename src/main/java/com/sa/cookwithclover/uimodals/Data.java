/*
 * Static, application-wide store that screens read and write directly: filter option lists, recipe
 * listings, favorites, user images and the meal-plan data for the day and week views. The fields
 * are public and static, so every reader sees the same objects. Any field without an initializer
 * is null until other code assigns it.
 */
package com.sa.cookwithclover.uimodals;

import android.graphics.Bitmap;

import com.sa.cookwithclover.modal.MealDatum;
import com.sa.cookwithclover.modal.Recipe;
import com.sa.cookwithclover.modal.RecipeInfo;
import com.sa.cookwithclover.modal.Recipelist;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Data {

    /**
     * These option lists start null, like the filtered-data lists, the hash map and both bitmaps
     * below, so readers must handle null before the first assignment.
     */
    public static  List<String> ingredientArray;
    public static List<String> ingredientArrayId;
    /**
     * Starts as an empty list, so selected ingredients can be added without a prior assignment.
     */
    public static List<String> ingredientSelectedArray = new ArrayList<>();
    public static List<String>  dietaryArray;
    public static List<String> cuisinesArray;
    public static List<String> mealArray;
    public static List<String> preptimeArray;

    public static String registrationUploadImage = "";
    public static List<RecipeInfo> recipeListingFilteredData;
    public static List<RecipeInfo> addMealsFilteredData;
    public static List<RecipeInfo> recipeListingScreenRecipeList = new ArrayList<>();
    public static List<RecipeInfo> addMealsRecipeList = new ArrayList<>();
    public static HashMap<String, List<String>> recipeListingHasMap;
    public static List<Recipe> favRecipes = new ArrayList<>();
    public static List<RecipeInfo> myFavoritesFilteredData;
    public static List<String> recipeListingHorizontalListData;
    /**
     * Static bitmaps stay reachable, with their pixel memory, until they are reassigned or set to
     * null.
     */
    public static Bitmap socialBitmap;

    /**
     * Keyed by integer with a Boolean flag per key; for a key that is not present, get returns
     * null rather than false.
     */
    public static HashMap<Integer, Boolean> ingredientsStates = new HashMap<>();
    public static Bitmap userImageBitmap;
    /**
     * Day-view lists hold MealDatum items, one list per meal, while the week-view lists below hold
     * Recipelist items.
     */
    public static List<MealDatum > dayViewBreakfastData =new ArrayList<>();
    public static List<MealDatum> dayViewLunchData =new ArrayList<>();
    public static List<MealDatum> dayViewSnacksData =new ArrayList<>();
    public static List<MealDatum> dayViewDinnerData =new ArrayList<>();
    /**
     * The week view keeps one list per day and meal, seven days by four meals for 28 fields, so
     * code reaches a slot by field name rather than by an index or key.
     */
    public static List<Recipelist> weekViewMondayBreakfastData =new ArrayList<>();
    public static List<Recipelist> weekViewTuesdayBreakfastData =new ArrayList<>();
    public static List<Recipelist> weekViewWednesdayBreakfastData =new ArrayList<>();
    public static List<Recipelist> weekViewThursdayBreakfastData =new ArrayList<>();
    public static List<Recipelist> weekViewFridayBreakfastData =new ArrayList<>();
    public static List<Recipelist> weekViewSaturdayBreakfastData =new ArrayList<>();
    public static List<Recipelist> weekViewSundayBreakfastData =new ArrayList<>();

    public static List<Recipelist> weekViewMondayLunchData =new ArrayList<>();
    public static List<Recipelist> weekViewTuesdayLunchData =new ArrayList<>();
    public static List<Recipelist> weekViewWednesdayLunchData =new ArrayList<>();
    public static List<Recipelist> weekViewThursdayLunchData =new ArrayList<>();
    public static List<Recipelist> weekViewFridayLunchData =new ArrayList<>();
    public static List<Recipelist> weekViewSaturdayLunchData =new ArrayList<>();
    public static List<Recipelist> weekViewSundayLunchData =new ArrayList<>();

    public static List<Recipelist> weekViewMondaySnacksData =new ArrayList<>();
    public static List<Recipelist> weekViewTuesdaySnacksData =new ArrayList<>();
    public static List<Recipelist> weekViewWednesdaySnacksData =new ArrayList<>();
    public static List<Recipelist> weekViewThursdaySnacksData =new ArrayList<>();
    public static List<Recipelist> weekViewFridaySnacksData =new ArrayList<>();
    public static List<Recipelist> weekViewSaturdaySnacksData =new ArrayList<>();
    public static List<Recipelist> weekViewSundaySnacksData =new ArrayList<>();

    public static List<Recipelist> weekViewMondayDinnerData =new ArrayList<>();
    public static List<Recipelist> weekViewTuesdayDinnerData =new ArrayList<>();
    public static List<Recipelist> weekViewWednesdayDinnerData =new ArrayList<>();
    public static List<Recipelist> weekViewThursdayDinnerData =new ArrayList<>();
    public static List<Recipelist> weekViewFridayDinnerData =new ArrayList<>();
    public static List<Recipelist> weekViewSaturdayDinnerData =new ArrayList<>();
    public static List<Recipelist> weekViewSundayDinnerData =new ArrayList<>();
}

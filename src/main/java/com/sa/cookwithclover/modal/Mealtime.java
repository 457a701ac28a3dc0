package com.sa.cookwithclover.modal;

/**
 * Meal time filter values.
 */
public class Mealtime extends RecipeFilter {
}

package com.sa.cookwithclover.modal;

/**
 * Preparation time filter values.
 */
public class Cookingtime extends RecipeFilter {
}

package com.sa.cookwithclover.modal;

/**
 * Cuisine filter values.
 */
public class Cuisines extends RecipeFilter {
}

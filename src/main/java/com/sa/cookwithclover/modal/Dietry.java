package com.sa.cookwithclover.modal;

/**
 * Dietary requirement filter values.
 */
public class Dietry extends RecipeFilter {
}

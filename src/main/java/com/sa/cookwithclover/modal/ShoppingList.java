package com.sa.cookwithclover.modal;

/**
 * Shopping list entry held by ShoppingListManager.
 */
public class ShoppingList {

}

package com.sa.cookwithclover.modal;

/**
 * Reply of addtomeal.
 */
public class AddToMealPlanVO extends BaseVO {

}

package com.sa.cookwithclover.modal;

/**
 * Reply of sign-in/sign-up and password change: the outcome and the user's details.
 */
public class UserAccountVO extends UserProfileVO {

}
